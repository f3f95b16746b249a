/*
 * Shows a bottom sheet of extra fund information that mixes caller-supplied data with asset data
 * from a FundAssetViewModel. The view model's state supplies the asset list and pie chart data,
 * and its load is started once per fundId. Dismissing the sheet reports false through
 * onToggleFundAssetSheet.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component.FundAssetSheetContent

import kotlinx.collections.immutable.ImmutableList

@Composable
fun FundAssetSheet(
    viewModel: FundAssetViewModel = hiltViewModel(),
    fundId: String,
    isNonEtf: Boolean,
    userHasAssetFromThisFund: Boolean,
    needChangeBroker: Boolean,
    onChangeBrokerClick: () -> Unit,
    tags: ImmutableList<String>,
    description: String?,
    sheetState: SheetState,
    onToggleFundAssetSheet: (Boolean) -> Unit,
    onToggleBankAccountSheet: (Boolean) -> Unit,
    onOpenFundProspectus: () -> Unit,
    onOpenFundStatute: () -> Unit,
    onNavigateToFundCertificate: () -> Unit,
    onNavigateToFundTurnover: () -> Unit,
) {
    // Collecting the state flow recomposes the sheet whenever the view model publishes a new
    // FundAssetState, so fundAsset and pieChartData stay current.
    val state by viewModel.state.collectAsState()

    // Keyed on fundId, this runs on first composition and again only when fundId changes, so
    // ordinary recompositions do not repeat the fetch.
    LaunchedEffect(fundId) {
        viewModel.fetchInitialData(fundId)
    }

    WelnovikBottomSheet(
        sheetState = sheetState,
        title = stringResource(R.string.additional_information),
        onDismiss = { onToggleFundAssetSheet(false) }
    ) {
        // Only fundAsset and pieChartData come from view model state, and only the pie chart click
        // goes back to the view model; everything else passes through unchanged from the caller.
        FundAssetSheetContent(
            userHasAssetFromThisFund = userHasAssetFromThisFund,
            isNonEtf = isNonEtf,
            needChangeBroker = needChangeBroker,
            onChangeBrokerClick = onChangeBrokerClick,
            fundAsset = state.fundAsset,
            pieChartData = state.pieChartData,
            description = description,
            tags = tags,
            onToggleBankAccountSheet = onToggleBankAccountSheet,
            onPieChartItemClick = { viewModel.onPieChartClick(it) },
            onOpenFundProspectus = onOpenFundProspectus,
            onOpenFundStatute = onOpenFundStatute,
            onNavigateToFundCertificate = onNavigateToFundCertificate,
            onNavigateToFundTurnover = onNavigateToFundTurnover,
        )
    }
}
