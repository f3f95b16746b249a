/*
 * Defines the event, effect and state types for a unidirectional bank tab view model. Events ask
 * it to load data or record a visit. State holds two results that load independently, and Effects
 * carry one-off login navigation or message requests.
 */
package com.welnovik.mobile_ui.bank.bankTab.viewModel

import com.welnovik.domain.repository.bank.model.AccountWithOnbUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface BankTabContract : UnidirectionalViewModel<BankTabContract.Event, BankTabContract.Effect, BankTabContract.State> {

    sealed interface Event {
        data object FetchInitialData : Event

        data object SubmitVisitEvent : Event
    }

    data class State(
        val accountWithOnb: DataState<AccountWithOnbUiModel>,
        val bankPromotion: DataState<BankPromotionUiModel>,
    ) {
        companion object {
            /**
             * This is the starting state: both parts show loading until a fetch replaces them.
             */
            val EMPTY = State(
                accountWithOnb = DataState.Loading,
                bankPromotion = DataState.Loading,
            )
        }
    }

    sealed interface Effect {
        data object OnNavigateToLogin : Effect
        data class OnDisplayMessage(val message: String?) : Effect
    }
}
