/*
 * Drives the screen for choosing a transfer destination. It covers manual card or IBAN entry with
 * an automatic inquiry once the number reaches full length, loading, searching, adding and
 * deleting popular accounts, and fetching IBAN transfer types. Every UI action enters through
 * event(), which hands off to private helpers that write into one MutableStateFlow<State> by
 * copying it. Network calls run in viewModelScope and move their state field through Loading and
 * then Success or Error. Failures also reach onApiCallFailure, which sends one-shot effects
 * through a Channel, while inquiryJob makes a newer inquiry cancel an older one.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.designSystem.helper.convertPersianToEnglishNumbers
import com.welnovik.designSystem.helper.withIbanPrefix
import com.welnovik.domain.repository.bank.BankRepository
import com.welnovik.domain.repository.bank.model.IbanTransactionTypesItemUiModel
import com.welnovik.domain.repository.bank.model.InquiryDestinationAccountUiModel
import com.welnovik.domain.repository.bank.model.PopularAccountItemUiModel
import com.welnovik.domain.usecase.core.validation.Validator
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel.DestinationAccountContract.Effect
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel.DestinationAccountContract.Event
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel.DestinationAccountContract.State
import com.welnovik.mobile_ui.bank.di.IbanValidatorQualifier
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DestinationAccountViewModel @Inject constructor(
    private val bankRepository: BankRepository,
    @IbanValidatorQualifier private val ibanValidator: Validator<String>
) : ViewModel(), DestinationAccountContract {

    /**
     * Every write goes through update { copy } so that concurrent coroutines each apply their
     * change atomically and no field set by one is lost to another.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State.EMPTY)
    override val state: StateFlow<State> = _state.asStateFlow()

    /**
     * The default channel has no buffer, so send suspends until the screen collects it, and
     * receiveAsFlow delivers each effect to only one collector.
     */
    private val effectChannel: Channel<Effect> = Channel<Effect>()
    override val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    /**
     * Holds the running inquiry so that the next inquiry can cancel it before a stale result
     * overwrites the newer one.
     */
    private var inquiryJob: Job? = null

    override fun event(event: Event) {
        when (event) {

            is Event.OnInsertAccountNumberChanged -> {
                val raw = event.accountNumber
                // Only digits are kept, so "6037-9912" becomes "60379912" and any "IR" letters are
                // dropped; submitNewPopularAccount adds "IR" back for IBANs.
                val nextValue = raw.filter { it.isDigit() }
                val maxLength = when (event.entryType) {
                    is TransactionType.IBAN -> MAX_IBAN_NUMBER_LENGTH
                    is TransactionType.CARD -> MAX_CARD_NUMBER_LENGTH
                }
                // The previous value must be read before updateInsertDestinationAccount runs, or
                // the delete check would compare the new value with itself.
                val pervValue = _state.value.insertAccountNumber
                handleDeleteButtonPressInInsertDestinationAccount(pervValue, nextValue, maxLength)
                updateInsertDestinationAccount(nextValue, maxLength)

                // Auto inquiry
                handleAutoInquiryDestinationAccount(nextValue, maxLength, event.entryType.name)
            }

            is Event.OnFetchPopularDestinationAccounts -> {
                fetchPopularAccounts(event.type)
            }

            is Event.OnSearchQueryChanged -> {
                // Persian digits are converted so that the query can match the numbers stored in
                // the popular accounts.
                val numericQuery = event.query.convertPersianToEnglishNumbers()
                _state.update { it.copy(searchQuery = numericQuery) }
                handleUpdatePopularAccountsByQuery(numericQuery)
            }

            is Event.OnTanIndexChanged -> {
                _state.update { it.copy(currentTab = event.index) }
            }

            is Event.OnSetDestinationAccountContentMode -> {
                _state.update { it.copy(screenContentMode = event.mode) }
            }

            is Event.OnResetInsertAccountManuallyInput -> onResetInsertAccountManuallyInput()

            is Event.OnResetInquiryDestinationAccount -> {
                _state.update { it.copy(inquiryDestinationAccountInfo = DataStateEmpty.Empty) }
            }

            is Event.OnToggleAddToPopularAccountsModal ->
                updateShowAddToPopularAccountsModal(event.show)

            is Event.OnToggleIbanTypeListModal ->
                updateShowIbanTypeListModalsModal(event.show)

            is Event.OnToggleDeletePopularAccountsModal -> {
                // The item is stored together with the modal flag so that a later delete
                // confirmation knows which account to remove.
                _state.update {
                    it.copy(
                        showDeletePopularAccountsModal = event.show,
                        selectedPopularAccountForDelete = event.popItem
                    )
                }
            }

            is Event.OnInquiryAccountNumber ->
                inquiryDestinationAccount(event.accountNumber, event.entryType.name)

            is Event.OnAddNewPopularAccount ->
                submitNewPopularAccount(event.accountNumber, event.entryType.name)

            is Event.FetchIbanTransferTypes -> {
                val amount = event.amount
                // A null IBAN stays null, which skips validation in fetchIbanTypeList and sends an
                // empty string instead.
                val ibanQuery = event.iban?.withIbanPrefix()
                fetchIbanTypeList(amount, ibanQuery)
            }

            is Event.OnDeletePopularAccount -> {
                deletePopularAccount(event.accountId, event.entryType.name)
            }
        }
    }

    private fun updateInsertDestinationAccount(
        nextValue: String,
        maxLength: Int
    ) {
        // Input longer than the limit is ignored and the stored value stays as it was; for
        // example, 17 pasted card digits leave the previous value in place.
        if (nextValue.length <= maxLength) {
            _state.update { it.copy(insertAccountNumber = nextValue) }
        }
    }

    private fun handleAutoInquiryDestinationAccount(
        nextValue: String,
        maxLength: Int,
        entryType: String
    ) {
        // The inquiry runs only at exactly the limit, such as on the 16th card digit. Sending the
        // same full value again starts a new inquiry and cancels the earlier one.
        if (nextValue.length == maxLength) {
            inquiryDestinationAccount(nextValue, entryType)
        }
    }

    private fun handleDeleteButtonPressInInsertDestinationAccount(
        pervValue: String,
        nextValue: String,
        maxLength: Int
    ) {
        // This is true when a full-length value gets shorter, such as 16 to 15 digits. It is
        // computed the same way for IBAN entry.
        val isCardDeletePressed =
            pervValue.length == maxLength && nextValue.length < pervValue.length
        val hasPrevInquiry = _state.value.inquiryDestinationAccountInfo is DataStateEmpty.Success

        // Only a Success result is cleared, so a Loading or Error inquiry state is left as it is.
        if (isCardDeletePressed && hasPrevInquiry) {
            _state.update { it.copy(inquiryDestinationAccountInfo = DataStateEmpty.Empty) }
        }
    }

    /**
     * Clears both the typed number and the inquiry result in one update, so the screen never shows
     * a result for an empty field.
     */
    private fun onResetInsertAccountManuallyInput() {
        _state.update {
            it.copy(
                insertAccountNumber = "",
                inquiryDestinationAccountInfo = DataStateEmpty.Empty
            )
        }
    }

    private fun handleUpdatePopularAccountsByQuery(query: String) {
        val currentState = _state.value.popularAccounts
        // Until popular accounts have loaded, the query is only stored and no filtering happens.
        if (currentState !is DataState.Success) return
        val filteredList = currentState.data.filterByQuery(query)
        updateFilteredPopularAccounts(filteredList)
    }

    private fun updateIbanTypeList(ibanTypeList: DataState<ImmutableList<IbanTransactionTypesItemUiModel>>) {
        _state.update {
            it.copy(
                ibanTypeList = ibanTypeList
            )
        }
    }

    private fun fetchIbanTypeList(amount: String, iban: String?) {
        viewModelScope.launch {
            // An invalid IBAN returns before Loading is set, so ibanTypeList keeps its previous
            // value.
            if (iban != null && !ibanValidator.isValid(iban)) return@launch

            updateIbanTypeList(DataState.Loading)
            bankRepository.fetchIbanTransactionTypes(amount, iban.orEmpty())
                .onSuccess { items ->
                    val sorted = items
                        .sortedBy { it.priority }
                        .toImmutableList()
                    // The list is sorted by ascending priority; sortedBy is stable, so equal
                    // priorities keep the repository's order.
                    updateIbanTypeList(DataState.Success(sorted))
                }
                .onFailure { ex ->
                    updateIbanTypeList(DataState.Error(ex.message.orEmpty()))
                }
        }
    }

    private fun updateInquiryDestinationAccount(referral: DataStateEmpty<InquiryDestinationAccountUiModel>) {
        _state.update {
            it.copy(
                inquiryDestinationAccountInfo = referral
            )
        }
    }

    private fun inquiryDestinationAccount(accountNumber: String, entryType: String) {
        inquiryJob?.cancel()
        // The new job starts by setting Loading, and that replaces any result left from the
        // cancelled job.
        inquiryJob = viewModelScope.launch {
            updateInquiryDestinationAccount(DataStateEmpty.Loading)
            // ensureActive throws if this job was cancelled while the repository call was running,
            // so a superseded result is never written to state.
            bankRepository.inquiryDestinationAccount(accountNumber, entryType)
                .also { ensureActive() }
                .onSuccess { result ->
                    updateInquiryDestinationAccount(DataStateEmpty.Success(result))
                }.onFailure { ex ->
                    updateInquiryDestinationAccount(DataStateEmpty.Error(ex.message.orEmpty()))
                    // The effect is sent from its own coroutine, so this job can finish even while
                    // the suspending send waits for a collector.
                    viewModelScope.launch { onApiCallFailure(ex) }
                }
        }
    }

    private fun updatePopularAccounts(popularAccounts: DataState<ImmutableList<PopularAccountItemUiModel>>) {
        _state.update {
            it.copy(
                popularAccounts = popularAccounts
            )
        }
    }

    private fun fetchPopularAccounts(transferMoneyType: String) {
        viewModelScope.launch {
            updatePopularAccounts(DataState.Loading)
            bankRepository.fetchPopularAccounts(transferMoneyType)
                .onSuccess { items ->
                    val immutable = items.toImmutableList()
                    updatePopularAccounts(DataState.Success(immutable))
                    updateFilteredPopularAccounts(immutable)
                }
                .onFailure { ex ->
                    updatePopularAccounts(DataState.Error(ex.message.orEmpty()))
                    viewModelScope.launch { onApiCallFailure(ex) }
                }
        }
    }

    private fun updateFilteredPopularAccounts(filteredPopularAccounts: ImmutableList<PopularAccountItemUiModel>) {
        _state.update {
            it.copy(
                filteredPopularAccounts = filteredPopularAccounts
            )
        }
    }

    private fun updateNewPopularAccount(newPopularAccount: DataStateEmpty<PopularAccountItemUiModel>) {
        _state.update {
            it.copy(
                submitNewPopularAccountRequest = newPopularAccount
            )
        }
    }

    private fun submitNewPopularAccount(
        accountNumber: String,
        entryType: String,
    ) {
        viewModelScope.launch {
            updateNewPopularAccount(DataStateEmpty.Loading)
            // IBAN digits are given the "IR" prefix, so "1234…" is sent as "IR1234…"; card numbers
            // are sent unchanged.
            val number = if (entryType == TransactionType.IBAN().name) {
                "IR${accountNumber}"
            } else {
                accountNumber
            }
            bankRepository.submitNewPopularAccount(number, entryType)
                .onSuccess { result ->
                    updateNewPopularAccount(DataStateEmpty.Success(result))
                    // fetchPopularAccounts starts its own coroutine, so the refresh runs alongside
                    // the modal close and input reset that follow.
                    fetchPopularAccounts(transferMoneyType = entryType)
                    // Closing the modal also empties insertAccountNumber, and the next line clears
                    // the inquiry result as well.
                    updateShowAddToPopularAccountsModal(false)
                    onResetInsertAccountManuallyInput()
                }.onFailure { ex ->
                    updateNewPopularAccount(DataStateEmpty.Error(ex.message.orEmpty()))
                    viewModelScope.launch { onApiCallFailure(ex) }
                }
        }
    }

    /**
     * Deleting sets no loading state. A success triggers a full refetch for the same entry type,
     * and a failure only sends an effect.
     */
    private fun deletePopularAccount(id: Int, entryType: String) {
        viewModelScope.launch {
            bankRepository.deletePopularAccount(id)
                .onSuccess {
                    fetchPopularAccounts(entryType)
                }
                .onFailure { ex ->
                    viewModelScope.launch { onApiCallFailure(ex) }
                }
        }
    }

    /**
     * insertAccountNumber is cleared both when the modal opens and when it closes, so the modal
     * always starts with empty input.
     */
    private fun updateShowAddToPopularAccountsModal(show: Boolean) {
        _state.update {
            it.copy(
                insertAccountNumber = "",
                showAddToPopularAccountsModal = show
            )
        }
    }

    private fun updateShowIbanTypeListModalsModal(show: Boolean) {
        _state.update {
            it.copy(
                showIbanModal = show
            )
        }
    }

    /**
     * handleHttpException picks a callback: an unauthorized failure sends a navigate-to-login
     * effect, and any other failure sends the exception message for display.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(ex,
            onUnauthorizedException = { effectChannel.send(Effect.OnNavigateToLogin) },
            onOtherException = {
                effectChannel.send(Effect.OnDisplayMessage(ex.message))
            }
        )
    }

    /**
     * The match is a case-sensitive substring check on any of three fields. An empty query keeps
     * every item because contains("") is true, and "0912" matches any account whose favValue
     * includes those digits.
     */
    private fun ImmutableList<PopularAccountItemUiModel>.filterByQuery(
        query: String
    ): ImmutableList<PopularAccountItemUiModel> = this.filter {
        it.favValue.contains(other = query) ||
                it.fullName.contains(query) ||
                it.bankName.contains(query)
    }.toImmutableList()
}

/**
 * These are the digit counts at which input stops growing and the automatic inquiry runs, for card
 * and IBAN entry respectively.
 */
const val MAX_CARD_NUMBER_LENGTH = 16
const val MAX_IBAN_NUMBER_LENGTH = 24
