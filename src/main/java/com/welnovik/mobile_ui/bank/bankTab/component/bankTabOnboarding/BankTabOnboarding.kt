/*
 * Connects the bank tab onboarding view model to a stateless screen. The route reads state,
 * one-time effects and an event dispatcher from the view model, and turns each effect into a call
 * to a caller-supplied callback. It passes the screen plain values and lambdas that dispatch
 * contract events. The screen draws the header, the terms, the onboarding status and the optional
 * video, plus two dialogs shown by state flags. Each time a new account value arrives, the
 * initial-data fetch is dispatched before the caller's update callback runs.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.dialog.WelnovikDialog
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.video.WelnovikVideoPreview
import com.welnovik.domain.repository.bank.model.AccountWithOnbUiModel
import com.welnovik.domain.repository.bank.model.LandingAccountActivationUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.component.BankTabHeader
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.component.BankTabTerms
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.component.onbAccountStatus.BankTabOnboardingStatus
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.viewModel.BankTabOnboardingContract
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.viewModel.BankTabOnboardingVideoModel
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use

/**
 * Composable entry point for the **Bank Onboarding** content of the bank tab.
 *
 * - Obtains state, effects and the event dispatcher from [viewModel] (Hilt-injected by default).
 * - Processes one-time [BankTabOnboardingContract.Effect] events:
 *   - [BankTabOnboardingContract.Effect.OnNavigateToLogin] → relaunches to login.
 *   - [BankTabOnboardingContract.Effect.OnDisplayMessage] → displays a snackbar.
 *   - [BankTabOnboardingContract.Effect.HandleBankActivationResult] → opens the activation link in a web view
 *     when present, otherwise shows the activation result, then closes the activation dialog.
 * - Fetches the initial data again whenever [accountWithOnb] changes.
 *
 * @param viewModel ViewModel providing onboarding state and handling user interactions.
 * @param onRelaunchToLogin Callback to relaunch to the login screen when login is required.
 * @param onDisplayMessage Callback to show a snackbar with a [SnackbarMessage].
 */
@Composable
fun BankTabOnboardingRoute(
    viewModel: BankTabOnboardingVideoModel = hiltViewModel(),
    accountWithOnb: AccountWithOnbUiModel,
    bankPromotion: BankPromotionUiModel,
    bankPromotionVideo: VideoUiModel?,
    onNavigateToBankOnboarding: () -> Unit,
    onRelaunchToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onPlayVideo: (String) -> Unit,
    onNavigateToBankActivationResult: (String) -> Unit,
    onNavigateToWebView: (String, String) -> Unit,
    onCallSupport: () -> Unit,
    onUpdateAccountWithOnb: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The state fields feed the screen's parameters, the effect stream is handled below, and the
    // dispatcher sends every contract event in this route.
    val (state, effect, dispatcher) = use(viewModel = viewModel)
    val vScrollState = rememberScrollState()
    // The title is resolved during composition, where stringResource can run, so that the effect
    // handler can capture it as a plain string.
    val bankActivationWebViewTitle =
        stringResource(id = R.string.bank_tab_activate_card_web_view_title)

    // Keyed on the dispatcher so the same lambda instance survives recompositions. The activation
    // dialog's dismiss action and the receive-card action both share it.
    val onToggleBankCardActivationDialog: (Boolean) -> Unit = remember(dispatcher) {
        {
            dispatcher(BankTabOnboardingContract.Event.OnToggleBankCardActivationDialog(show = it))
        }
    }
    // Each effect maps to exactly one outward callback; only the activation-result branch also
    // dispatches an event back to the view model.
    effect.collectInLaunchedEffect {
        when (it) {
            is BankTabOnboardingContract.Effect.OnNavigateToLogin -> onRelaunchToLogin()
            is BankTabOnboardingContract.Effect.OnDisplayMessage -> onDisplayMessage(
                SnackbarMessage(
                    it.message
                )
            )

            is BankTabOnboardingContract.Effect.HandleBankActivationResult -> {
                // A link that is empty or only whitespace counts as absent, so "  " sends
                // activationStatus to the result screen instead of opening the web view.
                if (it.result.activationLink.isNotBlank())
                    onNavigateToWebView(it.result.activationLink, bankActivationWebViewTitle)
                else
                    onNavigateToBankActivationResult(it.result.activationStatus)
                // Runs after either navigation branch, so the activation dialog is always closed
                // once a result has been handled.
                dispatcher(BankTabOnboardingContract.Event.OnToggleBankCardActivationDialog(show = false))
            }
        }
    }

    // Restarts on the first composition and whenever accountWithOnb stops being equal to the
    // previous value; a restart cancels the previous run of this block.
    LaunchedEffect(key1 = accountWithOnb) {
        // Dispatched before onUpdateAccountWithOnb, so the view model starts fetching before the
        // caller is notified.
        dispatcher(BankTabOnboardingContract.Event.FetchInitialData)

        onUpdateAccountWithOnb()
    }

    // isBankActivationDialogButtonLoading is true only while bankAccountActivation is
    // DataStateEmpty.Loading; Success and every other state turn it off.
    BankTabOnboardingScreen(
        bankPromotion = bankPromotion,
        accountWithOnb = accountWithOnb,
        bankPromotionVideo = bankPromotionVideo,
        onToggleBankCardActivationDialog = onToggleBankCardActivationDialog,
        bankActivationResult = state.bankAccountActivation,
        isOnboardingInProgress = state.isOnboardingInProgress,
        isBankActivationDialogButtonLoading = state.bankAccountActivation is DataStateEmpty.Loading,
        showBankCardActivationDialog = state.showBankCardActivationDialog,
        showNoBankServiceErrorDialog = state.showNoBankServiceErrorDialog,
        onBankAccountActivationClick = {
            dispatcher(
                BankTabOnboardingContract.Event.OnBankAccountActivationClick(
                    accountWithOnb
                )
            )
        },
        onToggleNoBankServiceErrorDialog = viewModel::onToggleNoBankServiceErrorDialog,
        onNavigateToBankOnboarding = {
            val status = accountWithOnb.onbStatuses.firstOrNull()
            if (status?.status == "FAILED"){
                // When the first onboarding status is "FAILED", the continue event is sent
                // whatever isOnboardingInProgress holds.
                dispatcher(BankTabOnboardingContract.Event.OnContinueCardClickEvent)

            }else {
                // For any other first status (or none): if onboarding is not in progress, a
                // request event carrying that status is sent; if it is in progress, the continue
                // event is sent.
                if (!state.isOnboardingInProgress) {
                    // With an empty onbStatuses list no event is dispatched here.
                    // onNavigateToBankOnboarding is still invoked afterwards in every branch.
                    accountWithOnb.onbStatuses.firstOrNull()?.let {
                        dispatcher(
                            BankTabOnboardingContract.Event.OnRequestCardClickEvent(
                                onbState = it.status
                            )
                        )
                    }
                } else {
                    dispatcher(BankTabOnboardingContract.Event.OnContinueCardClickEvent)
                }
            }
            onNavigateToBankOnboarding.invoke()
        },
        onPlayVideo = onPlayVideo,
        onCallSupport = onCallSupport,
        onReceiveCard = {
            dispatcher(BankTabOnboardingContract.Event.ReceiveCardClickEvent)
            onToggleBankCardActivationDialog(true)
        },
        scrollState = vScrollState,
        modifier = modifier
    )
}


// ---------------------------------------------------------------------------
// UI
// ---------------------------------------------------------------------------

/**
 * UI content for the **Bank Onboarding** screen.
 *
 * Shows the header, the terms slider (only while there are no accounts), the onboarding status,
 * the optional promotion video and the card activation / no bank service dialogs.
 */
@Composable
fun BankTabOnboardingScreen(
    bankPromotion: BankPromotionUiModel,
    accountWithOnb: AccountWithOnbUiModel,
    bankPromotionVideo: VideoUiModel?,
    bankActivationResult: DataStateEmpty<LandingAccountActivationUiModel>,
    isOnboardingInProgress: Boolean,
    isBankActivationDialogButtonLoading: Boolean,
    showBankCardActivationDialog: Boolean,
    showNoBankServiceErrorDialog: Boolean,
    onBankAccountActivationClick: () -> Unit,
    onToggleBankCardActivationDialog: (Boolean) -> Unit,
    onToggleNoBankServiceErrorDialog: (Boolean) -> Unit,
    onNavigateToBankOnboarding: () -> Unit,
    onPlayVideo: (String) -> Unit,
    onCallSupport: () -> Unit,
    onReceiveCard: () -> Unit,
    scrollState: ScrollState,
    modifier: Modifier
) {

    // The header, terms, status and video scroll together through the scroll state remembered by
    // the route. The dialogs below sit outside this column.
    Column(
        modifier = modifier
            .background(gray_12)
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Both the background and the card images come from bankPromotion.home.headerComponent, so
        // the header changes only when the promotion changes.
        BankTabHeader(
            headerImage = bankPromotion.home.headerComponent.backgroundImage,
            cardImages = bankPromotion.home.headerComponent.images
        )

        // The terms slider is shown, with animation, only while the account list is empty, and
        // hides once any account exists.
        AnimatedVisibility(accountWithOnb.accounts.isEmpty()) {
            BankTabTerms(
                terms = bankPromotion.home.termsSlider.items,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 20.dp)
            )
        }

        // The status component's error request calls the toggle with true. This sets
        // showNoBankServiceErrorDialog in state, which opens the error dialog further down.
        BankTabOnboardingStatus(
            onbStatus = accountWithOnb,
            isOnboardingInProgress = isOnboardingInProgress,
            onNavigateToOnboarding = onNavigateToBankOnboarding,
            onCallSupport = onCallSupport,
            onReceiveCard = onReceiveCard,
            onShowingErrorDialog = { onToggleNoBankServiceErrorDialog(true) }
        )

        // When the video is null, no preview is drawn and the spacer follows the status directly.
        if (bankPromotionVideo != null) {
            WelnovikVideoPreview(
                modifier = Modifier.padding(horizontal = 20.dp),
                title = bankPromotionVideo.title,
                videoUrl = bankPromotionVideo.link,
                coverUrl = bankPromotionVideo.coverPhoto,
                duration = bankPromotionVideo.duration,
                onPlay = onPlayVideo
            )
        }
        // Leaves 100 dp of empty space after the last item inside the scrolling content.
        Spacer(modifier = Modifier.size(100.dp))
    }

    // Bank card activation dialog
    if (showBankCardActivationDialog) {
        // The navigate-to-bank text is used only when the result is Success and its activationLink
        // is non-blank. Loading, other states, a null link or a blank link all use the default
        // activation text.
        val dialogButtonText =
            if ((bankActivationResult as? DataStateEmpty.Success)?.data?.activationLink?.isNotBlank() == true)
                stringResource(id = R.string.bank_tab_activate_card_dialog_button_text_navigate_to_bank)
            else
                stringResource(id = R.string.bank_tab_activate_card_dialog_button_text)


        // Dismissing closes the dialog through the shared toggle. The button dispatches
        // OnBankAccountActivationClick with the route's current accountWithOnb, and the dialog
        // content lambda is empty.
        WelnovikDialog(
            title = stringResource(R.string.bank_tab_activate_card_dialog_title),
            onDismiss = { onToggleBankCardActivationDialog(false) },
            buttonText = dialogButtonText,
            onButtonClick = onBankAccountActivationClick,
            buttonLoading = isBankActivationDialogButtonLoading,
            secondButtonText = null,
        ) { }
    }


    // Bank service error dialog
    if (showNoBankServiceErrorDialog) {
        // Dismissing and pressing the button both call the toggle with false, so the dialog only
        // closes and triggers no other action. The title reuses the request-card string.
        WelnovikDialog(
            title = stringResource(R.string.bank_tab_button_request_card),
            onDismiss = { onToggleNoBankServiceErrorDialog(false) },
            buttonText = stringResource(id = R.string.understand),
            onButtonClick = { onToggleNoBankServiceErrorDialog(false) },
            buttonLoading = false,
            secondButtonText = null,
        ) { }
    }
}

/**
 * Renders only PreviewWrapper with an empty body, so no screen content appears inside it.
 */
@Composable
fun BankTabOnboardingScreenPrev() {
    PreviewWrapper {
    }

}
