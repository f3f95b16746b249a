/*
 * Defines the change-broker view model contract: the events it takes, each carrying a fund id, the
 * one-off effects it sends to the screen, and the state it holds, which starts from State.EMPTY.
 */
package com.welnovik.mobile_ui.fund.changeBroker.viewModel

import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface ChangeBrokerContract :
    UnidirectionalViewModel<ChangeBrokerContract.Event, ChangeBrokerContract.Effect, ChangeBrokerContract.State>  {
    sealed interface Event {
        data class FetchInitialData(val fundId: String) : Event
        data class OnSubmitChangeBrokerRequestClickEvent(val fundId: String) : Event
        data class SubmitChangeBrokerRequest(val fundId: String) : Event
    }


    sealed interface Effect {
        /**
         * The message is nullable, so whoever shows it must handle a missing text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect

    }

    data class State(
        val fund : DataState<FundDetailUiModel>,
        val changeBrokerRequest : DataStateEmpty<Any>,
        val hasInProcessRequest : Boolean
    ){
        companion object{
            /**
             * Starting state: the fund is still loading, no request has been made and none is in
             * process.
             */
            val EMPTY = State(
                fund = DataState.Loading,
                changeBrokerRequest = DataStateEmpty.Empty,
                hasInProcessRequest = false
            )
        }
    }

}
