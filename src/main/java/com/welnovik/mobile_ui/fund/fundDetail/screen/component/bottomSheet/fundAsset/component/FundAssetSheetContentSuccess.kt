/*
 * Renders the success state of a fund's asset bottom sheet: an optional description, an optional
 * pie chart with a matching list, then a column of action buttons. FundAssetSheetContentSuccess
 * hands every click callback to getButtonList. getButtonList chooses which buttons appear, and in
 * what order, from the ETF and holding flags. The chart and list share one PieChartData instance.
 * The description, chart and button sections each depend on their own inputs.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designsystem.R

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds no state of its own. Every visible section is decided from the parameters on each
 * recomposition, so the caller owns all data and handles every click.
 */
@Composable
internal fun FundAssetSheetContentSuccess(
    userHasAssetFromThisFund: Boolean,
    isNonEtf: Boolean,
    needChangeBroker: Boolean,
    onChangeBrokerClick: () -> Unit,
    pieChartData: PieChartData?,
    tags: ImmutableList<String>,
    description: String?,
    onToggleBankAccountSheet: (Boolean) -> Unit,
    onPieChartItemClick: (PieChartItem) -> Unit,
    onOpenFundProspectus: () -> Unit,
    onOpenFundStatute: () -> Unit,
    onNavigateToFundCertificate: () -> Unit,
    onNavigateToFundTurnover: () -> Unit,
) {
    // The list is rebuilt on every recomposition. getButtonList must be called from a composable
    // context because it resolves labels with stringResource.
    val buttons: ImmutableList<FundAssetButtonInfo> =
        getButtonList(
            isNonEtf = isNonEtf,
            needChangeBroker = needChangeBroker,
            userHasAssetFromThisFund = userHasAssetFromThisFund,
            onChangeBrokerClick = onChangeBrokerClick,
            onToggleBankAccountSheet = onToggleBankAccountSheet,
            onOpenFundProspectus = onOpenFundProspectus,
            onOpenFundStatute = onOpenFundStatute,
            onNavigateToFundCertificate = onNavigateToFundCertificate,
            onNavigateToFundTurnover = onNavigateToFundTurnover
        )
    Column(modifier = Modifier.padding(20.dp)) {
        // Tags are shown only together with the description, so a non-holder or a null description
        // hides both, even when tags is non-empty.
        if (userHasAssetFromThisFund && description != null)
            FundDescription(
                tags = tags,
                description = description,
            )
        // A null chart or an empty data list skips both the chart and the list, so the two views
        // always appear together.
        if (pieChartData != null && pieChartData.data.isNotEmpty()) {
            FundAssetAsChart(
                chartData = pieChartData,
                onPieChartItemClick = onPieChartItemClick
            )
            FundAssetAsList(
                chartData = pieChartData,
            )
        }
        // Buttons render in the exact order getButtonList adds them. For example, a non-ETF holder
        // who needs no broker change gets turnover, certificate, bank account, prospectus and
        // statute, which is five buttons.
        FundAssetButtons(buttons = buttons.toImmutableList())
    }
}

// Broker, turnover/certificate and bank account buttons depend on the fund and the user's holdings;
// prospectus and statute buttons are always appended last.
@Composable
fun getButtonList(
    isNonEtf: Boolean,
    userHasAssetFromThisFund: Boolean,
    needChangeBroker: Boolean,
    onChangeBrokerClick: () -> Unit,
    onToggleBankAccountSheet: (Boolean) -> Unit,
    onOpenFundProspectus: () -> Unit,
    onOpenFundStatute: () -> Unit,
    onNavigateToFundCertificate: () -> Unit,
    onNavigateToFundTurnover: () -> Unit
): ImmutableList<FundAssetButtonInfo> =
    buildList {
        // Needs both flags. needChangeBroker alone adds nothing for a user without holdings in
        // this fund.
        if (userHasAssetFromThisFund && needChangeBroker)
            add(
                FundAssetButtonInfo(
                    text = stringResource(R.string.change_broker),
                    iconId = R.drawable.ic_mini_arrow_left,
                    onClick = onChangeBrokerClick
                )
            )
        // Turnover and certificate are added as a pair, so they are either both present or both
        // absent.
        if (isNonEtf && userHasAssetFromThisFund)
            addAll(
                elements = listOf(
                    FundAssetButtonInfo(
                        text = stringResource(com.welnovik.app.R.string.fund_detail_asset_sheet_turnover_label),
                        iconId = com.welnovik.app.R.drawable.ic_mini_arrow_left,
                        onClick = onNavigateToFundTurnover,
                    ),
                    FundAssetButtonInfo(
                        text = stringResource(com.welnovik.app.R.string.fund_detail_asset_sheet_certificate_label),
                        iconId = com.welnovik.app.R.drawable.ic_attach,
                        onClick = onNavigateToFundCertificate,
                    ),
                )
            )
        // Unlike the pair above, this button ignores holdings and appears for every non-ETF fund.
        // The click passes true, asking the caller to show the bank account sheet.
        if (isNonEtf)
            add(
                FundAssetButtonInfo(
                    text = stringResource(com.welnovik.app.R.string.fund_asset_bank_account_number),
                    iconId = R.drawable.ic_mini_arrow_left,
                    onClick = { onToggleBankAccountSheet(true) },
                )
            )
        // Added unconditionally. An ETF fund the user does not hold gets only these two buttons.
        addAll(
            listOf(
                FundAssetButtonInfo(
                    text = stringResource(com.welnovik.app.R.string.fund_asseet_letter_of_hope),
                    iconId = com.welnovik.app.R.drawable.ic_attach,
                    onClick = onOpenFundProspectus
                ),
                FundAssetButtonInfo(
                    text = stringResource(com.welnovik.app.R.string.fund_asset_statute),
                    iconId = com.welnovik.app.R.drawable.ic_attach,
                    onClick = onOpenFundStatute
                )
            )
        )
    }.toImmutableList()

/**
 * With all three flags true, the preview shows six buttons. Because pieChartData is null, the
 * chart and list sections are not rendered.
 */
@Composable
fun FundAssetSheetContentSuccessPrev() {
    PreviewWrapper {
        FundAssetSheetContentSuccess(
            userHasAssetFromThisFund = true,
            isNonEtf = true,
            needChangeBroker = true,
            onChangeBrokerClick = {},
            tags = persistentListOf(),
            description = "Sample fund description",
            onToggleBankAccountSheet = {},
            onPieChartItemClick = {},
            onOpenFundProspectus = {},
            onOpenFundStatute = {},
            onNavigateToFundCertificate = {},
            onNavigateToFundTurnover = {},
            pieChartData = null
        )
    }
}
