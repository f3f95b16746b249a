/*
 * Shows a home-screen row of funds from a Hilt-provided view model: two effects send FetchFunds
 * events, and the row draws whatever DataState the view model's funds state holds. Both effects
 * pass the same showChart flag, which is fixed on first composition.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.domain.repository.home.model.HomeItemDtoInfoUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.home.screen.HomeItemLoading
import com.welnovik.mobile_ui.home.screen.component.fundsRow.viewModel.FundsRowContract
import com.welnovik.mobile_ui.home.screen.component.fundsRow.viewModel.FundsRowViewModel

@Composable
internal fun FundsRow(
    item : HomeItemDtoInfoUiModel,
    isRefreshing : Boolean,
    onNavigateToFundDetail: (fundId: String) -> Unit,
    onNavigateToFundList: () -> Unit,
) {
    val viewModel: FundsRowViewModel = hiltViewModel()
    val (state, _, dispatcher) = use(viewModel)
    // This value is remembered without keys, so later changes to item.isVisible do not change it,
    // and a null isVisible counts as false.
    val showChart = remember { item.isVisible == true }

    // This effect reruns whenever item changes, but it skips the fetch once the funds have already
    // loaded successfully.
    LaunchedEffect(item) {
        if (state.funds !is DataState.Success) {
            dispatcher(FundsRowContract.Event.FetchFunds( showChart = showChart ))
        }
    }

    // This effect runs on every change of isRefreshing, including first composition, and fetches
    // whenever the value is true, even if the data is already loaded.
    LaunchedEffect(isRefreshing) {
        if (isRefreshing) {
            dispatcher(FundsRowContract.Event.FetchFunds( showChart = showChart ))
        }
    }

    // An Error state draws nothing here.
    when (val fundsState = state.funds) {
        is DataState.Error -> {
        }
        is DataState.Loading -> {
            HomeItemLoading()
        }
        is DataState.Success -> {
            FundsRowContent(
                funds = fundsState.data ,
                onMoreDetailsClick = onNavigateToFundList,
                onNavigateToFundDetail = onNavigateToFundDetail ,
            )
        }
    }
}
