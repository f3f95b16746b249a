/*
 * Defines the contract between the destination-account screen and its view model: one immutable
 * State snapshot, the Event inputs the screen sends in, and the Effect outputs it receives. The
 * view model starts from State.EMPTY, handles Events by producing new State values, and emits
 * Effects to show a message or navigate to login. Remote results are wrapped in DataState or
 * DataStateEmpty so the UI can tell loading, empty and loaded data apart.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.welnovik.domain.repository.bank.model.IbanTransactionTypesItemUiModel
import com.welnovik.domain.repository.bank.model.InquiryDestinationAccountUiModel
import com.welnovik.domain.repository.bank.model.PopularAccountItemUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.model.DestinationAccountContentMode
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The three nested types are the generic arguments of UnidirectionalViewModel, so an
 * implementation must accept exactly these Events and expose these States and Effects.
 */
interface DestinationAccountContract :
    UnidirectionalViewModel<DestinationAccountContract.Event, DestinationAccountContract.Effect, DestinationAccountContract.State> {

    /**
     * Every field is a val, so any change means producing a new copy of the whole snapshot.
     * filteredPopularAccounts is held as its own field, separate from popularAccounts and
     * searchQuery.
     */
    data class State(
        val insertAccountNumber: String,
        val inquiryDestinationAccountInfo: DataStateEmpty<InquiryDestinationAccountUiModel>,
        val popularAccounts: DataState<ImmutableList<PopularAccountItemUiModel>>,
        val ibanTypeList: DataState<ImmutableList<IbanTransactionTypesItemUiModel>>,
        val searchQuery: String,
        val filteredPopularAccounts: ImmutableList<PopularAccountItemUiModel>,
        val currentTab: Int,
        val screenContentMode: DestinationAccountContentMode,
        val showAddToPopularAccountsModal: Boolean,
        val showIbanModal: Boolean,
        val showDeletePopularAccountsModal: Boolean,
        val submitNewPopularAccountRequest: DataStateEmpty<PopularAccountItemUiModel>,
        val selectedPopularAccountForDelete: PopularAccountItemUiModel?,
    ) {

        companion object {

            /**
             * In this starting snapshot both remote lists are Loading rather than empty, so the
             * screen starts out in a loading state. The inquiry and the submit request are Empty,
             * tab 0 and the popular-account list mode are selected, all three modals are closed,
             * and no account is chosen for deletion.
             */
            val EMPTY = State(
                insertAccountNumber = "",
                inquiryDestinationAccountInfo = DataStateEmpty.Empty,
                popularAccounts = DataState.Loading,
                ibanTypeList = DataState.Loading,
                searchQuery = "",
                filteredPopularAccounts = persistentListOf(),
                currentTab = 0,
                screenContentMode = DestinationAccountContentMode.POPULAR_ACCOUNT_LIST,
                showAddToPopularAccountsModal = false,
                showIbanModal = false,
                showDeletePopularAccountsModal = false,
                submitNewPopularAccountRequest = DataStateEmpty.Empty,
                selectedPopularAccountForDelete = null,
            )
        }
    }

    @Stable
    sealed interface Event {
        @Immutable
        data object OnResetInquiryDestinationAccount : Event

        @Immutable
        data object OnResetInsertAccountManuallyInput : Event

        @Immutable
        data class OnFetchPopularDestinationAccounts(val type: String) : Event

        @Immutable
        data class OnSearchQueryChanged(val query: String) : Event

        @Immutable
        data class OnInquiryAccountNumber(
            val accountNumber: String,
            val entryType: TransactionType
        ) : Event

        @Immutable
        data class OnDeletePopularAccount(
            val accountId: Int,
            val entryType: TransactionType
        ) : Event

        @Immutable
        data class OnInsertAccountNumberChanged(
            val accountNumber: String,
            val entryType: TransactionType
        ) : Event


        @Immutable
        data class OnTanIndexChanged(val index: Int) : Event


        @Immutable
        data class OnSetDestinationAccountContentMode(val mode: DestinationAccountContentMode) :
            Event

        @Immutable
        data class OnToggleAddToPopularAccountsModal(val show: Boolean) : Event

        @Immutable
        data class OnAddNewPopularAccount(
            val accountNumber: String,
            val entryType: TransactionType
        ) : Event

        @Immutable
        data class OnToggleIbanTypeListModal(val show: Boolean) : Event

        /**
         * iban is nullable, so this fetch can be sent with an amount alone.
         */
        @Immutable
        data class FetchIbanTransferTypes(val amount: String, val iban: String?) : Event

        /**
         * popItem is nullable, so the same event can both open the delete modal for an account and
         * close it without one.
         */
        data class OnToggleDeletePopularAccountsModal(
            val show: Boolean,
            val popItem: PopularAccountItemUiModel?,
        ) :
            Event
    }

    sealed interface Effect {
        /**
         * message is nullable, so the effect can be sent even when no text is available.
         */
        @Immutable
        data class OnDisplayMessage(val message: String?) : Effect

        @Immutable
        data object OnNavigateToLogin : Effect
    }
}
