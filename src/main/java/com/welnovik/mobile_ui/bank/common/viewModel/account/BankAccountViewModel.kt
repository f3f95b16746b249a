/*
 * Keeps the account screen's state in one StateFlow and sends one-shot navigation and message
 * effects through a Channel. The UI calls event(). Draft-transfer events edit
 * CurrentBankTransactionData at once. Fetch events launch coroutines in viewModelScope that call
 * the repositories and write each result into its own state field as a DataState. Because every
 * fetch touches only its own field through update, parallel fetches don't overwrite each other.
 * Balance is polled by a single restartable loop, and a successful promotion fetch chains a video
 * fetch.
 */
package com.welnovik.mobile_ui.bank.common.viewModel.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.domain.repository.bank.BankRepository
import com.welnovik.domain.repository.bank.model.AccountWithOnbUiModel
import com.welnovik.domain.repository.bank.model.BalanceUiModel
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.BankPromotionUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.profile.ProfileRepository
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Pause between balance fetches: 5 * 60 * 1000 = 300000 ms.
 */
private const val UPDATE_BALANCE_INTERVAL = 5 * 60 * 1000L //5 min

@HiltViewModel
class BankAccountViewModel @Inject constructor(
    private val bankRepository: BankRepository,
    private val generalRepository: GeneralRepository,
    private val profileRepository: ProfileRepository,
) : ViewModel(), BankAccountContract {

    /**
     * Starts from State.EMPTY. All writes go through update, which applies each change atomically
     * even when several coroutines finish together.
     */
    private val _state = MutableStateFlow(BankAccountContract.State.EMPTY)
    override val state: StateFlow<BankAccountContract.State> = _state.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so send suspends until the UI collects.
     * receiveAsFlow hands each effect to only one collector.
     */
    private val _effect = Channel<BankAccountContract.Effect>()
    override val effect: Flow<BankAccountContract.Effect> = _effect.receiveAsFlow()

    /**
     * Holds the balance polling loop so that a later FetchBalance can stop it before starting
     * another.
     */
    private var updateBalanceJob: Job? = null


    /**
     * Draft and toggle events change state before returning. Fetch events only launch coroutines
     * and return at once.
     */
    override fun event(event: BankAccountContract.Event) {
        when (event) {

            is BankAccountContract.Event.FetchAccountWithOnb -> fetchAccountWithOnb()

            is BankAccountContract.Event.FetchAccountWithOnbAndBankPromotion -> fetchAccountWithOnbAndBankPromotion()

            is BankAccountContract.Event.FetchBalance -> startPeriodicUpdateOfBalance(event.accountUuid)

            is BankAccountContract.Event.OnToggleShowBalance -> _state.update { it.copy(showBalance = !state.value.showBalance) }

            is BankAccountContract.Event.SetBankTransactionData -> _state.update {
                // Replaces only the transaction inside the draft and keeps its type, amount and
                // destination. The draft is read from state.value rather than the lambda's it.
                it.copy(
                    currentBankTransactionData = state.value.currentBankTransactionData.copy(
                        transaction = event.transaction
                    )
                )
            }

            // Resets the whole draft to EMPTY: a CARD type, empty amount, and no destination or
            // transaction.
            BankAccountContract.Event.ClearCurrentTransaction -> _state.update {
                it.copy(
                    currentBankTransactionData = CurrentBankTransactionData.EMPTY
                )
            }

            is BankAccountContract.Event.SetIbanType -> _state.update {
                val currentBankTransactionData = it.currentBankTransactionData
                // Only an IBAN type is changed. Any other type, such as CARD, is copied back
                // unchanged, so the event has no visible effect.
                val type = currentBankTransactionData.type.let { type ->
                    if (type is TransactionType.IBAN) {
                        // The chosen kind's transferType is lowercased before it is passed, so
                        // updateType always receives lower-case text.
                        type.updateType(event.ibanType.transferType.lowercase())
                    } else type
                }
                it.copy(currentBankTransactionData = currentBankTransactionData.copy(type = type))
            }

            is BankAccountContract.Event.SetMoneyTransferAmount -> _state.update {
                // Stores the amount string exactly as given; nothing here parses or validates it.
                it.copy(
                    currentBankTransactionData = state.value.currentBankTransactionData.copy(
                        amount = event.amount
                    )
                )
            }

            is BankAccountContract.Event.SetMoneyTransferType -> _state.update {
                // Replaces the type wholesale, which drops any IBAN kind set earlier by
                // SetIbanType.
                it.copy(
                    currentBankTransactionData = state.value.currentBankTransactionData.copy(
                        type = event.type
                    )
                )
            }

            is BankAccountContract.Event.SetDestinationAccount -> _state.update {
                it.copy(
                    currentBankTransactionData = state.value.currentBankTransactionData.copy(
                        destinationAccount = event.destinationAccount
                    )
                )
            }

            is BankAccountContract.Event.ClearAccountState -> _state.update { BankAccountContract.State.EMPTY }

            is BankAccountContract.Event.FetchAccountEditGrantHandlerLink -> fetchAccountEditGrantHandler(
                event.accountUuid
            )
        }
    }

    /**
     * Compares type names against a freshly built IBAN() instead of checking the class, so the
     * result depends only on what name each type reports.
     */
    fun isPaymentNeedReason() =
        state.value.currentBankTransactionData.type.name == TransactionType.IBAN().name

    /** balance **/
    private fun startPeriodicUpdateOfBalance(accountUuid: String) {
        // Cancels any still-active earlier loop first, so only one account's balance is polled at
        // a time.
        updateBalanceJob?.let {
            if (it.isActive) it.cancel()
        }
        // Lives in viewModelScope, so the endless loop is cancelled when the ViewModel is cleared.
        updateBalanceJob = viewModelScope.launch {
            // Fetches once immediately, then again after every five-minute delay. Cancelling the
            // job stops the loop at its next suspension point.
            while (true) {
                fetchBalance(accountUuid)
                delay(UPDATE_BALANCE_INTERVAL)
            }
        }
    }

    /**
     * Starts four independent requests. Each one launches its own coroutine, so they run in
     * parallel and may finish in any order.
     */
    private fun fetchAccountWithOnbAndBankPromotion() {
        fetchSupportPhoneNumber()
        fetchAccountWithOnb()
        fetchBankPromotion()
        fetchProfile()
    }

    /** account **/
    private fun fetchAccountWithOnb() {
        // Unlike balance, profile and video, this fetch sets no Loading first, so the previous
        // value stays in state until the result arrives.
        viewModelScope.launch {
            bankRepository.fetchAccountWithOnb().onSuccess(::fetchAccountWithOnbSuccess)
                .onFailure(::fetchAccountWithOnbFailure)
        }
    }

    private fun fetchAccountWithOnbSuccess(accountWithOnbUiModel: AccountWithOnbUiModel) {
        updateAccountWithOnb(DataState.Success(accountWithOnbUiModel))
    }

    private fun fetchAccountWithOnbFailure(throwable: Throwable) {
        // A null message becomes an empty string, so Error always carries text.
        updateAccountWithOnb(DataState.Error(throwable.message.orEmpty()))
    }

    private fun updateAccountWithOnb(accountWithOnb: DataState<AccountWithOnbUiModel>) {
        _state.update { it.copy(accountWithOnb = accountWithOnb) }
    }

    private fun fetchBankPromotion() {
        viewModelScope.launch {
            generalRepository.fetchBankPromotion().onSuccess(::fetchBankPromotionSuccess)
                .onFailure(::fetchBankPromotionFailure)
        }
    }

    private fun fetchBankPromotionSuccess(bankPromotion: BankPromotionUiModel) {
        updateBankPromotion(DataState.Success(bankPromotion))
        // The video is requested only after the promotion succeeds, using the id nested under
        // home.video.
        fetchBankPromotionVideo(bankPromotion.home.video.videoId)
    }

    private fun fetchBankPromotionFailure(throwable: Throwable) {
        updateBankPromotion(DataState.Error(throwable.message.orEmpty()))
    }

    private fun updateBankPromotion(bankPromotion: DataState<BankPromotionUiModel>) {
        _state.update { it.copy(bankPromotion = bankPromotion) }
    }

    private fun fetchBankPromotionVideo(videoId: String) {
        viewModelScope.launch {
            // Loading is set inside the coroutine, just before the request.
            updateBankPromotionVideo(DataState.Loading)
            generalRepository.fetchVideo(videoId).onSuccess(::fetchBankPromotionVideoSuccess)
                .onFailure(::fetchBankPromotionVideoFailure)
        }
    }

    private fun fetchBankPromotionVideoSuccess(video: VideoUiModel) {
        updateBankPromotionVideo(DataState.Success(video))
    }

    private fun fetchBankPromotionVideoFailure(throwable: Throwable) {
        updateBankPromotionVideo(DataState.Error(throwable.message.orEmpty()))
        // Besides storing the error, this failure is also reported as an effect. onApiCallFailure
        // suspends on the channel send, so it needs its own coroutine here.
        viewModelScope.launch { onApiCallFailure(throwable) }
    }

    private fun updateBankPromotionVideo(video: DataState<VideoUiModel>) {
        _state.update { it.copy(bankPromotionVideo = video) }
    }

    private suspend fun fetchBalance(uuid: String) {
        // Marks balance Loading on every tick, so the UI passes through Loading every five
        // minutes, not just on the first fetch.
        updateBalance(DataState.Loading)
        bankRepository.fetchBalance(uuid).onSuccess(::fetchBalanceSuccess)
            .onFailure(::fetchBalanceFailure)
    }

    private fun fetchBalanceSuccess(balanceUiModel: BalanceUiModel) {
        updateBalance(DataState.Success(balanceUiModel))
    }

    private fun fetchBalanceFailure(throwable: Throwable) {
        updateBalance(DataState.Error(throwable.message.orEmpty()))
    }

    private fun updateBalance(balance: DataState<BalanceUiModel>) {
        _state.update { it.copy(balance = balance) }
    }

    private fun fetchProfile() {
        viewModelScope.launch {
            updateProfile(DataState.Loading)
            profileRepository.fetchProfile().onSuccess(::fetchSuccess).onFailure(::fetchFailure)
        }
    }

    private fun fetchSuccess(profile: ProfileUiModel) {
        updateProfile(DataState.Success(profile))
    }

    private fun fetchFailure(throwable: Throwable) {
        // Profile failures only update state; no effect is sent.
        updateProfile(DataState.Error(throwable.message.orEmpty()))
    }

    private fun updateProfile(profile: DataState<ProfileUiModel>) {
        _state.update { it.copy(profile = profile) }
    }

    // A failed app setting request is ignored; only a successful one updates the support number
    private fun fetchSupportPhoneNumber() {
        viewModelScope.launch {
            generalRepository.fetchAppSetting().onSuccess { appUiModel ->
                _state.update {
                    it.copy(supportPhoneNumber = appUiModel.onbSupportNumber)
                }
            }
        }
    }

    private fun fetchAccountEditGrantHandler(accountUuid: String) {
        viewModelScope.launch {
            bankRepository.fetchAccountEditGrantHandler(accountUuid)
                .onSuccess {
                    // On success, the returned value is sent as an external-link effect. On
                    // failure, it goes through the shared HTTP error handling.
                    _effect.send(BankAccountContract.Effect.GoToExternalLink(it))
                }
                .onFailure { onApiCallFailure(it) }
        }
    }

    private suspend fun onApiCallFailure(ex: Throwable) {
        // handleHttpException chooses the branch. The unauthorized branch sends a
        // navigate-to-login effect, and every other case sends a message effect with the
        // exception's message, which may be null.
        handleHttpException(ex, onUnauthorizedException = {
            _effect.send(BankAccountContract.Effect.OnNavigateToLogin)
        }, onOtherException = {
            _effect.send(BankAccountContract.Effect.OnDisplayMessage(ex.message))
        })
    }


}
