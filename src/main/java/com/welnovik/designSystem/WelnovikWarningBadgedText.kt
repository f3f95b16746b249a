/*
 * Draws a full-width warning banner on a white backdrop: an info icon and a text label on the left
 * and, optionally, an arrow on the right, inside a rounded tinted row. Taps on the row go through
 * debounceClickable to the caller's onClick.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.designSystem.ui.theme.warning_7
import com.welnovik.designsystem.R

@Composable
fun WelnovikWarningBadgedText(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = warning,
    showEndArrow: Boolean = true,
    onClick: () -> Unit
) {
    // The caller's modifier is applied to this outer Box, not to the inner row, so caller sizing
    // or padding wraps the whole banner, and the white fill shows behind the row's rounded
    // corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        // Background comes before padding, so the tint fills the padded area; debounceClickable
        // comes after padding, so it covers only the area inside the 12dp and 8dp insets.
        // SpaceBetween pushes the arrow to the far edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(warning_7, RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .debounceClickable { onClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Centres the 14dp icon against the text, while the outer row's Top alignment keeps
            // the arrow at the top if the text wraps.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is always tinted warning, whatever textColor is passed.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_info_filled),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(14.dp),
                    tint = warning,
                )
                // Only the colour and weight of labelMedium are overridden; size and line height
                // stay from the theme.
                Text(
                    text = text,
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = textColor,
                        fontWeight = FontWeight.Medium
                    )
                )

            }
            // With no arrow, SpaceBetween leaves the icon and text group at the start.
            if (showEndArrow) {
                Image(
                    painterResource(R.drawable.ic_arrow_left),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                )
            }
        }

    }
}
