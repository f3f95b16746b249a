/*
 * Loads the payment options for investing on a recommendation, keeps them in a state flow and
 * reports failures as one-shot effects. Screen events enter through event(), which sends each case
 * to loading, selection or analytics. A successful load preselects the first method and then
 * stores a return destination for the bank landing. A later selection rewrites the isSelected
 * flags of the loaded result, so selection only has an effect once a Success holding non-null data
 * is in state.
 */
package com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel
import com.welnovik.domain.repository.recommendation.model.InvestOnRecommendationUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.storage.StoreBankLandingReturnDestinationUseCase
import com.welnovik.domain.usecase.recommendation.InvestRecommendationUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RecommendationPaymentMethodViewModel @Inject constructor(
    private val newEventUserCase: NewEventUserCase,
    private val investRecommendation: InvestRecommendationUseCase,
    private val storeBankLandingReturnDestination: StoreBankLandingReturnDestinationUseCase,
) : ViewModel(),
    RecommendationPaymentMethodContract {
    private val _state = MutableStateFlow(RecommendationPaymentMethodContract.State.EMPTY)
    override val state = _state.asStateFlow()

    /**
     * A default Channel() has no buffer, so send suspends until a collector of effect receives the
     * value, and each effect goes to one collector only.
     */
    private val _effect: Channel<RecommendationPaymentMethodContract.Effect> = Channel()
    override val effect = _effect.receiveAsFlow()

    /**
     * Events that carry a null paymentInfo or id are dropped without any state change.
     */
    override fun event(event: RecommendationPaymentMethodContract.Event) {
        when (event) {
            is RecommendationPaymentMethodContract.Event.OnSelectInvestmentPaymentMethod -> {
                event.paymentInfo?.let {
                    updatePaymentMethodsSelection(it)
                }
            }

            is RecommendationPaymentMethodContract.Event.GetInvestPaymentMethods -> {
                event.id?.let {
                    getInvestPaymentMethods(it)
                }
            }

            is RecommendationPaymentMethodContract.Event.SendUserInteractionEvent -> {
                sendUserInteractionEvent(
                    event
                        .event,
                )
            }
        }
    }

    /**
     * Exactly the methods whose pspName equals the selected one get isSelected true: with methods
     * A, B and C, selecting B gives false, true, false. Entries that share that pspName would all
     * be selected.
     */
    private fun updatePaymentMethodsSelection(selected: PaymentMethodUiModel) {
        val current =
            _state.value.investResult as? DataState.Success<InvestOnRecommendationUiModel> ?: return
        val invest = current.data ?: return
        val updatedList =
            invest.paymentMethodInfo
                .map { it.copy(isSelected = it.pspName == selected.pspName) }
                .toImmutableList()
        val updatedInvest = invest.copy(paymentMethodInfo = updatedList)
        _state.update { it.copy(investResult = DataState.Success(updatedInvest)) }
    }

    private fun updateInvestResult(result: DataState<InvestOnRecommendationUiModel>) {
        _state.update { it.copy(investResult = result) }
    }

    /**
     * With an empty method list nothing ends up selected.
     */
    private fun onInvestRecommendationSuccess(result: InvestOnRecommendationUiModel) {
        // The first payment method is preselected
        val methods =
            result.paymentMethodInfo
                .mapIndexed { index, method ->
                    method.copy(isSelected = index == 0)
                }.toImmutableList()

        // State is published before the return destination is stored, and both happen only on
        // success.
        updateInvestResult(DataState.Success(result.copy(paymentMethodInfo = methods)))

        setReturnTargetToRecommendation()
    }

    private fun onInvestRecommendationFailure(throwable: Throwable) {
        // A throwable with no message gives an Error holding an empty string.
        updateInvestResult(DataState.Error(throwable.message ?: ""))
    }

    private fun getInvestPaymentMethods(id: String) {
        // In the failure branch the state becomes Error first, and then the effect is sent in the
        // same coroutine, because onApiCallFailure suspends on the channel send.
        viewModelScope.launch {
            investRecommendation
                .invoke(id)
                .fold(
                    onSuccess = { onInvestRecommendationSuccess(it) },
                    onFailure = {
                        onInvestRecommendationFailure(it)
                        onApiCallFailure(it)
                    },
                )
        }
    }

    private fun setReturnTargetToRecommendation() {
        viewModelScope.launch {
            // This runs only after a successful load, in its own coroutine, so it does not hold up
            // the state update.
            storeBankLandingReturnDestination("RecommendationHome")
        }
    }

    /**
     * The first callback sends a login navigation effect and the second a message effect;
     * handleHttpException decides which one runs for a given throwable.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(
            ex,
            {
                _effect.send(RecommendationPaymentMethodContract.Effect.OnNavigateToLogin)
            },
            { message ->
                _effect.send(RecommendationPaymentMethodContract.Effect.OnDisplayMessage(message))
            },
        )
    }

    private fun sendUserInteractionEvent(
        event: AppEvent,
        vararg attributes: Pair<String, String>,
    ) {
        // Every event is tagged CLICK. Calls made from event() pass no attributes, so the array
        // holds a single event with no attributions.
        viewModelScope.launch {
            newEventUserCase.invoke(
                arrayOf(
                    createEvent {
                        event(event)
                        eventType(EventType.CLICK)
                        attributes.forEach { attribution(it.first, it.second) }
                    },
                ),
            )
        }
    }
}
