/*
 * Drives the bank tab card. It loads the asset-back yearly return once at creation, loads fund
 * detail on request, and polls the transaction history of the requested account every 30 minutes.
 * Each result is written into one MutableStateFlow as Loading, Success or Error through small
 * helpers that copy only their own section. Click events only log a CLICK analytics event through
 * the event use case. Transaction failures also go through HTTP error handling, which sends a
 * login or message effect to the screen.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.bank.BankRepository
import com.welnovik.domain.repository.bank.model.BankAssetBackFundYearlyReturnUiModel
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// 30 minutes in milliseconds
private const val UPDATE_TRANSACTION_INTERVAL = 1800000L

/**
 * Hilt supplies both repositories and the analytics use case. Two Job handles let a new polling
 * loop, or a new fetch, cancel the one before it.
 */
@HiltViewModel
class BankTabCardViewModel @Inject constructor(
    private val bankRepository: BankRepository,
    private val fundRepository: FundRepository,
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), BankTabCardContract {

    /**
     * Handle to the endless polling loop; each FetchTransactions event replaces it.
     */
    private var updateTransactionJob: Job? = null

    /**
     * Handle to the single in-flight transaction request; fetchTransactionHistory cancels it
     * before it launches the next one.
     */
    private var fetchTransactionJob: Job? = null

    private val _state = MutableStateFlow(BankTabCardContract.State.EMPTY)
    override val state: StateFlow<BankTabCardContract.State> = _state.asStateFlow()

    /**
     * Channel() is unbuffered, so send suspends until the screen collects, and receiveAsFlow gives
     * each effect to only one collector.
     */
    private val effectChannel: Channel<BankTabCardContract.Effect> = Channel()
    override val effect: Flow<BankTabCardContract.Effect> = effectChannel.receiveAsFlow()

    /**
     * The yearly return loads here without waiting for an event; transactions and fund wait for
     * the screen's events.
     */
    init {
        fetchAssetBackYearlyReturn()
    }

    override fun event(event: BankTabCardContract.Event) {
        when (event) {

            is BankTabCardContract.Event.FetchFund -> fetchFundDetail(event.fundId)

            is BankTabCardContract.Event.FetchTransactions -> startPeriodicUpdateOfTransactions(
                event.accountUuid,
                event.refreshing
            )

            is BankTabCardContract.Event.AssetBackClickEvent -> onAssetBackClickEvent()
            is BankTabCardContract.Event.TransactionTypeClickEvent -> onTransactionTypeClickEvent(
                event.type
            )

            is BankTabCardContract.Event.SeeAllTransactionsClickEvent -> onSeeAllTransactionsClickEvent()
            is BankTabCardContract.Event.OnClickBankBannerEvent -> onClickBankBannerEvent()
            is BankTabCardContract.Event.OnClickButtonBankSettings -> onClickButtonBankSettings()
        }
    }

    /**
     * Picks the analytics event by transfer kind only; the subtype is ignored, so every CARD or
     * IBAN instance logs the same event.
     */
    private fun onTransactionTypeClickEvent(type: TransactionType) {
        val appEvent: AppEvent
        when (type) {
            is TransactionType.CARD -> {
                appEvent = AppEvent.ClickButtonBankHomeC2C
            }

            is TransactionType.IBAN -> {
                appEvent = AppEvent.ClickButtonBankHomeMoneyTransfer
            }
        }
        viewModelScope.launch {
            newEventUserCase(
                event = arrayOf(
                    createEvent {
                        event(appEvent)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    /**
     * Follows the same pattern as the other click handlers: one CLICK event with its own AppEvent,
     * logged in a separate coroutine.
     */
    private fun onSeeAllTransactionsClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                event = arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonBankHomeShowMore)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onAssetBackClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                event = arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonBankHomeAssetBack)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onClickBankBannerEvent() {
        viewModelScope.launch {
            newEventUserCase(
                event = arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonBankHomeBanner)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onClickButtonBankSettings() {
        viewModelScope.launch {
            newEventUserCase(
                event = arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonBankSettings)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    /**
     * Any earlier loop is cancelled first, so only one polling loop runs per view model; a new
     * account or refresh request replaces it. A fetch the old loop already launched is cancelled
     * when the next fetch starts, so it cannot write its result to state.
     */
    private fun startPeriodicUpdateOfTransactions(uuid: String, refreshing: Boolean = false) {
        if (updateTransactionJob?.isActive == true) {
            updateTransactionJob?.cancel()
        }
        updateTransactionJob = viewModelScope.launch {
            // Reload the transaction history every 30 minutes
            while (true) {
                // fetchTransactionHistory returns as soon as it launches its job, so the 30-minute
                // wait counts from the start of each request, not from its end.
                fetchTransactionHistory(uuid, refreshing)
                // The loop body never suspends except here, so cancelling updateTransactionJob
                // takes effect at this delay.
                delay(UPDATE_TRANSACTION_INTERVAL)
            }
        }
    }

    /**
     * Replaces only the transactions section; update retries against concurrent writers, so other
     * sections written meanwhile are kept.
     */
    private fun updateTransactionHistory(state: DataState<ImmutableList<BankTransactionItemUiModel>>) {
        _state.update { it.copy(transactions = state) }
    }

    /**
     * The spinner is cleared only after the list is stored, so it stops together with the data
     * appearing.
     */
    private fun fetchTransactionHistorySuccess(transaction: List<BankTransactionItemUiModel>) {
        updateTransactionHistory(DataState.Success(transaction.toImmutableList()))
        updatePullToRefreshing(false)
    }

    private fun fetchTransactionHistoryFailure(throwable: Throwable) {
        updateTransactionHistory(DataState.Error(throwable.message ?: ""))
        updatePullToRefreshing(false)
        // The effect send can suspend until the screen collects. It runs in its own viewModelScope
        // coroutine, so a later fetch that cancels fetchTransactionJob does not cancel the pending
        // effect.
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    /**
     * Each call sets Loading first, so every 30-minute poll briefly replaces the shown list before
     * the new one arrives.
     */
    private fun fetchTransactionHistory(uuid: String, refreshing: Boolean = false) {
        fetchTransactionJob?.cancel()
        fetchTransactionJob = viewModelScope.launch {
            updateTransactionHistory(DataState.Loading)
            // With refreshing true, the spinner stays on until the success or failure handler
            // clears it.
            updatePullToRefreshing(refreshing)
            // The isActive checks drop a result whose job was cancelled by a newer fetch while the
            // request ran, so an older response does not overwrite a newer one.
            bankRepository.fetchTransactionHistory(uuid).fold(
                onSuccess = { if (isActive) fetchTransactionHistorySuccess(it) },
                onFailure = { if (isActive) fetchTransactionHistoryFailure(it) }
            )
        }
    }

    private fun updatePullToRefreshing(refreshing: Boolean) {
        _state.update { it.copy(pullToRefreshing = refreshing) }
    }

    private fun updateFundDetail(state: DataState<FundDetailUiModel>) {
        _state.update { it.copy(fund = state) }
    }

    private fun fetchFundDetailSuccess(fund: FundDetailUiModel) {
        updateFundDetail(DataState.Success(fund))
    }

    private fun fetchFundDetailFailure(throwable: Throwable) {
        updateFundDetail(DataState.Error(throwable.message ?: ""))
    }

    /**
     * Each FetchFund starts an independent request that is never cancelled; when requests overlap,
     * the last one to finish sets the fund section. A failure only stores Error text and sends no
     * effect.
     */
    private fun fetchFundDetail(fundId: String) {
        viewModelScope.launch {
            fundRepository.fetchFundDetailById(fundId).fold(
                onSuccess = { fetchFundDetailSuccess(it) }

                , onFailure = { fetchFundDetailFailure(it) }
            )
        }
    }

    private fun updateAssetBackFundYearlyReturn(
        state: DataState<BankAssetBackFundYearlyReturnUiModel>
    ) {
        _state.update { it.copy(yearlyReturn = state) }
    }

    private fun fetchAssetBackFundYearlyReturnSuccess(
        yearlyReturn: BankAssetBackFundYearlyReturnUiModel
    ) {
        updateAssetBackFundYearlyReturn(DataState.Success(yearlyReturn))
    }

    private fun fetchAssetBackFundYearlyReturnFailure(throwable: Throwable) {
        updateAssetBackFundYearlyReturn(DataState.Error(throwable.message ?: ""))
    }

    /**
     * Runs only from init, and no event triggers it again; a failure sets Error without sending an
     * effect.
     */
    private fun fetchAssetBackYearlyReturn() {
        viewModelScope.launch {
            bankRepository.fetchAssetBackFundYearlyReturn().fold(
                onSuccess = { fetchAssetBackFundYearlyReturnSuccess(it) }
                , onFailure = { fetchAssetBackFundYearlyReturnFailure(it) }
            )
        }
    }

    /**
     * Hands the throwable to handleHttpException with two callbacks. The unauthorized one sends
     * OnNavigateToLogin; the other sends OnDisplayMessage with the raw exception message, which
     * may be null.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(
            exception = ex,
            onUnauthorizedException = { effectChannel.send(BankTabCardContract.Effect.OnNavigateToLogin) },
            onOtherException = {
                effectChannel.send(
                    BankTabCardContract.Effect.OnDisplayMessage(
                        ex.message
                    )
                )
            }
        )
    }
}
