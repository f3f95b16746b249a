/*
 * Draws a flat gray card with a revenue icon and label on the left and a small arrow icon on the
 * right, and animates it in and out according to the showCard flag. The caller's modifier goes to
 * the visibility wrapper rather than to the card. Outer sizing and placement therefore stay with
 * the caller, while the inner row sets its own padding. A preview function renders the card
 * visible inside PreviewWrapper.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_3
import com.welnovik.designSystem.ui.theme.numberFont

@Composable
internal fun DivideRevenueCard(
    showCard: Boolean,
    modifier: Modifier
) {
    // When showCard flips, AnimatedVisibility runs its default enter or exit animation, and once
    // hidden the card content leaves composition.
    AnimatedVisibility(
        visible = showCard,
        modifier = modifier,
    ) {
        WelnovikCard(elevation = 0.dp, backgroundColor = gray_3) {
            // SpaceBetween pushes the icon-and-label group to the start of the full-width row and
            // the arrow to its end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    WelnovikIcon(
                        modifier = Modifier.size(24.dp),
                        icon = R.drawable.ic_revenue_square
                    )

                    Spacer(modifier = Modifier.size(8.dp))

                    // The label uses bodyMedium, restyled with medium weight and numberFont.
                    Text(
                        text = stringResource(R.string.fund_detail_divide_revenue_label),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Medium,
                            fontFamily = numberFont
                        ),
                    )
                }

                WelnovikIcon(
                    modifier = Modifier.size(24.dp),
                    icon = R.drawable.ic_mini_arrow_left
                )
            }
        }
    }
}

@Preview
@Composable
fun DivideRevenueCardPrev() {
    PreviewWrapper {
        // showCard is true so the card appears in the preview, and a plain Modifier adds no outer
        // layout.
        DivideRevenueCard(showCard = true, modifier = Modifier)
    }
}
