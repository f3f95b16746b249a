/*
 * Renders a card showing a fund's yearly return percentage and its name, and shows it only once
 * the fund detail has loaded. FundInfoSection reads two separate DataState inputs. The fund detail
 * controls visibility and supplies the name, while the yearly return supplies the title's
 * percentage and can still be unresolved while the card is visible. FundInfoBackground draws a
 * patterned image behind the row content inside a centred Box.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.component.fund

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.percentage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bank.model.BankAssetBackFundYearlyReturnUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.common.util.DataState

@Composable
fun FundInfoSection(
    fund: DataState<FundDetailUiModel>,
    yearlyReturn: DataState<BankAssetBackFundYearlyReturnUiModel>,
    modifier: Modifier,
) {

    // Only the fund state drives visibility, so the card can appear while the yearly return is
    // still loading or has failed.
    AnimatedVisibility(
        visible = fund is DataState.Success,
        modifier = modifier
    ) {
        // Keyed on yearlyReturn, so the amount is re-derived only when that state changes; null
        // covers every non-success state.
        val fundAnnualReturn = remember(yearlyReturn) {
            if (yearlyReturn is DataState.Success) {
                yearlyReturn.data.yearlyReturnAmount
            } else {
                null
            }
        }

        // AnimatedVisibility keeps composing its content during the exit animation, so fund may no
        // longer be Success here; the empty string keeps the description buildable in that case.
        val fundName =
            if (fund is DataState.Success) {
                fund.data.fundName
            } else {
                ""
            }

        // With no return amount the title becomes "- " followed by the title string; otherwise the
        // amount's toString() text is passed through percentage().
        val annual = fundAnnualReturn?.toString()?.percentage() ?: "-"
        val title =
            "$annual ${stringResource(R.string.bank_tab_fund_info_title)}"

        // The fund name follows the localized text after one space, so an empty name leaves a
        // trailing space.
        val description = "${stringResource(R.string.bank_tab_fund_info_description)} $fundName"
        WelnovikCard(elevation = 2.dp) {

            // The background is declared first, so it is drawn beneath the Row, and both are
            // centred within the Box.
            Box(contentAlignment = Alignment.Center) {
                FundInfoBackground()

                // SpaceBetween pins the icon-and-text group to the start and the arrow icon to the
                // end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        WelnovikIcon(
                            icon = R.drawable.ic_revenue,
                            modifier = Modifier
                                .height(46.dp)
                                .width(24.dp))
                        Spacer(modifier = Modifier.size(8.dp))
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            Text(
                                text = title,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = numberFont
                                ),
                            )

                            Text(
                                text = description,
                                style = MaterialTheme.typography.labelMedium.copy(color = gray),
                            )
                        }
                    }
                    WelnovikIcon(
                        icon = R.drawable.ic_mini_arrow_left,
                        modifier = Modifier.size(24.dp)
                    )

                }

            }
        }

    }
}

@Composable
fun FundInfoBackground() {
    // contentDescription is null, so accessibility services skip the image as decorative.
    Image(
        painter = painterResource(R.drawable.img_fund_info_pattern),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(62.dp),
        contentScale = ContentScale.FillWidth
    )
}


@Composable
@Preview
fun FundInfoSectionPrev() {
    PreviewWrapper {

    }
}
