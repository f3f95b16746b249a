/*
 * Drives a deposit screen: typed amounts are validated into a text-input state, and on request the
 * amount and a saved "prx" value are used to fetch payment methods. A non-null successful result
 * sends a one-time navigation effect that also carries bank accounts fetched at that moment. A
 * failure is stored as an error state and turned into either a login or a message effect. Screen
 * state is held in two StateFlows, while one-off events go through a Channel exposed as a Flow.
 */
package com.welnovik.mobile_ui.pma.deposit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.usecase.core.validation.PmaAmountValidationUseCase
import com.welnovik.domain.usecase.pma.FetchPmaBankAccountsUseCase
import com.welnovik.domain.usecase.pma.FetchPmaDepositPaymentMethods
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import com.welnovik.mobile_ui.pma.deposit.model.PmaDepositEffects
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PmaDepositViewModel @Inject constructor(
    private val getPaymentMethods: FetchPmaDepositPaymentMethods,
    private val pmaAmountValidation: PmaAmountValidationUseCase,
    private val getBankAccounts: FetchPmaBankAccountsUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {


    /**
     * Read once at construction from saved arguments; while it is null, getPaymentMethods never
     * fetches.
     */
    val prx: String? = savedStateHandle.get<String>("prx")

    /**
     * a Channel to emit one-time events from the View Model
     */
    private val _navigateToPaymentMethodScreen = Channel<PmaDepositEffects>()
    /**
     * receiveAsFlow hands each effect to only one collector, and with a default Channel each send
     * suspends until a collector receives it.
     */
    val depositEffects =
        _navigateToPaymentMethodScreen.receiveAsFlow()


    private val _amount = MutableStateFlow(TextInputEntry.EMPTY)
    val amount = _amount.asStateFlow()

    private val _paymentMethods: MutableStateFlow<DataState<PaymentMethodInfoUiModel?>> =
        MutableStateFlow(DataState.toNull())

    val paymentMethods =
        _paymentMethods.asStateFlow()

    fun onAmountChanged(amount: String) {
        // The amount is checked against the range 0 to Long.MAX_VALUE; a non-null result is the
        // single error shown.
        val inputValidateResult = pmaAmountValidation(amount, 0L, Long.MAX_VALUE)

        // The raw text is kept even when it is invalid, so the field still shows what was typed.
        _amount.update { oldValue ->
            oldValue.copy(
                value = amount,
                hasError = inputValidateResult != null,
                errors = listOfNotNull(inputValidateResult)
            )
        }
    }

    fun getPaymentMethods() {
        // Empty, non-numeric or too-large text, such as "12.5", gives null here, so no fetch
        // starts.
        val amountFiat = _amount.value.value.toLongOrNull()
        if (prx != null && amountFiat != null)
            viewModelScope.launch {
                // Both callbacks set the final Success or Error state themselves, and only a
                // non-null success leads to navigation.
                _paymentMethods.fetch(
                    fetchData = { getPaymentMethods(prx, amountFiat) },
                    onSuccess = { result ->
                        _paymentMethods.update { DataState.Success(result) }
                        if (result != null)
                            navigateToPaymentMethods(result)
                    },
                    onError = {
                        _paymentMethods.update { _ -> DataState.Error(it.message ?: "") }
                        onApiCallFailure(it)
                    }
                )
            }
    }

    /**
     * Bank accounts are fetched in this coroutine before the effect is sent; if that fetch fails,
     * an empty list is sent instead.
     */
    private fun navigateToPaymentMethods(methods: PaymentMethodInfoUiModel) =
        viewModelScope.launch {
            _navigateToPaymentMethodScreen.send(
                PmaDepositEffects.NavigateToPaymentMethodScreen(
                    pmaName = "",
                    paymentMethodInfo = methods,
                    bankAccounts = getBankAccounts().getOrNull() ?: emptyList()
                )
            )
        }

    private fun onApiCallFailure(ex: Throwable) =
        viewModelScope.launch {
            // An unauthorized error sends the login effect; any other error sends its message for
            // display.
            handleHttpException(
                exception = ex,
                onUnauthorizedException = {
                    _navigateToPaymentMethodScreen.send(PmaDepositEffects.OnNavigateToLogin)
                },
                onOtherException = {
                    _navigateToPaymentMethodScreen.send(PmaDepositEffects.OnDisplayMessage(ex.message))
                }
            )
        }

}
