/*
 * Holds two stored composable lambdas that render FundAdditionalInfo and UserFundInfo with the
 * FundDetailUiModel.PREVIEW sample data and plain arguments.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welnovik.domain.repository.fund.model.FundDetailUiModel

internal object ComposableSingletonsUserFundInfo {

    /**
     * The fact-sheet callback is a no-op, so taps do nothing in this rendering.
     */
    val fundAdditionalInfoPreview: @Composable () -> Unit = {
        FundAdditionalInfo(
            fundDetail = FundDetailUiModel.PREVIEW,
            onFundFactSheetClicked = {},
            modifier = Modifier
        )
    }

    val userFundInfoPreview: @Composable () -> Unit = {
        UserFundInfo(fundDetail = FundDetailUiModel.PREVIEW, Modifier)
    }
}
