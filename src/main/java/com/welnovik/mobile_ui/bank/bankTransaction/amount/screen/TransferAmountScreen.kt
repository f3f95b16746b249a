/*
 * Compose screen where the user enters the amount for a money transfer by IBAN or by card. It
 * reads account, balance and transfer type from a caller-supplied BankAccountViewModel, and reads
 * the typed amount from a TransferAmountViewModel. TransferAmountRoute applies the transfer type
 * and loads account data if needed. It renders nothing until that data is a Success, then loads
 * the balance and hands state and callbacks to TransferAmountScreen. Each keystroke goes to the
 * amount view model together with the available balance. The resulting TextInputEntry drives the
 * error and words messages under the field and whether the confirm button is enabled. Confirming
 * stores the amount in the bank account view model before navigating to destination selection.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.amount.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.helper.formatBankCardNumber
import com.welnovik.designSystem.helper.toTomanInWords
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldInputType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bank.model.BalanceUiModel
import com.welnovik.domain.repository.bank.model.BankAccountUiModel
import com.welnovik.domain.usecase.core.validation.MoneyTransferValidation
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.bankTransaction.amount.viewModel.TransferAmountContract
import com.welnovik.mobile_ui.bank.bankTransaction.amount.viewModel.TransferAmountViewModel
import com.welnovik.mobile_ui.bank.common.component.WelnovikCardInfo
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountContract
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import com.welnovik.app.R

// Main Route composable
@Composable
fun TransferAmountRoute(
    viewModel: TransferAmountViewModel = hiltViewModel(),
    bankAccountViewModel: BankAccountViewModel,
    type: String?,
    onNavigateToBank: () -> Unit,
    onBack: () -> Unit,
    onNavigateToSelectDestinationAccount: () -> Unit,
) {
    WelnovikStatusBar(gray_12)
    // use splits each view model into its state, a second component not used here, and an event
    // dispatcher. bankAccountViewModel is supplied by the caller, unlike viewModel, which defaults
    // to hiltViewModel().
    val (state, _, dispatcher) = use(viewModel = viewModel)
    val (bankAccountState, _, bankAccountDispatcher) = use(viewModel = bankAccountViewModel)
    // Apply the transfer type and fetch account info
    LaunchedEffect(Unit) {
        // A null type leaves the stored transfer type unchanged. Any other string is converted by
        // TransactionType.fromString before it is stored.
        if (type != null) {
            bankAccountDispatcher(
                BankAccountContract.Event.SetMoneyTransferType(TransactionType.fromString(type))
            )
        }
        // Account data is fetched only when it is not already a Success, so an account list that
        // was loaded earlier is reused. This check reads the state captured when the effect
        // started.
        if (bankAccountState.accountWithOnb !is DataState.Success) {
            bankAccountDispatcher(
                BankAccountContract.Event.FetchAccountWithOnbAndBankPromotion
            )
        }
    }


    // Wait for account data to be loaded to render UI
    if (bankAccountState.accountWithOnb !is DataState.Success) return

    // The early return above makes the account data a Success here. firstOrNull gives null when the
    // account list is empty, and the screen then shows the no-account view instead of the form.
    val bankAccountInfo =
        bankAccountState.accountWithOnb.data.accounts.firstOrNull()
    // This effect sits after the early return, so it enters composition only once account data has
    // loaded. Because it is keyed on Unit, later recompositions do not repeat the visit event or
    // the balance fetch.
    LaunchedEffect(Unit) {
        dispatcher(
            TransferAmountContract.Event.SubmitVisitEvent(bankAccountState.currentBankTransactionData.type)
        )
        // The balance fetch needs the account's UUID. With an empty account list no fetch is made
        // and the no-account view is shown instead.
        if (bankAccountState.balance !is DataState.Success && bankAccountInfo != null) {
            bankAccountDispatcher(
                BankAccountContract.Event.FetchBalance(bankAccountInfo.accountUuid)
            )
        }

    }


    // onAmountChanged sends the available balance for validation when it is loaded, and 0L
    // otherwise. For example, typing while the balance is still loading sends 0L with the new
    // text. onButtonClick reads state.amount.value from the latest composition, so the stored
    // amount is the one currently shown in the field.
    TransferAmountScreen(
        accountInfo = bankAccountInfo,
        balance = bankAccountState.balance,
        showBalance = bankAccountState.showBalance,
        transactionType = bankAccountState.currentBankTransactionData.type,
        amount = state.amount,
        onAmountChanged = { amount ->
            dispatcher(
                TransferAmountContract.Event.OnAmountChanged(
                    if (bankAccountState.balance is DataState.Success) bankAccountState.balance.data.availableBalance else 0L,
                    amount
                )
            )
        },
        onBack = onBack,
        onNavigateToBank = onNavigateToBank,
        onButtonClick = {
            dispatcher(TransferAmountContract.Event.OnAmountConfirmClickEvent)
            bankAccountDispatcher(
                BankAccountContract.Event.SetMoneyTransferAmount(
                    state.amount.value
                )
            )
            onNavigateToSelectDestinationAccount()
        },
        onToggleShowBalance = {
            bankAccountDispatcher(
                BankAccountContract.Event.OnToggleShowBalance
            )
        },
        onRefreshBalance = {
            if (bankAccountInfo != null) {
                // Unlike the load after the first render, a manual refresh fetches even when a
                // balance is already a Success.
                bankAccountDispatcher(
                    BankAccountContract.Event.FetchBalance(bankAccountInfo.accountUuid)
                )
            }
        }
    )
}


// Main Screen composable
@Composable
fun TransferAmountScreen(
    accountInfo: BankAccountUiModel?,
    balance: DataState<BalanceUiModel>,
    showBalance: Boolean,
    transactionType: TransactionType,
    amount: TextInputEntry,
    onAmountChanged: (String) -> Unit,
    onBack: () -> Unit,
    onNavigateToBank: () -> Unit,
    onButtonClick: () -> Unit,
    onToggleShowBalance: () -> Unit,
    onRefreshBalance: () -> Unit,
) {
    // The title depends only on the transfer type, so IBAN and card transfers share this screen.
    val screenTitle = getScreenTitle(transactionType)
    // imePadding keeps the bottom bar above the soft keyboard. The confirm button exists only when
    // there is an account. It is enabled only for a non-blank amount without an error flag, so a
    // blank field or a flagged amount disables it.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            WelnovikTopBar(
                title = screenTitle, rightIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                onRightIconClick = onBack,
                backgroundColor = gray_12
            )
        },
        bottomBar = {
            if (accountInfo != null)
                WelnovikBottomButton(
                    text = stringResource(id = R.string.transfer_amount_button_text),
                    onClick = onButtonClick,
                    backgroundColor = Color.White,
                    textColor = gray_12,
                    enabled = amount.value.isNotBlank() && !amount.hasError
                )

        }, containerColor = gray_12
    ) {
        // With no account, the content returns right after the error view, and the bottom bar is
        // already hidden, so no amount can be entered or confirmed.
        if (accountInfo == null) {
            NoAccountFoundErrorView(transactionType, onNavigateToBank)
            return@Scaffold
        }
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .background(gray_12)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // IBAN transfers show the account number. Card transfers show the card number
            // formatted by formatBankCardNumber, or null when the account has no card number.
            WelnovikCardInfo(
                null,
                cardId = R.drawable.img_card_fade,
                balance = balance,
                cardNumber = if (transactionType is TransactionType.IBAN) accountInfo.accountNumber else accountInfo.cardNumber?.let {
                    it.formatBankCardNumber()
                },
                showBalance = showBalance,
                false,
                true,
                onToggleShowBalance = onToggleShowBalance,
                onRefreshBalance = onRefreshBalance
            )
            // The keyboard Done action calls the same confirm handler as the bottom button, under
            // the same condition that enables that button. That
            // handler records the amount in the shared view model and navigates to destination
            // selection.
            InsertAmountSection(
                amount = amount,
                onAmountChanged = onAmountChanged,
                onInsertAmountIsDone = {
                    if (amount.value.isNotBlank() && !amount.hasError) onButtonClick()
                },
                modifier = Modifier.padding(top = 16.dp)
            )


        }
    }
}

/**
 * Shown in place of the amount form when the account list is empty. It explains that this transfer
 * type needs an account and offers a button that calls onNavigateToBank.
 */
@Composable
private fun NoAccountFoundErrorView(
    transactionType: TransactionType,
    onNavigateToBank: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WelnovikIcon(
            icon = R.drawable.ic_card_slash,
            tint = gray,
            modifier = Modifier.size(120.dp)
        )
        // The no-account message is a format string whose placeholder is filled with the title for
        // the current transfer type.
        Text(
            text = stringResource(R.string.transfer_amount_no_account_error).format(
                getScreenTitle(
                    transactionType
                )
            ),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.labelLarge
        )

        WelnovikButton(
            text = stringResource(R.string.bank_onboarding_intro_title),
            onClick = onNavigateToBank,
            type = WelnovikButtonType.Fill
        )
    }
}

/**
 * The when has no else branch, so it must cover every TransactionType subtype. A new subtype needs
 * its own title string here.
 */
@Composable
private fun getScreenTitle(transactionType: TransactionType): String {
    return stringResource(
        id =
            when (transactionType) {
                is TransactionType.IBAN -> R.string.transfer_amount_title_iban
                is TransactionType.CARD -> R.string.transfer_amount_title_card
            }
    )
}

/**
 * Amount input field. It takes the current entry and forwards edits and the keyboard Done action
 * to the caller, which decides when Done may confirm.
 */
@Composable
fun InsertAmountSection(
    amount: TextInputEntry,
    onAmountChanged: (String) -> Unit,
    onInsertAmountIsDone: () -> Unit,
    modifier: Modifier,
) {
    // The field uses a numeric keyboard with a Done action. hasError comes straight from the
    // entry, and the messages under the field come from getInsertAmountMessage.
    WelnovikTextField(modifier = modifier,value = amount.value,
        onValueChange = onAmountChanged,
        entryType = WelnovikTextFieldInputType.PRICE,
        placeholder = stringResource(R.string.transfer_amount_input_title),
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { onInsertAmountIsDone() }
        ),
        trailingTextId = R.string.rial,
        hasError = amount.hasError,
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = gray4,
            fontWeight = FontWeight.Bold,
            fontFamily = numberFont
        ),
        messages = getInsertAmountMessage(amount),
        borderColor = gray_2,
        inputBackgroundColor = gray_12,
    )
}

@Composable
private fun getInsertAmountMessage(amount: TextInputEntry): ImmutableList<WelnovikTextFieldMessageItem> {
    // Builds the messages under the amount field in a fixed order: at most one error message
    // first, then at most one plain message.
    val messages = mutableListOf<WelnovikTextFieldMessageItem>()

    // Only the first error decides the text. GreaterThanBalance and LessThanMin get their own
    // messages, and any other validation error gets the generic invalid-amount message. If
    // hasError is true but the errors list is empty, no error text is added.
    if (amount.hasError && amount.errors.isNotEmpty()) {
        val messageId = when (amount.errors.first()) {
            MoneyTransferValidation.GreaterThanBalance -> R.string.bank_transfer_money_flow_amount_more_than_balance_error_message

            MoneyTransferValidation.LessThanMin -> R.string.bank_transfer_money_flow_amount_low_amount_error_message

            else -> R.string.bank_transfer_money_flow_amount_not_valid_error_message
        }
        messages.add(
            WelnovikTextFieldMessageItem(
                text = stringResource(messageId),
                iconId = null,
                type = TextFieldMessageType.ERROR,
            )
        )
    }
    // A non-blank value also shows its amount in words as a plain message after any error. For
    // example, a non-blank value whose first error is LessThanMin yields two items: the low-amount
    // error, then the words.
    if (amount.value.isNotBlank()) {

        messages.add(
            WelnovikTextFieldMessageItem(
                text = amount.value.toTomanInWords(),
                iconId = null,
                type = TextFieldMessageType.MESSAGE
            )
        )
    }
    return messages.toImmutableList()
}

@Composable
fun TransferAmountScreenPrev() {
    PreviewWrapper {
    }
}
