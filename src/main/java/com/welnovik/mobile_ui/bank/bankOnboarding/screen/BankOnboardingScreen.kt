/*
 * Shows the bank onboarding flow and links a Hilt view model to a stateless screen.
 * BankOnboardingRoute unpacks the view model into state, a one-off effect stream and an event
 * dispatcher. It turns effects into navigation, snackbars or in-screen flows, and fires the visit
 * and timeline-fetch events when it first enters composition. It then wraps each callback in a
 * remembered lambda and passes them to BankOnboardingScreen. That screen chooses one body from the
 * state flags: the limited-account view, the intro timeline, a per-step form, or loading and error
 * views. The Sejam activation dialog can be drawn over any of them.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.dialog.WelnovikDialog
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.BankOnboardingAddress
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.baseInfo.BankOnboardingBaseInfo
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.card.BankOnboardingCard
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount.LimitedAccount
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.timeLine.BankOnboardingTimeLine
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.BankOnboardingVideo
import com.welnovik.mobile_ui.bank.bankOnboarding.viewModel.BankOnboardingContract
import com.welnovik.mobile_ui.bank.bankOnboarding.viewModel.BankOnboardingViewModel
import com.welnovik.mobile_ui.bank.bankOnboarding.viewModel.ScreenProp
import com.welnovik.mobile_ui.common.resolveInternalNavigationRoute
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use

/**
 * Stateful entry point: every user action is either dispatched to the view model as a contract
 * event or passed out through one of the navigation callbacks, so the screen below never touches
 * the view model directly.
 */
@Composable
fun BankOnboardingRoute(
    viewModel: BankOnboardingViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToVideo: (String) -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (String, String?) -> Unit,
    onDialPhoneNumber: (String) -> Unit,
    onNavigateToFundDetail: (String) -> Unit,
    onNavigateToFastInvestScreen: (String) -> Unit,
    onNavigateToActivation: () -> Unit,
) {
    // Sets the status bar to the same colour the Scaffold uses as its container, so the bar and
    // the screen body look the same.
    WelnovikStatusBar(gray_12)

    // Destructures the view model into the current state, the stream of one-off effects and the
    // function that sends events back to it.
    val (state, effect, dispatcher) = use(viewModel = viewModel)

    // Read here, outside the effect collector, because composition locals can only be read during
    // composition, not inside the collecting coroutine.
    val focusManager = LocalFocusManager.current

    // Effects are handled once as they arrive, unlike state, which is re-read on every
    // recomposition.
    effect.collectInLaunchedEffect { effect ->
        when (effect) {
            is BankOnboardingContract.Effect.OnNavigateToLogin -> onNavigateToLogin()

            is BankOnboardingContract.Effect.OnDisplayMessage -> {
                // Focus is cleared first, so a focused text field gives up focus before the sheet,
                // modal or snackbar below is shown.
                focusManager.clearFocus()
                // Some server codes open an in-screen flow instead of a snackbar
                when (effect.message) {
                    "LIMIT_AMOUNT" -> dispatcher(BankOnboardingContract.Event.OnShowLimitedAccountSheet)
                    "ONB-REQUIRED" -> dispatcher(
                        BankOnboardingContract.Event.ToggleSejamActivationModal(
                            true
                        )
                    )

                    else -> onDisplayMessage.invoke(
                        SnackbarMessage(
                            message = effect.message
                        )
                    )
                }
            }
        }
    }
    // Runs once when the route enters composition, not on each recomposition, so one visit event
    // is sent per entry.
    LaunchedEffect(Unit) { dispatcher(BankOnboardingContract.Event.SubmitVisitEvent) }
    // Keyed on Unit, so this reads the state captured at first composition only. If the view model
    // already holds a successful timeline, for example after returning to this screen, no second
    // fetch is sent.
    LaunchedEffect(Unit) {
        val isInitialDataReady =
            (state.timeLine is DataState.Success)
        if (!isInitialDataReady) {
            dispatcher(BankOnboardingContract.Event.FetchTimeLine)
        }
    }

    // Resolved here because stringResource is composable and cannot be called inside the click
    // lambda below.
    val rulesTitle = stringResource(R.string.bank_onboarding_inital_step_rules_title)
    // Keyed on dispatcher, so the lambda keeps the same identity across recompositions while the
    // dispatcher is unchanged. The same pattern is used for the callbacks below.
    val onGoToPreviousStep: () -> Unit = remember(dispatcher) {
        {
            dispatcher(BankOnboardingContract.Event.GoToPreviousStep)
        }
    }
    // The three arguments go into OnNextStepButtonClick in the order they arrive. The screen's
    // parameter names for the second and third (key, stage) differ from the names used here
    // (stageKey, fieldKey), so callers must match on position.
    val onNextStepButtonClick: (String, String?, String?) -> Unit = remember(dispatcher) {
        { value: String, stageKey: String?, fieldKey: String? ->
            dispatcher(
                BankOnboardingContract.Event.OnNextStepButtonClick(
                    value,
                    stageKey,
                    fieldKey,
                )
            )
        }
    }
    // Sends two events in a fixed order: OnStartOnboarding first, then
    // OnStartOnboardingClickEvent.
    val onStartOnboarding: () -> Unit = remember(dispatcher) {
        {
            dispatcher(BankOnboardingContract.Event.OnStartOnboarding)
            dispatcher(BankOnboardingContract.Event.OnStartOnboardingClickEvent)
        }
    }
    // Keyed on rulesTitle as well as the callback, so a changed resolved title, for example after
    // a locale change, rebuilds the lambda instead of keeping the old text.
    val onRuleClick = remember(onNavigateToWebView, rulesTitle) {
        {
            // A fixed rules document address, opened in the web view with the localized rules
            // title.
            val bankOnbRulesUrl = "https://cdn.app.example/public/terms/term-bank.pdf"
            onNavigateToWebView(bankOnbRulesUrl, rulesTitle)
        }
    }
    // Lets child step components push their own title and icon settings into the state that the
    // screen reads back as screenProp.
    val onSetScreenProp = remember(dispatcher) {
        { screenProp: ScreenProp ->
            dispatcher(
                BankOnboardingContract.Event.OnSetScreenProp(screenProp)
            )
        }
    }
    // Used by the screen's dialog to close the modal. The effect handler above opens the same
    // modal by dispatching the event with true.
    val onToggleSejamModal = remember(dispatcher) {
        { isShow: Boolean ->
            dispatcher(
                BankOnboardingContract.Event.ToggleSejamActivationModal(
                    isShow
                )
            )
        }
    }
    // Adapter for the screen's Boolean-taking login callback: the flag is dropped and plain login
    // navigation runs.
    val onNavigateToLoginWithFlag = remember(onNavigateToLogin) {
        { _: Boolean ->
            onNavigateToLogin()
        }
    }
    // Navigation is requested before the OnBankPlayVideoClickEvent is dispatched. The event is
    // sent for each call, whatever the url.
    val onNavigateToVideoWithEvent = remember(dispatcher, onNavigateToVideo) {
        { url: String ->
            onNavigateToVideo(url)
            dispatcher(
                BankOnboardingContract.Event.OnBankPlayVideoClickEvent
            )
        }
    }
    // Positional: the first argument selects the branch and the third is always used as the link,
    // whatever the screen names its parameters. Example: ("INTERNAL", t, l) resolves a route from
    // t and l; ("X", t, l) opens l in the web view with no title.
    val onNavigateToAction: (String, String, String) -> Unit = remember(onNavigateToRoute, onNavigateToWebView) {
        { action: String, actionType: String, link: String ->
            when (action) {

                "INTERNAL" -> {
                    // A null route means the pair could not be resolved, and then nothing happens:
                    // no route navigation and no web-view fallback.
                    val route = resolveInternalNavigationRoute(actionType, link)
                    route?.let(onNavigateToRoute)
                }

                else -> onNavigateToWebView(link, null)
            }
        }
    }

    // Used only for the retry button on the timeline error view. The first load dispatches
    // FetchTimeLine instead.
    val onFetchInitialData = remember(dispatcher) {
        { dispatcher(BankOnboardingContract.Event.FetchInitialData) }
    }
    // onRelaunchToLogin gets the raw login callback, while onNavigateToLogin gets the Boolean
    // adapter. Both end in the same navigation.
    BankOnboardingScreen(
        steps = state.timeLine,
        bankPromotion = state.bankPromotion,
        currentStep = state.currentStep,
        screenProp = state.screenProp,
        isOnboardingStarted = state.isOnboardingStarted,
        showSejamActivationModal = state.showSejamActivationModal,
        showLimitedAccount = state.showLimitedAccount,
        isOnboardingInProgress = state.isOnboardingInProgress,
        onBack = onBack,
        onGoToPreviousStep = onGoToPreviousStep,
        onNextStepButtonClick = onNextStepButtonClick,
        onStartOnboarding = onStartOnboarding,
        onRuleClick = onRuleClick,
        onSetScreenProp = onSetScreenProp,
        onDisplayMessage = onDisplayMessage,
        onNavigateToLogin = onNavigateToLoginWithFlag,
        onNavigateToVideo = onNavigateToVideoWithEvent,
        onNavigateToAction = onNavigateToAction,
        onRelaunchToLogin = onNavigateToLogin,
        onDialPhoneNumber = onDialPhoneNumber,
        onFetchInitialDataAgain = onFetchInitialData,
        onToggleSejamActivationModal = onToggleSejamModal,
        onNavigateToFundDetail = onNavigateToFundDetail,
        onNavigateToFastInvestScreen = onNavigateToFastInvestScreen,
        onNavigateToActivation = onNavigateToActivation
    )
}

/**
 * Stateless: it renders only from its parameters and reports every action through callbacks.
 * hideBackToPreviousStepIcon defaults to true, and in that case the top bar shows neither the
 * right icon nor its click handler.
 */
@Composable
fun BankOnboardingScreen(
    steps: DataState<ActivationTimeLineUiModel>,
    bankPromotion: DataState<BankPromotionUiModel>,
    currentStep: String?,
    screenProp: ScreenProp,
    isOnboardingStarted: Boolean,
    showSejamActivationModal: Boolean,
    showLimitedAccount: Boolean,
    isOnboardingInProgress: Boolean,
    onBack: () -> Unit,
    onGoToPreviousStep: () -> Unit,
    onNextStepButtonClick: (
        value: String,
        key: String?,
        stage: String?,
    ) -> Unit,
    onStartOnboarding: () -> Unit,
    onRuleClick: () -> Unit,
    onSetScreenProp: (screenProp: ScreenProp) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToLogin: (isShow: Boolean) -> Unit,
    onNavigateToVideo: (String) -> Unit,
    onNavigateToAction: (target: String, path: String, title: String) -> Unit,
    onRelaunchToLogin: () -> Unit,
    onDialPhoneNumber: (String) -> Unit,
    onFetchInitialDataAgain: () -> Unit,
    onToggleSejamActivationModal: (Boolean) -> Unit,
    onNavigateToFundDetail: (String) -> Unit,
    onNavigateToFastInvestScreen: (String) -> Unit,
    onNavigateToActivation: () -> Unit,
    hideBackToPreviousStepIcon: Boolean = true,

    ) {

    // Brings the screenProp members into scope, so title and enableIcon below come from the
    // ScreenProp that the step components set.
    with(receiver = screenProp) {
        Scaffold(
            modifier = Modifier.imePadding(),
            topBar = {
                WelnovikTopBar(
                    title = title,
                    rightIconId = when {
                        // The comparison with the lowercased literal is case-sensitive, so only a
                        // currentStep of exactly "finalize" matches here. Example: started with
                        // step "card" gives the arrow id, which takeUnless then drops to null
                        // while hideBackToPreviousStepIcon is true.
                        currentStep == "Finalize".lowercase() -> null
                        !isOnboardingStarted -> null
                        else -> R.drawable.ic_arrow_right
                    }.takeUnless { hideBackToPreviousStepIcon },
                    leftIconId = R.drawable.ic_close.takeIf { enableIcon },
                    onRightIconClick = onGoToPreviousStep.takeUnless { hideBackToPreviousStepIcon },
                    onLeftClick = onBack.takeIf { enableIcon },
                    backgroundColor = Color.Transparent
                )
            },
            containerColor = gray_12,
        ) { innerPadding ->
            when {
                // The limited-account view takes precedence over all onboarding content whenever
                // its flag is set. A promotion Error draws nothing in the body, and only the top
                // bar and any modal remain.
                showLimitedAccount -> {
                    when (bankPromotion) {
                        is DataState.Loading -> {
                            LoadingItem()
                        }

                        is DataState.Error -> Unit

                        is DataState.Success -> {
                            // The promotion's dsCode is passed as the fund id for the
                            // limited-account view's navigation.
                            LimitedAccount(
                                onSetScreenProp = onSetScreenProp,
                                fundId = bankPromotion.data.promotion.dsCode,
                                onNavigateToFundDetail = onNavigateToFundDetail,
                                onNavigateToFastInvestScreen = onNavigateToFastInvestScreen,
                                onNavigateToLogin = onNavigateToLogin,
                                onDisplayMessage = onDisplayMessage,
                                onNavigateToAction = onNavigateToAction
                            )
                        }
                    }
                }

                else -> {
                    // The per-step forms appear only after onboarding has started. Before that,
                    // the else branch shows the timeline as an intro page.
                    if (isOnboardingStarted) {
                        when (steps) {
                            is DataState.Loading -> {
                                // Padding the loader by innerPadding keeps it below the top bar.
                                // The limited-account loader above gets no padding.
                                LoadingItem(
                                    modifier = Modifier.padding(innerPadding),
                                    color = gray_12
                                )
                            }

                            is DataState.Error -> {
                                // Retry dispatches FetchInitialData through the route, and this
                                // view stays until steps leaves Error.
                                WelnovikErrorView(
                                    onTryAgain = onFetchInitialDataAgain,
                                    modifier = Modifier
                                        .padding(innerPadding)
                                        .background(gray_12),
                                )
                            }

                            is DataState.Success -> {
                                // A null currentStep leaves this column empty, so a successful
                                // timeline with no selected step shows a blank body.
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The stage lookup ignores case, so the step name and the
                                    // stage keys need not share letter case.
                                    currentStep?.let { stepName ->
                                        val currentStepData =
                                            steps.data.stages.currentStep(
                                                key = stepName,
                                            )

                                        // Both sides are lowercased, so "CARD", "Card" and "card"
                                        // all pick the card form. Each form is drawn only when a
                                        // stage with a matching key exists; otherwise the body
                                        // stays blank.
                                        when (stepName.lowercase()) {
                                            "CARD".lowercase() -> {
                                                // Same null guard as the other forms: if no stage
                                                // key matches the step name, nothing is drawn.
                                                currentStepData?.let {
                                                    BankOnboardingCard(
                                                        onSetScreenProp = onSetScreenProp,
                                                        step = it,
                                                        isButtonLoading = steps is DataState.Loading,
                                                        onNextStepButtonClick = onNextStepButtonClick,
                                                        modifier = Modifier.padding(
                                                            innerPadding
                                                        )
                                                    )
                                                }
                                            }

                                            "VIDEO".lowercase() -> {
                                                currentStepData?.let {
                                                    BankOnboardingVideo(
                                                        modifier = Modifier.padding(innerPadding),
                                                        onSetScreenProp = onSetScreenProp,
                                                        step = it,
                                                        onNextStepButtonClick = onNextStepButtonClick,
                                                        isButtonLoading = steps is DataState.Loading,
                                                        onNavigateToVideo = onNavigateToVideo,
                                                        onRelaunchToLogin = onRelaunchToLogin,
                                                        onDisplayMessage = onDisplayMessage
                                                    )
                                                }
                                            }

                                            "ADDRESS".lowercase() -> {
                                                currentStepData?.let {
                                                    BankOnboardingAddress(
                                                        onSetScreenProp = onSetScreenProp,
                                                        step = it,
                                                        onRelaunchToLogin = onRelaunchToLogin,
                                                        onDisplayMessage = onDisplayMessage,
                                                        onNextStepButtonClick = onNextStepButtonClick,
                                                        modifier = Modifier.padding(innerPadding)
                                                    )
                                                }
                                            }

                                            "BASE_INFO".lowercase() -> {

                                                currentStepData?.let {
                                                    BankOnboardingBaseInfo(
                                                        step = it,
                                                        isButtonLoading = steps is DataState.Loading,
                                                        modifier = Modifier.padding(innerPadding),
                                                        onSetScreenProp = onSetScreenProp,
                                                        onDisplayMessage = onDisplayMessage,
                                                        onDialPhoneNumber = onDialPhoneNumber,
                                                        onNextStepButtonClick = onNextStepButtonClick
                                                    )
                                                }
                                            }

                                            "Finalize".lowercase() -> {
                                                // At the final step the timeline's button is enabled
                                                // and wired to onBack, so pressing it leaves the
                                                // screen instead of advancing.
                                                BankOnboardingTimeLine(
                                                    steps = steps.data,
                                                    onNextStepButtonClick = onBack,
                                                    onSetScreenProp = onSetScreenProp,
                                                    onRuleClick = onRuleClick,
                                                    bankPromotion = bankPromotion,
                                                    isNextButtonEnabled = true,
                                                    isOnboardingInProgress = isOnboardingInProgress
                                                )
                                            }

                                            else -> {
                                                // Any step name without its own form falls back to
                                                // the timeline with the button disabled and
                                                // in-progress forced to true, whatever the state
                                                // says.
                                                BankOnboardingTimeLine(
                                                    steps = steps.data,
                                                    onNextStepButtonClick = onBack,
                                                    onSetScreenProp = onSetScreenProp,
                                                    onRuleClick = onRuleClick,
                                                    bankPromotion = bankPromotion,
                                                    isNextButtonEnabled = false,
                                                    isOnboardingInProgress = true
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        // Before onboarding starts, the timeline works as an intro page. Its
                        // next-step slot receives onStartOnboarding, so that button starts the flow
                        // instead of leaving. The model stays null until the timeline is a
                        // Success.
                        BankOnboardingTimeLine(
                            steps = if (steps is DataState.Success) steps.data else null,
                            onNextStepButtonClick = onStartOnboarding,
                            onSetScreenProp = onSetScreenProp,
                            onRuleClick = onRuleClick,
                            bankPromotion = bankPromotion,
                            isNextButtonEnabled = when {
                                // steps is smart-cast to Success after the first check, so
                                // steps.data is read only when it exists. Example: one stage with
                                // status "FAILED" gives false; two stages where the first failed
                                // gives true.
                                steps !is DataState.Success || (steps.data.stages.size == 1 && steps.data.stages.first().status == "FAILED") -> false
                                else -> true
                            },
                            isOnboardingInProgress = isOnboardingInProgress
                        )
                    }
                }
            }

            // Drawn after the body inside the same Scaffold content, so it appears over whichever
            // branch was chosen above.
            if (showSejamActivationModal) {
                // Both strings are resolved only while the modal is shown, because they sit inside
                // this block.
                val sejamActivationModalButtonText =
                    stringResource(R.string.bank_onboarding_sejam_activation_modal_button_text)
                val sejamActivationModalTitle =
                    stringResource(R.string.bank_onboarding_sejam_activation_modal_title)

                // Dismissing first hides the modal through the view model, then leaves the screen,
                // so the user cannot stay on onboarding without taking the activation path.
                val onSejamDialogDismiss = remember(onToggleSejamActivationModal, onBack) {
                    {
                        onToggleSejamActivationModal(false)
                        onBack()
                    }
                }

                // The button goes to activation without closing the modal first. There is no
                // second button and no loading state.
                WelnovikDialog(
                    title = sejamActivationModalTitle,
                    onDismiss = onSejamDialogDismiss,
                    onButtonClick = onNavigateToActivation,
                    buttonText = sejamActivationModalButtonText,
                    buttonLoading = false,
                    secondButtonText = null
                ) {}
            }
        }
    }
}

/**
 * Compares lowercased keys and returns the first matching stage. It returns null when none match,
 * and a duplicate key later in the list is never reached.
 */
private fun List<StageUiModel>.currentStep(key: String) =
    this.firstOrNull { it.key.lowercase() == key.lowercase() }
