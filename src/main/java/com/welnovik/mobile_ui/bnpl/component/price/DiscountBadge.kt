/*
 * Renders an integer as a percent label in white text on a small rounded dropRed box, with a light
 * and dark preview.
 */
package com.welnovik.mobile_ui.bnpl.component.price

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.dropRed
import com.welnovik.designSystem.ui.theme.numberFont

/**
 * The Box wraps the padded Text with no fixed size; the background follows the caller's modifier,
 * so padding passed in sits outside the colour.
 */
@Composable
fun DiscountBadge(modifier: Modifier = Modifier , discountPercentage: Int) {
    Box(
        modifier = modifier
            .background(dropRed, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {
        // The value is printed as given plus a percent sign, so 2 shows "2%" and -15 shows "-15%".
        Text(
            text = "$discountPercentage%",
            modifier = Modifier.padding(horizontal = 4.dp , vertical = 2.dp),
            style = MaterialTheme.typography.labelMedium.copy(
                color = Color.White,
                fontSize = 10.sp,
                fontFamily = numberFont,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center
            )
        )
    }
}

@PreviewLightDark()
@Composable
private fun Preview_DiscountBadge()
{
    WelnovikTheme {
        // WelnovikTheme wraps the badge so MaterialTheme typography resolves from the app theme in
        // both previews.
        DiscountBadge(discountPercentage = 2)
    }

}
