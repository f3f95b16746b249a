/*
 * Holds the sell-fund screen state and turns UI events into state updates, repository loads and
 * analytics submissions. Each fetch first sets its DataState to Loading, then folds the repository
 * Result into Success or Error. Sell-unit validation reads the current fund and userFund, so
 * UpdateFund and a successful FetchUserFund must happen before typed input gets any errors. A
 * failed user-info load also passes through handleHttpException, which either emits a login
 * navigation effect or a message effect.
 */
package com.welnovik.mobile_ui.fund.sellFund.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.UserInfoInFundUiModel
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.FundDetailSettingUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.validation.FundAmountValidationUseCase
import com.welnovik.domain.usecase.core.validation.ValidationError
import com.welnovik.domain.usecase.fund.GetRangeOfTradableSellUnitUseCase
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Upper bound on the digit count kept in the sell-unit input.
 */
const val maxInputLength = 13

@HiltViewModel
class SellFundViewModel @Inject constructor(
    private val fundRepository: FundRepository,
    private val generalRepository: GeneralRepository,
    private val fundAmountValidation: FundAmountValidationUseCase,
    private val getRangeOfTradableSellUnit: GetRangeOfTradableSellUnitUseCase,
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), SellFundContract {
    private val _state = MutableStateFlow(SellFundContract.State.EMPTY)
    override val state: StateFlow<SellFundContract.State> = _state.asStateFlow()
    /**
     * With a rendezvous channel, send suspends until a collector receives the effect, so the
     * sending coroutine waits while the UI is not collecting.
     */
    private val effectChannel = Channel<SellFundContract.Effect>(Channel.RENDEZVOUS)
    override val effect: Flow<SellFundContract.Effect> = effectChannel.receiveAsFlow()

    override fun event(event: SellFundContract.Event) {
        when (event) {
            is SellFundContract.Event.UpdateFund -> {
                updateFund(event.fund)
            }

            is SellFundContract.Event.UpdateSellUnit -> {
                // For example, "1,234.5a" becomes "12345".
                val digitsOnly = event.value.filter { it.isDigit() }

                // Limit to 13 digits
                if (digitsOnly.length <= maxInputLength) {
                    // A result longer than 13 digits is dropped entirely, so the field keeps its
                    // previous value rather than being truncated.
                    updateSellUnit(digitsOnly)
                }
            }

            is SellFundContract.Event.UpdateRuleCheckbox -> {
                updateRuleCheckbox(event.value)
            }

            is SellFundContract.Event.FetchUserFund -> {
                fetchUserInfoInFund(event.fundId)
            }

            is SellFundContract.Event.FetchSellDateRange -> {
                fetchFundDetailSetting(event.fundId)
            }

            is SellFundContract.Event.SubmitVisitEvent -> {
                submitVisitEvent(event.product)
            }

            is SellFundContract.Event.OnSellButtonClickEvent -> {
                onSellFundButtonClickEvent(event.product)
            }
        }
    }


    private fun updateUserFund(userFundState: DataState<UserInfoInFundUiModel>) = _state.update {
        it.copy(userFund = userFundState)
    }

    private fun onFetchUserInfoSuccess(userInfoInFund: UserInfoInFundUiModel) {
        updateUserFund(DataState.Success(userInfoInFund))
    }

    private fun onFetchUserInfoFailure(throwable: Throwable) {
        // A throwable with no message is stored as an empty error string.
        updateUserFund(DataState.Error(throwable.message ?: ""))

        // Runs in its own coroutine because sending an effect suspends until the UI receives it.
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    private fun fetchUserInfoInFund(fundId: String) {
        viewModelScope.launch {
            updateUserFund(DataState.Loading)
            // fold maps the Result, so either the success or the failure handler runs, exactly
            // once.
            fundRepository.fetchUserInfoInFund(fundId).fold(
                onSuccess = ::onFetchUserInfoSuccess,
                onFailure = ::onFetchUserInfoFailure
            )
        }
    }

    private fun submitVisitEvent(product: String?) {
        viewModelScope.launch {
            newEventUserCase.invoke(
                arrayOf(
                    createEvent {
                        event(AppEvent.VisitSellFund)
                        // The product is recorded under the "Object ID" attribute.
                        attribution("Object ID", product)
                    }
                )
            )
        }
    }

    private fun onSellFundButtonClickEvent(product: String?) {
        viewModelScope.launch {
            newEventUserCase.invoke(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonSellFundSubmit)
                        // The same product value is sent under both "product" and "Object ID".
                        attribution("product", product)
                        attribution("Object ID", product)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun updateFund(fund: FundDetailUiModel?) = _state.update {
        it.copy(fund = fund)
    }

    /**
     * The raw value is stored first, then validated in a second update against the state as it
     * stands at that moment.
     */
    private fun updateSellUnit(value: String) = _state.update {
        it.copy(sellUnitInput = it.sellUnitInput.copy(value = value))
    }.also {
        // A null result from getValidationErrors becomes an empty list, which clears any earlier
        // errors.
        val validationErrors = getValidationErrors(value).orEmpty()
        _state.update {
            it.copy(
                sellUnitInput = it.sellUnitInput.copy(errors = validationErrors)
            )
        }
    }

    private fun updateFundDetailSetting(setting: DataState<FundDetailSettingUiModel>) =
        _state.update {
            it.copy(fundDetailSetting = setting)
        }

    private fun onFetchFundDetailSettingSuccess(setting: FundDetailSettingUiModel) {
        updateFundDetailSetting(DataState.Success(setting))
    }

    private fun onFetchFundDetailSettingFailure(throwable: Throwable) {
        // Unlike the user-info failure, this path emits no effect; only the state records the
        // error.
        updateFundDetailSetting(DataState.Error(throwable.message ?: ""))
    }

    private fun fetchFundDetailSetting(fundId: String) {
        viewModelScope.launch {
            updateFundDetailSetting(DataState.Loading)
            generalRepository.fetchFundDetailSetting(fundId).fold(
                onSuccess = ::onFetchFundDetailSettingSuccess,
                onFailure = ::onFetchFundDetailSettingFailure
            )
        }
    }

    private fun getValidationErrors(value: String): List<ValidationError>? {
        // Returns null, meaning no errors, while the fund or a successful userFund is missing.
        val fund = _state.value.fund ?: return null
        val userFundState = _state.value.userFund
        val holdingDataState = userFundState as? DataState.Success
        val userFund = holdingDataState?.data ?: return null

        // The use case derives the tradable min and max from the holding and the sell price. A
        // missing sellNav is passed as 0.0.
        val (min, max) = getRangeOfTradableSellUnit(
            userFund = userFund,
            sellPrice = fund.sellNav ?: 0.0,
            isEtf = (fund.type?.lowercase() == "etf")
        )

        // At most one error results, wrapped in a list; a null result means the value is accepted.
        return fundAmountValidation(value, min, max)?.let { listOf(it) }
    }

    private fun updateRuleCheckbox(ruleChecked: Boolean) = _state.update {
        it.copy(checkbox = ruleChecked)
    }

    private suspend fun onApiCallFailure(ex: Throwable) {
        // An unauthorized failure sends the user to login, and any other failure shows the
        // exception's message.
        handleHttpException(
            exception = ex,
            onUnauthorizedException = { effectChannel.send(SellFundContract.Effect.OnNavigateToLogin) },
            onOtherException = { effectChannel.send(SellFundContract.Effect.OnDisplayMessage(ex.message)) }
        )
    }
}
