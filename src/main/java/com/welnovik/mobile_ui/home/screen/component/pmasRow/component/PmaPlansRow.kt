/*
 * Connects the PMA plans row to its Hilt view model. The state's pmaPlans field selects a loading
 * placeholder, nothing, or the plan content. Two effects dispatch FetchPmaPlans, one keyed on the
 * item and one on the refresh flag. Clicks go straight to the caller's navigation callbacks.
 */
package com.welnovik.mobile_ui.home.screen.component.pmasRow.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.domain.repository.home.model.HomeItemDtoInfoUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.home.screen.HomeItemLoading
import com.welnovik.mobile_ui.home.screen.component.pmasRow.viewModel.PmaPlansRowContract
import com.welnovik.mobile_ui.home.screen.component.pmasRow.viewModel.PmaPlansRowViewModel

/**
 * Home row showing the PMA plans, with a loading placeholder while they are fetched.
 */
@Composable
internal fun PmaPlansRow(
    item: HomeItemDtoInfoUiModel,
    isRefreshing: Boolean,
    onNavigateToPlanPlan: (String) -> Unit,
    onNavigateToPmaList: () -> Unit
) {
    val viewModel = hiltViewModel<PmaPlansRowViewModel>()

    val (state, _, dispatcher) = use(viewModel)

    // Fetch when the item changes, unless the plans are already loaded
    LaunchedEffect(item) {
        // Both Loading and Error lead to a fetch; an existing Success skips it.
        if (state.pmaPlans is DataState.Success == false) {
            dispatcher(PmaPlansRowContract.Event.FetchPmaPlans)
        }
    }

    // Re-fetch on home refresh
    LaunchedEffect(isRefreshing) {
        // This effect also runs on first composition, so the check prevents a fetch unless
        // refreshing is already true; a switch back to false does nothing.
        if (isRefreshing) {
            dispatcher(PmaPlansRowContract.Event.FetchPmaPlans)
        }
    }

    // Error draws nothing, so a failed fetch hides the row until a later fetch succeeds.
    when (val dataState = state.pmaPlans) {
        is DataState.Error -> { }
        is DataState.Loading -> {
            HomeItemLoading()
        }
        is DataState.Success -> {
            PmaPlansRowContent(
                pmaPlans = dataState.data,
                onMoreDetailsClick = onNavigateToPmaList,
                onNavigateToPlanPlan =onNavigateToPlanPlan
            )
        }
    }
}
