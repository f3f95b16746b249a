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
     * Every DataState is Loading, so the screen shows its loading state for all four sections. The
     * callbacks are empty, so no intent, event or settings request does anything.
     */
    val loadingPreview: @Composable () -> Unit = {

        val state = AssetBackContact.State(
            fundDetail = DataState.Loading,
            fundYearlyReturn = DataState.Loading,
            userSetting = DataState.Loading,
            orderList = DataState.Loading
        )

        AssetBackScreen(
            state = state,
            onIntent = {},
            onEvent = {},
            onGetUserSettingApi = {},
            columnScrollState = rememberScrollState()
        )

    }

    /**
     * All four sections succeed with PREVIEW models. The order list holds the same item twice so
     * that more than one row is shown.
     */
    val successPreview: @Composable () -> Unit = {

        val state = AssetBackContact.State(
            fundDetail = DataState.Success(FundDetailUiModel.PREVIEW),
            fundYearlyReturn = DataState.Success(BankAssetBackFundYearlyReturnUiModel.PREVIEW),
            userSetting = DataState.Success(AssetBackSettingUiModel.PREVIEW),
            orderList = DataState.Success(persistentListOf(OrderItemUiModel.PREVIEW,OrderItemUiModel.PREVIEW))
        )

        AssetBackScreen(
            state = state,
            onIntent = {},
            onEvent = {},
            onGetUserSettingApi = {},
            columnScrollState = rememberScrollState()
        )

    }

}
