/*
 * Defines the state, inputs and one-off outputs of the payment-method view model under the
 * unidirectional pattern. The screen sends Event values in, reads a State whose invest result is
 * wrapped in DataState, and reacts to Effect values by showing a message or redirecting to login.
 */
package com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.viewmodel

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel
import com.welnovik.domain.repository.recommendation.model.InvestOnRecommendationUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface RecommendationPaymentMethodContract :
    UnidirectionalViewModel<
            RecommendationPaymentMethodContract.Event,
            RecommendationPaymentMethodContract.Effect,
            RecommendationPaymentMethodContract.State,
            > {


    data class State(
        val investResult: DataState<InvestOnRecommendationUiModel>
    ) {
        companion object {
            /**
             * The initial value starts as Loading rather than as an empty result.
             */
            val EMPTY = State(
                investResult = DataState.Loading
            )
        }
    }

    sealed interface Event {
        data class SendUserInteractionEvent(val event: AppEvent) : Event
        /**
         * The id is nullable, in line with the optional portfolio_id route argument.
         */
        data class GetInvestPaymentMethods(val id: String?) : Event
        /**
         * A null paymentInfo is allowed, so handlers must cope with no selection.
         */
        data class OnSelectInvestmentPaymentMethod(val paymentInfo: PaymentMethodUiModel?) : Event
    }


    sealed interface Effect {
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect
    }
}
