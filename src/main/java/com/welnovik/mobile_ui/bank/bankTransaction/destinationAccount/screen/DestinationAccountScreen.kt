/*
 * Lets the user pick the destination account for a bank transfer, either from a saved list of
 * popular accounts or by typing an account number that is then looked up. DestinationAccountRoute
 * connects two view models: this screen's own DestinationAccountViewModel for list, input, tab and
 * sheet state, and a shared BankAccountViewModel that holds the transaction being built, including
 * its type, amount and chosen destination. DestinationAccountScreen only renders the state and
 * sends user actions back through the callbacks the route passes in. When a destination is chosen,
 * handleNavigationToNextStep writes it into the shared transaction. A card transfer then goes
 * straight to confirmation, while an IBAN transfer first opens a sheet for choosing the IBAN
 * transfer type, and that sheet's list is requested through fetchIbanTransferTypes.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.tabs.WelnovikTabRow
import com.welnovik.designSystem.tabs.TabData
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designsystem.R as DesignSystemR
import com.welnovik.domain.repository.bank.model.IbanTransactionTypesItemUiModel
import com.welnovik.domain.repository.bank.model.PopularAccountItemUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.component.insertManually.InsertAccountManuallyContent
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.component.popularAccount.PopularAccountModeContent
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.modal.addAccountModal.AddToPopularAccountsModalContent
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.modal.deletePopAccount.DeletePopularAccountModal
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.modal.ibanTypeList.IbanTypeListModalContent
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.model.DestinationAccountContentMode
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel.DestinationAccountContract
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel.DestinationAccountViewModel
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountContract
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel
import com.welnovik.mobile_ui.bank.common.viewModel.account.DestinationAccountData
import com.welnovik.mobile_ui.common.shareText
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * Stateful entry point. The default view model comes from Hilt, but BankAccountViewModel has no
 * default, so the caller must pass the same shared instance the other transfer steps use.
 * Navigation and snackbar display are left to the caller through the lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DestinationAccountRoute(
    viewModel: DestinationAccountViewModel = hiltViewModel(),
    bankAccountViewModel: BankAccountViewModel,
    onBack: () -> Unit,
    onNavigateToTransferConfirmationScreen: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {

    // Colours the status bar with the same gray_12 used for the top bar, bottom button and screen
    // background below.
    WelnovikStatusBar(gray_12)

    // Used to clear focus, which hides the keyboard, on search and on the "done" key action.
    val focusManager = LocalFocusManager.current

    // Destructures the view model into its current state, its one-off effect stream and the
    // function that sends events to it.
    val (state, effect, dispatch) = use(viewModel)

    // Only the shared state and its dispatcher are used; this screen ignores the shared view
    // model's effects.
    val (bankAccountState, _, bankAccountDispatcher) = use(
        bankAccountViewModel
    )


    // The tab order matters. Index 0 is card and index 1 is IBAN, and both the initial-tab effect
    // and onTabIndexChange rely on that order. Each tab's id is the transaction type's name, which
    // is how a tab maps back to a type.
    val tabs = persistentListOf(
        TabData(
            text = stringResource(R.string.bank_destination_account_card_to_card),
            id =  TransactionType.CARD().name
        ),
        TabData(
            text = stringResource(R.string.bank_destination_account_iban),
            id = TransactionType.IBAN().name
        ),
    )


    // A single scope shared by the three sheet toggles, so hide animations can run outside
    // composition.
    val scope = rememberCoroutineScope()
        // Skipping the partially expanded state makes the sheet open fully or not at all.
        val addToPopularAccountsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The sheet is first hidden with its animation, but only if the state currently shows it.
        // The event is dispatched only when that coroutine completes, so the flag flips after the
        // slide-out finishes. When the sheet is not showing, the launch finishes at once and the
        // event goes out right away, which is how the sheet gets opened.
        val toggleAddToPopularAccountsModal: (Boolean) -> Unit = { show ->
            scope.launch {
                if (state.showAddToPopularAccountsModal) addToPopularAccountsSheetState.hide()
            }.invokeOnCompletion {
                dispatch(DestinationAccountContract.Event.OnToggleAddToPopularAccountsModal(show))
            }
        }

        // Sheet state for choosing the IBAN transfer type. It is opened from
        // handleNavigationToNextStep and closed after a type is chosen.
        val ibanModalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Works like the add-to-popular toggle: hide first if shown, then dispatch the new
        // visibility.
        val toggleIBanModal: (Boolean) -> Unit = { show ->
            scope.launch {
                if (state.showIbanModal) ibanModalBottomSheetState.hide()
            }.invokeOnCompletion {
                dispatch(DestinationAccountContract.Event.OnToggleIbanTypeListModal(show))
            }
        }

        // Sheet state for the long-press style actions on a popular account, which are delete and
        // share.
        val deletePopularAccountModalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The item travels with the event so the view model can record which account the sheet
        // acts on. Every close call in this file passes null.
        val toggleDeletePopularAccountModal: (Boolean,PopularAccountItemUiModel?) -> Unit = {show,item ->
            scope.launch {
                if (state.showDeletePopularAccountsModal) deletePopularAccountModalBottomSheetState.hide()
            }.invokeOnCompletion {
                dispatch(DestinationAccountContract.Event.OnToggleDeletePopularAccountsModal(show,item))
            }
        }

        // The view model receives only the type's name, such as the same string used as the tab
        // id, not the type object.
        val onFetchPopularAccounts: (TransactionType) -> Unit = { transactionType ->
            dispatch(DestinationAccountContract.Event.OnFetchPopularDestinationAccounts(transactionType.name))
        }

        // Switches between the popular-account list and the manual-entry form. AnimatedContent in
        // the screen animates between the two.
        val setScreenContentMode: (DestinationAccountContentMode) -> Unit = { contentMode ->
            dispatch(
                DestinationAccountContract.Event.OnSetDestinationAccountContentMode(
                    contentMode
                )
            )
        }

        // Back acts in two steps. From manual entry it returns to the list and clears the typed
        // number and lookup result. Only from the list does it leave the screen through onBack.
        val handleOnBackPressed: () -> Unit = {
            if (state.screenContentMode == DestinationAccountContentMode.INSERT_ACCOUNT_MANUALLY) {
                setScreenContentMode(DestinationAccountContentMode.POPULAR_ACCOUNT_LIST)
                dispatch(DestinationAccountContract.Event.OnResetInsertAccountManuallyInput)

            } else {
                onBack()
            }
        }

        // Does nothing unless the account lookup has succeeded, the same condition that enables
        // the bottom button in manual mode. The number the user typed is combined with the name
        // and icon returned by the lookup.
        val onChooseDestinationFromInquiryAccount:() -> Unit = {
            if (state.inquiryDestinationAccountInfo is DataStateEmpty.Success){
                // Reads the looked-up data after the Success check above.
                val dataState = (state.inquiryDestinationAccountInfo as DataStateEmpty.Success).data
                handleNavigationToNextStep(
                    bankAccountDispatcher = bankAccountDispatcher,
                    bankAccountState = bankAccountState,
                    onNavigateToTransferConfirmationScreen = onNavigateToTransferConfirmationScreen,
                    toggleIBanModal=toggleIBanModal,
                    dispatcher = dispatch,
                    accountNumber = state.insertAccountNumber,
                    fullName = dataState.fullName,
                    icon = dataState.icon,
                )
            }
        }

        // A saved account needs no lookup. Its favValue is used as the account number, and isFav
        // is true so the shared transaction records that the destination came from the saved list.
        val onPopularAccountItemClick: (PopularAccountItemUiModel) -> Unit = { item: PopularAccountItemUiModel ->
            handleNavigationToNextStep(
                bankAccountDispatcher= bankAccountDispatcher,
                bankAccountState= bankAccountState,
                onNavigateToTransferConfirmationScreen= onNavigateToTransferConfirmationScreen,
                toggleIBanModal= toggleIBanModal,
                dispatcher= dispatch,
                accountNumber = item.favValue,
                fullName = item.fullName,
                icon = item.icon,
                isFav = true
            )
        }

        // Saves the manually typed number as a popular account under the current transfer type, so
        // it appears in that type's list.
        val onAddToPopularAccounts:() -> Unit = {
            dispatch(DestinationAccountContract.Event.OnAddNewPopularAccount(accountNumber = state.insertAccountNumber, entryType = bankAccountState.currentBankTransactionData.type))

        }



    // Handles one-off effects from the view model. There are two effect kinds: leaving for login,
    // and showing a message.
    effect.collectInLaunchedEffect { effect ->
        when (effect) {
            is DestinationAccountContract.Effect.OnNavigateToLogin -> {
                // Navigation is left to the caller, which owns the nav graph.
                onNavigateToLogin()
            }
            is DestinationAccountContract.Effect.OnDisplayMessage -> {
                // Wraps the raw message text for the caller's snackbar host.
                onDisplayMessage(SnackbarMessage(effect.message))
            }
        }


    }


    // System back is handled here only in manual mode. In list mode this handler is disabled, so
    // back is not intercepted by this screen.
    BackHandler(enabled = state.screenContentMode == DestinationAccountContentMode.INSERT_ACCOUNT_MANUALLY) {
        // Same two-step logic as the top bar arrow, which keeps hardware and on-screen back
        // consistent.
        handleOnBackPressed()
    }

    // Keyed on the transfer type, so it runs on first composition and again each time a tab switch
    // changes the type. Each run reloads that type's popular accounts and clears any number typed
    // for the previous type.
    LaunchedEffect(key1 = bankAccountState.currentBankTransactionData.type) {
        onFetchPopularAccounts(bankAccountState.currentBankTransactionData.type)
        dispatch(DestinationAccountContract.Event.OnResetInsertAccountManuallyInput)
    }

    // Select the Card/Iban tab that matches the current transaction type.
    LaunchedEffect(Unit) {
        // Card maps to 0 and IBAN to 1, matching the order of the tabs list above. For example, a
        // transaction started as IBAN opens with the second tab selected.
        val initialTabIndex = when(bankAccountState.currentBankTransactionData.type) {
            is TransactionType.CARD -> 0
            is TransactionType.IBAN -> 1
        }
        // Runs once per entry into composition, because the key is Unit. Later tab changes come
        // from onTabIndexChange.
        dispatch(DestinationAccountContract.Event.OnTanIndexChanged(initialTabIndex))
    }

    // Gives the stateless screen its data and callbacks. accountNumber is the destination already
    // stored in the shared transaction, and it stays null until one has been chosen.
    DestinationAccountScreen(
        state = state,
        accountNumber = bankAccountState.currentBankTransactionData.destinationAccount?.accountNumber,
        tabs= tabs,
        transactionType = bankAccountState.currentBankTransactionData.type,
        onAccountNumberChanged =  {
            dispatch(DestinationAccountContract.Event.OnInsertAccountNumberChanged(it, bankAccountState.currentBankTransactionData.type))
        },
        onDismissKeyboard = {
            focusManager.clearFocus()
        },
        onSearchQueryChanged = {
            dispatch(
                DestinationAccountContract.Event.OnSearchQueryChanged(
                    it
                )
            )
        },
        onBack = handleOnBackPressed,
        onButtonClick = {
            when (state.screenContentMode) {
                // In manual mode the button confirms the looked-up account. It is disabled until
                // the lookup succeeds.
                DestinationAccountContentMode.INSERT_ACCOUNT_MANUALLY -> {
                      // The same path runs when the lookup result row itself is tapped.
                      onChooseDestinationFromInquiryAccount()
                }
                // In list mode the button opens the manual-entry form instead.
                DestinationAccountContentMode.POPULAR_ACCOUNT_LIST -> {
                    // The form keeps whatever is in insertAccountNumber, which the type-change
                    // effect and back navigation clear.
                    setScreenContentMode(DestinationAccountContentMode.INSERT_ACCOUNT_MANUALLY)
                }
            }

        },
        onFetchPopularAccounts = {
            onFetchPopularAccounts(bankAccountState.currentBankTransactionData.type)
        },
        onPopularAccountItemClick = onPopularAccountItemClick,
        onDeletePopularAccount = { account ->
            dispatch(
                DestinationAccountContract.Event.OnDeletePopularAccount(
                    account.id,
                    bankAccountState.currentBankTransactionData.type
                )
            )
        },
        onTabIndexChange = {
            dispatch(DestinationAccountContract.Event.OnTanIndexChanged(it))
            val type = when(tabs[it].id){
                 // The tab id is compared with IBAN's name. Any other id, including card, becomes
                 // a card transfer. The new type goes to the shared view model, whose state change
                 // then triggers the keyed effect that reloads accounts.
                 TransactionType.IBAN().name ->  TransactionType.IBAN()
                 else -> TransactionType.CARD()
            }
            bankAccountDispatcher(BankAccountContract.Event.SetMoneyTransferType(type))
        },
        onInquiryAccountItemClick = {
            onChooseDestinationFromInquiryAccount()
        },
        onResetInsertAccountManuallyInput = {
            dispatch(
                DestinationAccountContract.Event.OnResetInsertAccountManuallyInput
            )
        },
        onAddToPopularAccounts = onAddToPopularAccounts,
        onToggleShowAddToPopularAccountsModal = toggleAddToPopularAccountsModal,
        onToggleShowIbanTypeListModal = toggleIBanModal,
        onToggleDeletePopularAccountModal = toggleDeletePopularAccountModal,
        onInsertAccountManuallyKeyboardActionDone = {
            focusManager.clearFocus()
        },
        onChooseIbanType = { ibanType ->
            bankAccountDispatcher(BankAccountContract.Event.SetIbanType(ibanType))
            toggleIBanModal(false)
            onNavigateToTransferConfirmationScreen()
        },
        onFetchIbanTransferTypes = {
            val amount = bankAccountState.currentBankTransactionData.amount
            // Card transfers have no destination iban.
            val iban = when (bankAccountState.currentBankTransactionData.type) {
                is TransactionType.CARD -> null
                is TransactionType.IBAN -> bankAccountState.currentBankTransactionData.destinationAccount?.accountNumber
            }
            fetchIbanTransferTypes(
                dispatcher = dispatch,
                amount = amount,
                iban = iban
            )
        },
        addToPopularSheetState = addToPopularAccountsSheetState,
        ibanModalState = ibanModalBottomSheetState,
        deletePopularAccountSheetState = deletePopularAccountModalBottomSheetState
    )
    }

/**
 * Stateless rendering of the destination step. All state comes in through state and the shared
 * transaction's type and account number, and every action goes out through a callback, so it can
 * be previewed with fixed inputs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DestinationAccountScreen(
    state: DestinationAccountContract.State,
    accountNumber: String?,
    tabs:ImmutableList<TabData>,
    transactionType:TransactionType,
    onAccountNumberChanged: (String) -> Unit,
    onDismissKeyboard: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onBack: () -> Unit,
    onButtonClick: () -> Unit,
    onFetchPopularAccounts: () -> Unit,
    onPopularAccountItemClick: (PopularAccountItemUiModel) -> Unit,
    onDeletePopularAccount: (PopularAccountItemUiModel) -> Unit,
    onTabIndexChange:(Int) -> Unit,
    onInquiryAccountItemClick:() -> Unit,
    onResetInsertAccountManuallyInput:() -> Unit,
    onAddToPopularAccounts:() -> Unit,
    onToggleShowAddToPopularAccountsModal:(Boolean) -> Unit,
    onToggleShowIbanTypeListModal:(Boolean) -> Unit,
    onToggleDeletePopularAccountModal:(Boolean,PopularAccountItemUiModel?) -> Unit,
    onInsertAccountManuallyKeyboardActionDone:() -> Unit,
    onChooseIbanType: (IbanTransactionTypesItemUiModel) -> Unit,
    onFetchIbanTransferTypes: () -> Unit,
    addToPopularSheetState:SheetState,
    ibanModalState:SheetState,
    deletePopularAccountSheetState:SheetState,

) {


    // Needed only for the share action in the popular-account sheet.
    val context =  LocalContext.current

    // The top bar title depends only on the transfer type, not on the content mode.
    val appTitle = stringResource(
        id = when (transactionType) {
            is TransactionType.IBAN -> R.string.transfer_amount_title_iban
            is TransactionType.CARD -> R.string.transfer_amount_title_card
        }
    )

    // The bottom button's label follows the content mode, and in list mode it also follows the
    // transfer type.
    val buttonText = when(state.screenContentMode){
        // In list mode the button leads to manual entry, so the label names the kind of number to
        // enter.
        DestinationAccountContentMode.POPULAR_ACCOUNT_LIST -> {
            stringResource(
                id = when (transactionType) {
                    is TransactionType.IBAN -> R.string.bank_destination_account_screen_button_text_iban
                    is TransactionType.CARD -> R.string.bank_destination_account_screen_button_text_card_to_card
                }
            )
        }
        // The manual-mode label is the same for both transfer types.
        DestinationAccountContentMode.INSERT_ACCOUNT_MANUALLY -> {
            stringResource(id = R.string.bank_destination_account_screen_insert_manually_button_text)

        }
    }

    // imePadding keeps the bottom button above the keyboard while the user types an account
    // number.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            WelnovikTopBar(
                title = appTitle,
                rightIconId = DesignSystemR.drawable.ic_arrow_right,
                onRightIconClick = onBack,
                backgroundColor = gray_12
                )
        },
        bottomBar = {
            WelnovikBottomButton(
                text = buttonText,
                onClick = onButtonClick,
                textColor = Color.White,
                enabled = when(state.screenContentMode){
                    // The confirm button is enabled only after a successful lookup, which keeps
                    // onChooseDestinationFromInquiryAccount from being pressed while it would do
                    // nothing.
                    DestinationAccountContentMode.INSERT_ACCOUNT_MANUALLY -> state.inquiryDestinationAccountInfo is DataStateEmpty.Success
                    // The list mode button only switches modes, so it is always enabled.
                    DestinationAccountContentMode.POPULAR_ACCOUNT_LIST -> true
                },
                backgroundColor = gray_12
            )
        },
        containerColor = gray_12,
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .background(gray_12)
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {


                //Tabs.
                WelnovikTabRow(
                    tabIndex = state.currentTab,
                    tabs = tabs.map { it.text }.toImmutableList(),
                    onTabIndexChange = onTabIndexChange
                )
                //End-Tabs.


                AnimatedContent(
                    targetState = state.screenContentMode,
                    transitionSpec = {
                        if (targetState == DestinationAccountContentMode.POPULAR_ACCOUNT_LIST) {
                            (slideInHorizontally { width -> width } + fadeIn()).with(
                                slideOutHorizontally { width -> -width } + fadeOut())
                        } else {

                            (slideInHorizontally { width -> -width } + fadeIn()).with(
                                slideOutHorizontally { width -> width } + fadeOut())
                        }.using(
                            SizeTransform(clip = false)
                        )
                    },
                    label = "screen-mode"
                ) { mode ->
                    when (mode) {
                        // When switching to this mode, the transition spec above slides the list
                        // in from the right while the form slides out to the left. Switching to
                        // manual entry reverses both directions.
                        DestinationAccountContentMode.POPULAR_ACCOUNT_LIST -> {

                            // Receives both the full list and the search-filtered list, together
                            // with the query that produced the filtered one.
                            PopularAccountModeContent(
                                transactionType = transactionType,
                                popularAccounts = state.popularAccounts,
                                filteredPopularAccounts = state.filteredPopularAccounts,
                                searchQuery = state.searchQuery,
                                onSearchQueryChanged = onSearchQueryChanged,
                                onKeyboardActionSearch = onDismissKeyboard,
                                onFetchPopularAccounts = onFetchPopularAccounts,
                                onPopularAccountItemClick = onPopularAccountItemClick,
                                onToggleShowAddToPopularAccountsModal = onToggleShowAddToPopularAccountsModal,
                                onToggleDeletePopularAccountModal = onToggleDeletePopularAccountModal
                            )


                        }
                        // The form edits insertAccountNumber. Each change is dispatched together
                        // with the current type so the view model can look up the right kind of
                        // account.
                        DestinationAccountContentMode.INSERT_ACCOUNT_MANUALLY -> {

                            // onResetInput clears the typed number and the lookup result through
                            // the same event used by back navigation.
                            InsertAccountManuallyContent(
                                type = transactionType,
                                accountNumber = state.insertAccountNumber,
                                inquiryBankAccount = state.inquiryDestinationAccountInfo,
                                onAccountNumberChanged = onAccountNumberChanged,
                                onInquiryAccountItemClick = onInquiryAccountItemClick,
                                onKeyboardActionDone = onInsertAccountManuallyKeyboardActionDone,
                                onResetInput = onResetInsertAccountManuallyInput

                            )

                        }
                    }
                }

                // The add sheet shares insertAccountNumber and the lookup result with manual mode,
                // so typing in either place edits the same fields.
                if(state.showAddToPopularAccountsModal){
                    // Chosen by transfer type, the same way as the top bar title.
                    val sheetTitle = stringResource(
                        id = when (transactionType) {
                            is TransactionType.CARD -> R.string.bank_destination_account_popular_accounts_sheet_title_card_to_card
                            is TransactionType.IBAN -> R.string.bank_destination_account_popular_accounts_sheet_title_iban
                        }
                    )
                    // Dismissing goes through the toggle, which hides the sheet with its animation
                    // before the flag is cleared.
                    WelnovikBottomSheet(
                        sheetState = addToPopularSheetState,
                        title = sheetTitle,
                        onDismiss = { onToggleShowAddToPopularAccountsModal(false) },
                        backgroundColor = gray_12
                    ){
                        // Shows the progress of the save request through
                        // submitNewPopularAccountRequest. The save uses the shared typed number
                        // and the current type.
                        AddToPopularAccountsModalContent(
                            type = transactionType,
                            accountNumber = state.insertAccountNumber,
                            inquiryBankAccount = state.inquiryDestinationAccountInfo,
                            newPopularAccount = state.submitNewPopularAccountRequest,
                            onAccountNumberChanged = onAccountNumberChanged,
                            onKeyboardActionDone = onInsertAccountManuallyKeyboardActionDone,
                            onResetInput = onResetInsertAccountManuallyInput,
                            onAddToPopularAccounts = onAddToPopularAccounts,
                        )
                    }
                }

                // Opened by handleNavigationToNextStep for IBAN transfers, after the destination
                // is already stored in the shared transaction.
                if(state.showIbanModal){
                    // The title is the same whatever the chosen account.
                    val sheetTitle = stringResource(id = R.string.bank_destination_account_iban_type_moddal_title)
                    // Closing this sheet without picking a type leaves the destination set but
                    // does not navigate.
                    WelnovikBottomSheet(
                        sheetState = ibanModalState,
                        title = sheetTitle,
                        onDismiss = { onToggleShowIbanTypeListModal(false) },
                        backgroundColor = gray_12
                    ){
                        // accountNumber here is the destination already stored in the shared
                        // transaction, not the manual input. onFetchIbanTransferTypes requests the
                        // list again with that number as the IBAN.
                        IbanTypeListModalContent(
                            accountNumber= accountNumber,
                            ibanTypeList = state.ibanTypeList,
                            onItemClick = onChooseIbanType,
                            onFetchIbanTransferTypes = onFetchIbanTransferTypes
                            )
                    }
                }

                // Shown for the account passed when the sheet was opened from the popular list.
                if(state.showDeletePopularAccountsModal){
                    // The title is the same for both actions in this sheet.
                    val sheetTitle = stringResource(id = R.string.bank_destination_account_delete_pop_account_moddal_title)
                    // Dismissal clears the visibility and the selected account together, by
                    // passing false and null.
                    WelnovikBottomSheet(
                        sheetState = deletePopularAccountSheetState,
                        title = sheetTitle,
                        onDismiss = { onToggleDeletePopularAccountModal(false,null) }
                    ){

                        // Delete sends the selected account and then closes the sheet. Share
                        // closes the sheet first and then shares the account's name and favValue
                        // on two lines.
                        DeletePopularAccountModal(
                            account= state.selectedPopularAccountForDelete,
                            onDeletePopularAccount = {
                                state.selectedPopularAccountForDelete?.let { onDeletePopularAccount(it) }

                                onToggleDeletePopularAccountModal(false,null)
                            },
                            onSharePopularAccount = {
                                onToggleDeletePopularAccountModal(false,null)
                                context.shareText(
                                text = state.selectedPopularAccountForDelete?.fullName + " \n " + state.selectedPopularAccountForDelete?.favValue
                                )}
                        )
                    }
                }


            }
            }
        )

    }

/**
 * Shared last step for both ways of choosing a destination. It first stores the destination in the
 * shared transaction, so the confirmation screen and the IBAN sheet read the new value. It then
 * branches on the type in the state snapshot the caller captured.
 */
private fun handleNavigationToNextStep(bankAccountDispatcher: (BankAccountContract.Event) -> Unit,
                                       bankAccountState:BankAccountContract.State,
                                       onNavigateToTransferConfirmationScreen:() -> Unit,
                                       toggleIBanModal: (Boolean) -> Unit,
                                       dispatcher: (DestinationAccountContract.Event) -> Unit,
                                       accountNumber: String,
                                      fullName: String,
                                      icon: String?,
                                      isFav:Boolean = false
                        ){
    // isFave records whether the destination came from the saved list. It is true only from
    // onPopularAccountItemClick.
    bankAccountDispatcher(
        BankAccountContract.Event.SetDestinationAccount(
            destinationAccount = DestinationAccountData(
                accountNumber = accountNumber,
                fullName = fullName,
                icon = icon,
                isFave = isFav
            )
        )
    )
    // The branch order matters: the destination must already be dispatched before either
    // navigation or the IBAN sheet opens.
    when (bankAccountState.currentBankTransactionData.type) {
        is TransactionType.CARD -> {
            // Card transfers need no further choice, so they go straight to confirmation.
            onNavigateToTransferConfirmationScreen()
        }
        is TransactionType.IBAN -> {
            // IBAN transfers stay on this screen and open the type sheet.
            toggleIBanModal(true)
            // Uses the chosen account number as the IBAN and the transaction's amount, since the
            // available types can depend on both.
            fetchIbanTransferTypes(
                dispatcher = dispatcher,
                amount = bankAccountState.currentBankTransactionData.amount,
                iban = accountNumber)



        }

    }
}


/**
 * Thin wrapper so both the initial request and the sheet's refetch build the same event. A null
 * iban means there is no IBAN destination, as in the card case in onFetchIbanTransferTypes.
 */
private fun fetchIbanTransferTypes(
    dispatcher: (DestinationAccountContract.Event) -> Unit,
    amount: String,
    iban: String?
) {
    // Only dispatches the request. The resulting list comes back through state.ibanTypeList.
    dispatcher(
        DestinationAccountContract.Event.FetchIbanTransferTypes(
            amount,iban
        )
    )
}
