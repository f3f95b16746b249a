/*
 * Shows the confirmation step of a bank transfer and ties it to three view models: the transfer
 * confirmation view model for the form, OTP and payment, a timer view model for the OTP countdown,
 * and a shared bank account view model that supplies the source account and the destination data.
 * The route waits until account data is loaded and a first account exists. It then builds
 * remembered callbacks that turn UI actions into events, and it reacts to one-shot effects by
 * navigating, starting the timer or showing a message. The stateless screen draws the card, the
 * transfer details and the add-to-popular checkbox, and it shows the bottom sheet with the OTP and
 * reason form whenever state.showModal is true.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.app.R
import com.welnovik.designSystem.DropDownItemModel
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikCheckbox
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.helper.formatBankCardNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designsystem.R as designsystemR
import com.welnovik.domain.repository.bank.model.BankAccountUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.modal.TransferConfirmationModal
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.screen.component.TransferDataSection
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel.TransferConfirmationContract.Effect
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel.TransferConfirmationContract.Event
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel.TransferConfirmationContract.State
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel.TransferConfirmationViewModel
import com.welnovik.mobile_ui.bank.common.component.WelnovikCardInfo
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountContract
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel
import com.welnovik.mobile_ui.bank.common.viewModel.account.CurrentBankTransactionData
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.common.viewModel.timer.TimerState
import com.welnovik.mobile_ui.common.viewModel.timer.TimerViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

/**
 * Stateful entry point. Beyond the status bar it renders nothing while account data is not a
 * Success or the account list is empty.
 */
@Composable
fun TransferConfirmationRoute(
    viewModel: TransferConfirmationViewModel = hiltViewModel(),
    timerViewModel: TimerViewModel = hiltViewModel(),
    bankAccountViewModel: BankAccountViewModel,
    onBack: () -> Unit,
    onNavigateToTransferReceiptScreen: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    WelnovikStatusBar(color = gray_12)
    val (state, effect, dispatcher) = use(viewModel)

    val (bankAccountState, _, bankAccountDispatcher) = use(bankAccountViewModel)
    val timerState by timerViewModel.timerState.collectAsStateWithLifecycle()

    // Everything below reads accountWithOnb.data, so this check must stay ahead of the derived
    // state.
    if (bankAccountState.accountWithOnb !is DataState.Success) return

    // Uses the first account as the transfer source.
    val sourceAccountInfo by remember {
        derivedStateOf{
            // An empty account list yields null here, and the route stops at the next check.
            bankAccountState.accountWithOnb.data.accounts.firstOrNull()
        }
    }

    sourceAccountInfo ?: return

    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet move only between hidden and fully
    // expanded.
    val confirmationSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // State is a key, so the lambda is rebuilt on each state change and always passes the latest
    // state to toggleConfirmationSheet.
    val onToggleConfirmationSheet:(Boolean) -> Unit  = remember(scope , state, confirmationSheetState, dispatcher) {

        { show ->
            scope.launch {
                toggleConfirmationSheet(state, confirmationSheetState)
            }.invokeOnCompletion {
                // invokeOnCompletion runs when the launched job ends, whether normally or by
                // cancellation, so the modal flag is dispatched only after toggleConfirmationSheet
                // has returned or been cancelled.
                dispatcher(Event.OnToggleModal(show))
            }
        }
    }


    // Timer length comes from the resend response, for example expireSeconds = 90 starts a 90
    // second countdown, while a loading or failed response gives 120.
    val onTimeStart: () -> Unit = remember(state, timerViewModel) {
        {
            // Falls back to 120 seconds when no resend response is available
            val duration = when (val resendOtp = state.resendOtp) {
                is DataStateEmpty.Success -> resendOtp.data.expireSeconds
                else -> 120
            }
            timerViewModel.startTimer(duration)
        }
    }


    // OnSuccessfulPayment stores the completed transaction in the shared bank account view model
    // before navigating, so the data is set before the receipt screen is shown.
    effect.collectInLaunchedEffect { effect ->
        when (effect) {
            is Effect.OnSuccessfulPayment -> {
                bankAccountDispatcher(BankAccountContract.Event.SetBankTransactionData(effect.transaction))
                onNavigateToTransferReceiptScreen()
            }
            is Effect.OnStartOtpTimer -> {
                // Runs onTimeStart from the latest composition, so it reads the resendOtp that
                // state held when that lambda was remembered.
                onTimeStart()
            }
            is Effect.OnDisplayMessage -> onDisplayMessage(
                SnackbarMessage(effect.message)
            )
            is Effect.OnNavigateToLogin -> onNavigateToLogin()
        }
    }

    // Keyed on Unit, so this runs once each time the route enters composition. The reason list is
    // fetched only when it is not already a Success, so a kept view model does not fetch it again.
    LaunchedEffect(key1 = Unit) {
        val initialDataIsReady = state.transferReasonList is DataState.Success

        if (!initialDataIsReady) {
            dispatcher(Event.FetchTransactionReasonList)
        }
    }


    // Destination details come from the shared bank account view model, not from this screen's
    // view model.
    val currentBankTransactionData = bankAccountState.currentBankTransactionData

    // Gives the screen a non-null BankAccountUiModel parameter.
    val bankAccountInfo = sourceAccountInfo ?: return

    // These handlers are keyed only on dispatcher, so the screen gets the same lambda instances
    // across recompositions.
    val onAddToPopularCheckedChange = remember(dispatcher) {
        { dispatcher(Event.OnToggleAddToPopularCheckBox) }
    }

    val onDropDownReasonItemClick = remember(dispatcher) {
        { item: DropDownItemModel -> dispatcher(Event.OnTransferReasonChanged(item)) }
    }

    val onTransferIdChanged = remember(dispatcher) {
        { text: String -> dispatcher(Event.OnTransferIdChanged(text)) }
    }

    val onOtpCodeChanged = remember(dispatcher) {
        { password: String -> dispatcher(Event.OnOtpCodeChanged(password)) }
    }

    // State is a key, so the OTP in state.otpCode.value is the one from the latest recomposition
    // when the button is pressed.
    val onPaymentClick: () -> Unit = remember(dispatcher, bankAccountViewModel, state) {
        {
            val isPaymentNeedReason = bankAccountViewModel.isPaymentNeedReason()

            // When the source account has no uuid the click does nothing. Otherwise the payment
            // event is sent first and the OTP-verified click event second.
            sourceAccountInfo?.accountUuid?.let { sourceAccountUuid ->
                dispatcher(
                    Event.OnPaymentClick(
                        paymentNeedReason = isPaymentNeedReason,
                        accountNumber = sourceAccountUuid,
                        otp = state.otpCode.value
                    )
                )
                dispatcher(Event.OnBankTransferOTPVerifiedClickEvent)
            }
        }
    }

    // bankAccountState is a key, so the destination data sent with the request is current.
    val onRequestOtpClick: () -> Unit = remember(timerViewModel, dispatcher, bankAccountViewModel, bankAccountState) {
        {
            // The running countdown is cleared before a new code is requested. A new countdown
            // starts only when the view model emits OnStartOtpTimer.
            timerViewModel.resetTimer()

            // The need for a reason is asked of the shared view model at click time, not once at
            // composition.
            var isPaymentNeedReason =  bankAccountViewModel.isPaymentNeedReason()
            sourceAccountInfo?.accountUuid?.let { sourceAccountUuid ->
                dispatcher(
                    Event.OnRequestOtpClick(
                        paymentNeedReason = isPaymentNeedReason,
                        sourceAccountUUID = sourceAccountUuid,
                        destinationAccountData = bankAccountState.currentBankTransactionData,
                    )
                )
            }
        }
    }

    // The main button asks for the sheet to open first and then dispatches the verified-click
    // event.
    val onButtonClick = remember(onToggleConfirmationSheet, dispatcher) {
        {
            onToggleConfirmationSheet(true)
            dispatcher(Event.OnBankTransferVerifiedClickEvent)
        }
    }



    TransferConfirmationScreen(
        sheetState = confirmationSheetState,
        bankAccountInfo = bankAccountInfo,
        transferData = currentBankTransactionData,
        state = state,
        timerState = timerState,
        onAddToPopularCheckedChange = onAddToPopularCheckedChange,
        onDropDownReasonItemClick = onDropDownReasonItemClick,
        onTransferIdChanged = onTransferIdChanged,
        onOtpCodeChanged = onOtpCodeChanged,
        onBack = onBack,
        onToggleConfirmationModal = onToggleConfirmationSheet,
        onPaymentClick = onPaymentClick,
        onButtonClick = onButtonClick,
        onRequestOtpCodeClick = onRequestOtpClick,
    )

}

/**
 * Stateless renderer: every change goes out through the callbacks, and the sheet's visibility
 * follows state.showModal.
 */
@Composable
fun TransferConfirmationScreen(
    sheetState: SheetState,
    bankAccountInfo: BankAccountUiModel,
    transferData: CurrentBankTransactionData,
    state: State,
    timerState: TimerState,
    onAddToPopularCheckedChange: () -> Unit,
    onDropDownReasonItemClick: (DropDownItemModel) -> Unit,
    onTransferIdChanged: (String) -> Unit,
    onOtpCodeChanged: (String) -> Unit,
    onBack: () -> Unit,
    onToggleConfirmationModal: (Boolean) -> Unit,
    onPaymentClick: () -> Unit,
    onButtonClick: () -> Unit,
    onRequestOtpCodeClick:() -> Unit,
) {
    // The title string is chosen by the transfer type, with one for IBAN and one for CARD.
    val screenTitle = stringResource(
        id = when (transferData.type) {
            is TransactionType.IBAN -> R.string.transfer_amount_title_iban
            is TransactionType.CARD -> R.string.transfer_amount_title_card
        }
    )

    val transferTypeText = stringResource(
        id = when (transferData.type) {
            is TransactionType.IBAN -> R.string.transfer_amount_title_iban
            is TransactionType.CARD -> R.string.transfer_amount_title_card
        }
    )


    Scaffold(
        modifier = Modifier.imePadding(),

        topBar = {
            WelnovikTopBar(
                title = screenTitle,
                leftIconId = designsystemR.drawable.ic_arrow_right,
                backgroundColor = gray_12,
                onLeftClick = onBack,
                )
        },
        bottomBar = {
            WelnovikBottomButton(
                text = stringResource(id = R.string.transfer_confirmation_screen_title),
                onClick = onButtonClick,
                textColor = Color.White,
                backgroundColor = gray_12
            )
        },
        containerColor = gray_12
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(gray_12)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {

            // An IBAN transfer shows the account number. A CARD transfer shows the formatted card
            // number, or null when the account has no card number.
            val maskedPan = when (transferData.type) {
                is TransactionType.IBAN -> bankAccountInfo.accountNumber
                is TransactionType.CARD -> bankAccountInfo.cardNumber?.formatBankCardNumber()
            }

            // With showBalance false and hideBalanceControllers true, this card view shows no
            // balance and no balance toggle.
            WelnovikCardInfo(
                cardId = R.drawable.img_card_fade,
                cardNumber = maskedPan,
                showBalance = false,
                hideBalanceControllers = true
            )

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = gray_7,
            )

            // Shows the destination and amount details from transferData under the given type
            // label.
            TransferDataSection(
                transferData = transferData,
                transferTypeText = transferTypeText,
            )

            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {

                // A missing destination account counts as not yet a favourite.
                val isAddedToPopularsEarlier = transferData.destinationAccount?.isFave ?: false
                // A destination that is already a favourite forces the box to checked, whatever
                // isAddToPopularChecked holds.
                val isChecked = isAddedToPopularsEarlier || state.isAddToPopularChecked
                // The box is disabled only for an existing favourite, so the user cannot uncheck
                // it.
                val isEnabled = isAddedToPopularsEarlier.not()


                // Each tap toggles the flag in the view model, and the empty onTextClick makes the
                // label ignore taps.
                WelnovikCheckbox(
                    checked = isChecked,
                    onCheckedChange = { onAddToPopularCheckedChange() },
                    onTextClick = { },
                    isEnable = isEnabled,
                    texts = persistentListOf(
                        MultiStyleTextItem(
                            text = stringResource(R.string.bank_money_transfer_add_to_popular_check_box_text),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    )
                )

            }

            // The sheet exists in composition only while showModal is true. Dismissing it calls
            // the toggle with false, which ends by dispatching OnToggleModal(false).
            if (state.showModal){
                WelnovikBottomSheet(
                    sheetState = sheetState,
                    title = transferTypeText,
                    onDismiss = { onToggleConfirmationModal(false) },
                    backgroundColor = gray_12,
                ) {
                    // The modal's confirm button runs onPaymentClick, and its resend action runs
                    // onRequestOtpCodeClick, which resets the timer.
                    TransferConfirmationModal(
                        state = state,
                        onOtpCodeChanged = onOtpCodeChanged,
                        transferData = transferData,
                        onDropDownReasonItemClick = onDropDownReasonItemClick,
                        onTransferIdChanged = onTransferIdChanged,
                        timerState= timerState,
                        onButtonClick = onPaymentClick,
                        onRequestOtpCodeClick = onRequestOtpCodeClick,
                    )
                }
            }

        }
    }
}
