/*
 * Draws a fixed-size home-screen bank card tile with a title, a chip icon, a balance area chosen
 * from the balance's DataState, and a footer row that calls onGoToCardDetails when tapped. A faint
 * rotated logo is drawn behind the content, and zIndex values keep the text column above it. On
 * success, a balance is shown only when it exists and is nonzero, as decided by the private
 * extension below. A preview renders the success case.
 */
package com.welnovik.mobile_ui.home.screen.component.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.turquoise_1
import com.welnovik.designSystem.ui.theme.turquoise_6
import com.welnovik.domain.repository.bank.model.BalanceUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.home.component.HideableBalance
import com.valentinilk.shimmer.shimmer

/**
 * The caller supplies balance and onGoToCardDetails; title falls back to a string resource. The
 * balance state picks the middle content, and the footer row invokes onGoToCardDetails through a
 * 400 ms debounce.
 */
@Composable
fun WelnovikCardHomeItem(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.bank_card_setting_card_info_value),
    balance: DataState<BalanceUiModel?>,
    onGoToCardDetails: () -> Unit
) {
    // The fixed 151 by 200 dp size gives the inner Column a bounded height, which the weighted
    // Spacer needs so it can push the balance and footer to the bottom.
    WelnovikCard(
        modifier = modifier
            .width(151.dp)
            .height(200.dp),
        elevation = 4.dp,
        backgroundColor = turquoise
    ) {
        // The Column and the logo overlap in this Box. The Column has zIndex 2 and the logo has
        // zIndex 1, so the text and footer draw over the logo even though the logo is the later
        // child.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.zIndex(2f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title, modifier = Modifier.padding(12.dp), style =
                        MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Medium, fontSize = 24.sp
                        )
                )
                WelnovikIcon(
                    icon = R.drawable.ic_bank_card_golden_chip,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 12.dp)
                )
                // Takes all the vertical space left after the title and chip, so the balance block
                // and footer sit at the card's bottom edge.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each balance state gets its own content inside the same padded column.
                    when (balance) {
                        is DataState.Loading -> {
                            // A 30 dp shimmering bar holds the place of the balance while it
                            // loads.
                            Box(
                                modifier = Modifier
                                    .height(30.dp)
                                    .fillMaxWidth()
                                    .shimmer()
                                    .background(turquoise_1)
                            )
                        }

                        is DataState.Error -> {
                            // On failure, only a fixed message in the error color is shown, with
                            // no retry action.
                            Text(
                                text = stringResource(R.string.bank_tab_card_info_balance_fetching_error),
                                style = MaterialTheme.typography.labelMedium.copy(color = error)
                            )
                        }

                        is DataState.Success -> {
                            // If availableBalance is 0L, isNullOrEmpty returns true and the area
                            // stays blank; if it is 1500L, the amount is shown. The `?: 0L`
                            // fallback below is only reached when data is null, which this check
                            // already excludes.
                            if (balance.data.isNullOrEmpty().not()) {
                                // Aligned to the end of the column, so the amount sits at the
                                // right edge while the other content starts at the left.
                                HideableBalance(
                                    modifier = Modifier.align(Alignment.End),
                                    credit = balance.data?.availableBalance ?: 0L,
                                    color = gray4
                                )
                            }
                        }
                    }
                }
                // Background is applied before debounceClickable and padding after it, so the
                // tappable area covers the whole tinted row, including its 12 dp padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(turquoise_6.copy(alpha = .4f))
                        .debounceClickable(
                            delayMillis = 400L,
                            onClick = onGoToCardDetails
                        )
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.details),
                        modifier = Modifier.padding(horizontal = 4.dp),
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.SemiBold,
                        )
                    )
                    WelnovikIcon(
                        icon = R.drawable.ic_mini_arrow_left,
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
            // The logo is 150 by 145 dp at 20% opacity, turned 90 degrees, and shifted 33 dp left
            // and 8 dp down. Inside its bounds the icon is anchored to the bottom centre.
            WelnovikIcon(
                icon = R.drawable.ic_logo_base,
                modifier = Modifier
                    .size(
                        width = 150.dp,
                        height = 145.dp
                    )
                    .alpha(0.2f)
                    .padding(1.dp)
                    .rotate(90f)
                    .offset(x = (-33).dp, y = 8.dp)
                    .zIndex(1f),
                iconModifier = Modifier.align(Alignment.BottomCenter),
                tint = Color.White
            )
        }
    }
}


/**
 * A missing balance or one with nothing available counts as empty, so no zero amount is shown.
 */
private fun BalanceUiModel?.isNullOrEmpty(): Boolean = this == null || availableBalance == 0L

/**
 * Shows only the success case with preview data; the trailing empty lambda fills
 * onGoToCardDetails.
 */
@Preview
@Composable
private fun Preview_WelnovikCardHomeItem() {
    PreviewWrapper(
        content = {
            WelnovikCardHomeItem(
                balance = DataState.Success(
                    data = BalanceUiModel.PREVIEW
                ),
            ) {}
        }
    )
}
