/*
 * Draws a small rounded label with text and, when an icon resource is given, a tinted 16dp icon
 * after it. Colors default to the turquoise theme values. Taps go through debounceClickable to the
 * optional onClick; with no onClick the handler stays attached but invokes nothing.
 */
package com.welnovik.designSystem.sectionTopBar

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.designSystem.ui.theme.turquoise_6

@Composable
fun LabelButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    backgroundColor: Color = turquoise_6,
    textColor: Color = turquoise1,
    iconId: Int? = null,
    iconTintColor: Color = turquoise1,
    onClick: (() -> Unit)? = null,
) {
    // The background and the click handler come before the caller's modifier, so any padding the
    // caller passes sits inside the rounded background and the clickable area.
    Row(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .debounceClickable { onClick?.invoke() }
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = buttonText,
            color = textColor,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.Medium
            )
        )

        // A null iconId gives a text-only label, and spacedBy puts its 4dp gap only between
        // children that exist, so no trailing gap appears.
        iconId?.let {
            Image(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(iconTintColor),
            )
        }
    }
}
