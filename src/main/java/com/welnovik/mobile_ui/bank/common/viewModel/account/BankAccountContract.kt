/*
 * Declares the bank account screen's contract: the view model takes Event values in, exposes a
 * State snapshot and uses Effect for one-off actions. State keeps a separate DataState slot for
 * each loaded resource (balance, account, promotion, video, profile), so each can be loading,
 * loaded or failed on its own. EMPTY is the starting snapshot.
 */
package com.welnovik.mobile_ui.bank.common.viewModel.account

import com.welnovik.domain.repository.bank.model.AccountWithOnbUiModel
import com.welnovik.domain.repository.bank.model.BalanceUiModel
import com.welnovik.domain.repository.bank.model.BankTransactionUiModel
import com.welnovik.domain.repository.bank.model.IbanTransactionTypesItemUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

/**
 * The type arguments go in the order Event, Effect, State, matching UnidirectionalViewModel's
 * parameters.
 */
interface BankAccountContract :
    UnidirectionalViewModel<BankAccountContract.Event, BankAccountContract.Effect, BankAccountContract.State> {
    /**
     * Effects are one-time actions, kept out of State. Message and link are nullable, so handlers
     * must cope with null.
     */
    sealed interface Effect {
        data class OnDisplayMessage(val message: String?) : Effect
        data class GoToExternalLink(val link: String?) : Effect
        data object OnNavigateToLogin : Effect
    }

    /**
     * Fetch events that target one account carry its accountUuid. The rest use data the view model
     * already holds.
     */
    sealed interface Event {
        data class FetchAccountEditGrantHandlerLink(val accountUuid: String) : Event
        data object FetchAccountWithOnbAndBankPromotion : Event
        data object FetchAccountWithOnb : Event
        data object OnToggleShowBalance : Event
        data class FetchBalance(val accountUuid: String) : Event
        data class SetDestinationAccount(val destinationAccount: DestinationAccountData) :
            Event

        data class SetBankTransactionData(val transaction: BankTransactionUiModel) : Event
        data object ClearCurrentTransaction : Event
        data object ClearAccountState : Event
        data class SetMoneyTransferAmount(val amount: String) : Event
        data class SetMoneyTransferType(val type: TransactionType) : Event
        data class SetIbanType(val ibanType: IbanTransactionTypesItemUiModel) : Event
    }

    /**
     * Immutable snapshot. Changes go through data class copy, so every field must be given.
     */
    data class State(
        val balance: DataState<BalanceUiModel>,
        val accountWithOnb: DataState<AccountWithOnbUiModel>,
        val bankPromotion: DataState<BankPromotionUiModel>,
        val bankPromotionVideo: DataState<VideoUiModel>,
        val profile: DataState<ProfileUiModel>,
        val showBalance: Boolean,
        val currentBankTransactionData: CurrentBankTransactionData,
        val supportPhoneNumber: String
    ) {
        companion object {
            /**
             * Every DataState slot starts as Loading, so the screen shows loading until each fetch
             * ends. showBalance starts true.
             */
            val EMPTY: State = State(
                balance = DataState.Loading,
                accountWithOnb = DataState.Loading,
                bankPromotion = DataState.Loading,
                bankPromotionVideo = DataState.Loading,
                profile = DataState.Loading,
                currentBankTransactionData = CurrentBankTransactionData.EMPTY,
                showBalance = true,
                supportPhoneNumber = ""
            )
        }
    }
}
