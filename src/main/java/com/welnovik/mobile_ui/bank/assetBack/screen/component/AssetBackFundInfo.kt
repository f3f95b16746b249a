/*
 * Shows a fund's name, icon, type and yearly return in a titled section of cards, built from two
 * independently loaded states. The fund state alone chooses what is drawn: a loading indicator
 * while loading, nothing on error, and the full section on success. The yearly-return state never
 * hides the section; it only fills the last row, which falls back to "-" until that state is a
 * success with a non-null amount.
 */
package com.welnovik.mobile_ui.bank.assetBack.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.percentage
import com.welnovik.designSystem.sectionTopBar.SectionTopBar
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bank.model.BankAssetBackFundYearlyReturnUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.common.asset.fund.translateFundTypeToPersian
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState

/**
 * Stateless: every value comes from parameters, so it redraws whenever the caller passes new fund
 * or yearly-return states.
 */
@Composable
fun AssetBackFundInfo(
    fund: DataState<FundDetailUiModel>,
    yearlyReturn: DataState<BankAssetBackFundYearlyReturnUiModel>,
    onFetchInitialDataAgain: () -> Unit,
    modifier: Modifier,
) {
    // The safe cast gives null for Loading and Error, and the chain also gives null when the
    // amount itself is null, so all three cases take the "-" fallback below.
    val fundAnnualReturn = (yearlyReturn as? DataState.Success)?.data?.yearlyReturnAmount

    // Only fund is matched here; a failed or pending yearlyReturn still lets the whole section
    // render.
    when (fund) {
        is DataState.Loading -> {
            LoadingItem()
        }

        is DataState.Error -> {
        }

        is DataState.Success -> {
            // The section title and both cards are emitted only in the success branch, so they
            // appear and disappear together.
            SectionTopBar(
                title = stringResource(R.string.asset_back_asset_back_sectiion_title),
            )
            WelnovikCard(
                modifier = modifier.padding(top = 12.dp),
                borderWidth = 0.5.dp,
            ) {
                // SpaceBetween keeps the text at the start edge and the icon at the end edge
                // however long the name is.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The prefix resource and the fund name are joined with one space, for example
                    // prefix plus " " plus the name.
                    Text(
                        text = "${stringResource(R.string.bank_onboarding_fast_invest_fund_info_fund_name_prefiix)} ${fund.data.fundName}",
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                    )
                    WelnovikIcon(icon = fund.data.fundIcon, modifier = Modifier.size(24.dp))
                }
            }
            // This card has the gray_12 background and a 4.dp corner radius, and stacks two info
            // rows split by a divider inset 20.dp on each side.
            WelnovikCard(
                modifier = modifier.padding(top = 8.dp),
                borderWidth = 0.5.dp,
                backgroundColor = gray_12,
                cornerRadius = 4.dp,
            ) {
                WelnovikInfoRow(
                    modifier = Modifier.padding(16.dp),
                    title = stringResource(R.string.asset_back_asset_back_sectiion_fund_type).collen(),
                    labelStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                    value = translateFundTypeToPersian(fund.data.fundType),
                    valueStyle = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = numberFont,
                    ),
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 20.dp), color = gray_7)
                // The value is the yearly return amount, for example 12.5 becomes "12.5" before
                // being passed to percentage(), while a null amount shows "-".
                WelnovikInfoRow(
                    modifier = Modifier.padding(16.dp),
                    title = stringResource(R.string.asset_back_asset_back_sectiion_daily_return).collen(),
                    labelStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                    value = fundAnnualReturn?.let { fundAnnualReturn.toString().percentage() }
                        ?: "-",
                    valueStyle = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = numberFont,
                    ),
                )
            }
        }
    }
}
