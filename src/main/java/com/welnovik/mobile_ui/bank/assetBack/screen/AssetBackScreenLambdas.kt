/*
 * Holds two composable lambdas that each render AssetBackScreen from a fixed
 * AssetBackContact.State, with no view model involved. One puts every data section in the loading
 * state; the other fills every section with PREVIEW models. Both pass empty callbacks and a scroll
 * state remembered inside that composition.
 */
package com.welnovik.mobile_ui.bank.assetBack.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import com.welnovik.domain.repository.bank.model.BankAssetBackFundYearlyReturnUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import com.welnovik.domain.repository.general.model.AssetBackSettingUiModel
import com.welnovik.mobile_ui.bank.assetBack.viewModel.AssetBackContact
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.collections.immutable.persistentListOf

object AssetBackScreenLambdas {

    /**
     * All four fields (fund, yearlyReturn, assetBack, doneOrders) are DataState.Loading, so no
     * section has data to show, and the retry and navigation callbacks do nothing.
     */
    val loadingPreview: @Composable () -> Unit = {

        val state = AssetBackContact.State(
            fund = DataState.Loading,
            yearlyReturn = DataState.Loading,
            assetBack = DataState.Loading,
            doneOrders = DataState.Loading
        )

        AssetBackScreen(
            state = state,
            onBack = {},
            onFetchInitialDataAgain = {},
            onSeeAllTransactionClick = {},
            scrollState = rememberScrollState()
        )

    }

    /**
     * doneOrders wraps the same OrderItemUiModel.PREVIEW twice, so the order list shows two
     * identical entries; persistentListOf supplies the immutable list type the state expects.
     */
    val successPreview: @Composable () -> Unit = {

        val state = AssetBackContact.State(
            fund = DataState.Success(FundDetailUiModel.PREVIEW),
            yearlyReturn = DataState.Success(BankAssetBackFundYearlyReturnUiModel.PREVIEW),
            assetBack = DataState.Success(AssetBackSettingUiModel.PREVIEW),
            doneOrders = DataState.Success(persistentListOf(OrderItemUiModel.PREVIEW,OrderItemUiModel.PREVIEW))
        )

        AssetBackScreen(
            state = state,
            onBack = {},
            onFetchInitialDataAgain = {},
            onSeeAllTransactionClick = {},
            scrollState = rememberScrollState()
        )

    }

}
