/*
 * Runs the onboarding flow for a PMA plan. It takes the state, one-shot effects and event
 * dispatcher from the view model and hands plain values and callbacks down to a screen that holds
 * no state of its own. Before onboarding starts, the screen shows the amount entry driven by the
 * plan request. After that, it picks a sub-screen from the current step name and the stages of the
 * loaded timeline. The uuid and amount that were passed in are copied into local state and
 * replaced by the loaded timeline's values, so a retry asks again with the latest known pair. A
 * step's stage is found by matching its key without regard to case.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.repository.activation.model.PmaContractListUiModel
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.domain.repository.recommendation.model.SurveyAnswerUiModel
import com.welnovik.domain.repository.recommendation.model.SurveyQuestionUiModel
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.getValueOrNull
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.additional.PmaOnboardingAdditionalScreen
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.amount.PmaOnboardingAmountContent
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.amount.PmaOnboardingAmountScreen
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.PmaOnboardingContractContent
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.PmaOnboardingContractScreen
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel.ConfirmUserInfoContract
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.otp.PmaOnboardingOtpScreen
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.payment.PmaOnboardingPaymentContent
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.payment.PmaOnboardingPaymentScreen
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.prx.PmaOnboardingPrxContent
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.prx.PmaOnboardingPrxScreen
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk.PmaOnboardingRiskContent
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk.PmaOnboardingRiskScreen
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.stages.PmaOnboardingStagesContent
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.stages.PmaOnboardingStagesScreen
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingContract
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Entry point that connects navigation arguments and callbacks to the view model. A timeline is
 * requested at start only when a non-blank onbUuid and a positive amount are both present.
 */
@Composable
fun PmaOnboardingRoute(
    viewModel: PmaOnboardingViewModel = hiltViewModel(),
    dsCode: String?,
    onbUuid: String?,
    amount: Long?,
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToWebView: (String, String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onCopyToClipboard: (String) -> Unit
) {
    WelnovikStatusBar(gray_12)
    // use splits the view model into the current state, the stream of effects and the function
    // that sends events; every callback below reaches the view model only through that function.
    val (state, effect, dispatcher) = use(viewModel)

    // Handles one-shot effects: a login effect triggers the login navigation, and a message effect
    // is wrapped in a SnackbarMessage for the host to show.
    effect.collectInLaunchedEffect {
        when (it) {
            is PmaOnboardingContract.Effect.OnNavigateToLogin -> onNavigateToLogin()
            is PmaOnboardingContract.Effect.OnDisplayMessage ->
                onDisplayMessage(
                    SnackbarMessage(
                        it.message
                    )
                )
        }
    }
    val uriHandler = LocalUriHandler.current
    // Remembered per uriHandler, so the opener is rebuilt only when the handler changes; it opens
    // the URL through the platform's URI handler.
    val launchBrowser = remember(uriHandler) { { url: String -> uriHandler.openUri(url) } }

    // These start from the navigation arguments and are changed only by the timeline effect below,
    // so they always hold the most recent known onboarding id and amount.
    var onbUuidValue by remember { mutableStateOf(onbUuid) }
    var amountValue by remember { mutableStateOf(amount) }

    // Runs again whenever the timeLine object changes; on Success it takes onbUuid and amount from
    // the data, and that in turn rebuilds the retry callback, which uses both as remember keys.
    LaunchedEffect(key1 = state.timeLine) {
        if (state.timeLine is DataState.Success) {
            onbUuidValue = (state.timeLine as DataState.Success).data.onbUuid
            amountValue = (state.timeLine as DataState.Success).data.amount
        }
    }

    // Keyed on Unit, so it runs once per entry into composition and reads only the starting
    // values. For example, dsCode "X", onbUuid "u1" and amount 0 send FetchPmaPlan("X") and no
    // timeline request; a null dsCode skips the plan request but still allows FetchTimeLine with
    // dsCode "".
    LaunchedEffect(Unit) {
        dsCode?.let {
            dispatcher(PmaOnboardingContract.Event.FetchPmaPlan(it))
        }
        onbUuidValue?.takeIf { it.isNotBlank() }?.let { uuid ->
            amountValue?.takeIf { it > 0 }?.let { value ->
                dispatcher(
                    PmaOnboardingContract.Event.FetchTimeLine(
                        dsCode = dsCode ?: "",
                        onbUuid = uuid,
                        amount = value
                    )
                )
            }
        }
    }

    // Read during composition so the title can serve as a remember key and be captured by the
    // click lambda, which runs outside composition.
    val rulesTitle = stringResource(com.welnovik.app.R.string.bank_onboarding_inital_step_rules_title)

    // Several lambdas use state as a remember key and are rebuilt on each state change, so they
    // always read the current amount and payment method. onNextStepButtonClick sends a one-entry
    // field map only when both key and value are non-null; otherwise it sends an empty map.
    PmaOnboardingScreen(
        currentStep = state.currentStep,
        pma = state.pma,
        timeline = state.timeLine,
        isPaymentStarted = state.isPaymentStarted,
        onStartPayment = remember(dispatcher) {
            { dispatcher(PmaOnboardingContract.Event.TogglePaymentStarted) }
        },
        onStartBrowserPayment = remember(launchBrowser, state) {
            { launchBrowser(state.selectedPaymentMethod?.landingUrl.orEmpty()) }
        },
        isOnboardingStarted = state.isOnboardingStarted,
        onBack = onBack,
        onCancel = onBack,
        onRuleClick = remember(onNavigateToWebView, rulesTitle) {
            { onNavigateToWebView("https://cdn.example/public/terms/term-pma.pdf", rulesTitle) }
        },
        onStartOnboarding = remember(dsCode, dispatcher, state) {
            { dsCode?.let { dispatcher(PmaOnboardingContract.Event.FetchTimeLine(it, null, state.amount.value.toLong())) } }
        },
        onNextStepButtonClick = remember(dispatcher) {
            { stepKey: String, inputKey: String?, inputValue: String? ->
                dispatcher(
                    PmaOnboardingContract.Event.OnNextStepButtonClick(
                        stageKey = stepKey,
                        fieldKeyValue =
                            if (inputKey != null && inputValue != null)
                                hashMapOf(inputKey to inputValue)
                            else
                                hashMapOf()
                    )
                )
            }
        },
        goToStep = remember(dispatcher) { { stepName: String -> dispatcher(PmaOnboardingContract.Event.GoToStep(stepName)) } },

        onFetchInitialData = remember(dsCode, dispatcher, state, onbUuidValue, amountValue) {
            {
                // Retry path for the error views: the plan is always requested again when dsCode
                // is present.
                dsCode?.let { dispatcher(PmaOnboardingContract.Event.FetchPmaPlan(it)) }
                val uuid = onbUuidValue?.takeIf { it.isNotBlank() }
                val value = amountValue?.takeIf { it > 0 }
                // Unlike the start effect, this one also requires onboarding to have started, so a
                // failed plan load before the amount step never triggers a timeline request.
                if (state.isOnboardingStarted && uuid != null && value != null) {
                    dispatcher(PmaOnboardingContract.Event.FetchTimeLine(dsCode = dsCode ?: "", onbUuid = uuid, amount = value))
                }
            }
        },
        onFetchLastSurvey = remember(dispatcher) { { dispatcher(PmaOnboardingContract.Event.FetchLastCompletedSurvey(it)) } },
        onFetchPmaContracts = remember(dispatcher) { { dispatcher(PmaOnboardingContract.Event.FetchPmaContracts(it)) } },
        onToggleConfirmUserInfo = remember(dispatcher) { { dispatcher(PmaOnboardingContract.Event.OnToggleConfirmUserInfoModal(true)) } },
        onRequestPmaContractOtp = remember(dispatcher) { { dispatcher(PmaOnboardingContract.Event.SubmitRequestPmaContractOtp(it)) } },
        onCopyToClipboard = onCopyToClipboard,
        sendUserInteractionEvent = remember(dispatcher) {
            { event, properties ->
                dispatcher(
                    PmaOnboardingContract.Event.SendUserInteractionEvent(
                        event,
                        properties
                    )
                )
            }
        },
        viewModel = viewModel
    )
}

/**
 * Holds no state of its own, so previews can call it with a null viewModel; only the
 * inspection-mode branches below work without one.
 */
@Composable
fun PmaOnboardingScreen(
    currentStep: String?,
    pma: DataState<PmaPlanDetailUiModel>,
    timeline: DataState<ActivationTimeLineUiModel>,
    isPaymentStarted: Boolean,
    onStartPayment: () -> Unit,
    onStartBrowserPayment: () -> Unit,
    isOnboardingStarted: Boolean,
    onBack: () -> Unit,
    onCancel: () -> Unit,
    onRuleClick: () -> Unit,
    onStartOnboarding: () -> Unit,
    onNextStepButtonClick: (String, String?, String?) -> Unit,
    goToStep: (String) -> Unit,
    onFetchInitialData: () -> Unit,
    onFetchLastSurvey: (String) -> Unit,
    onFetchPmaContracts: (String) -> Unit,
    onToggleConfirmUserInfo: () -> Unit,
    onRequestPmaContractOtp: (String) -> Unit,
    onCopyToClipboard: (String) -> Unit,
    sendUserInteractionEvent: (
        event: AppEvent,
        properties: ImmutableList<Pair<String, String>>
    ) -> Unit,
    viewModel: PmaOnboardingViewModel? = null,
) {
    // The flag from state picks between the amount entry and the step-by-step progress; these two
    // views are never both shown.
    if (!isOnboardingStarted) {
        PmaOnboardingNotStarted(
            pma = pma,
            onFetchInitialData = onFetchInitialData,
            onStartOnboarding = remember(onStartOnboarding, sendUserInteractionEvent, pma, viewModel) {
                {
                    // The start request goes out first and the analytics event after it. Amount
                    // comes from the view model state, or is "" when viewModel is null. When
                    // getValueOrNull yields null, Kotlin's nullable toString makes "Object ID" the
                    // text "null".
                    onStartOnboarding()
                    sendUserInteractionEvent(
                        AppEvent.ClickButtonOnboardingPmaAmountSubmitted,
                        persistentListOf(
                            "Type" to "PMA",
                            "Object ID" to pma.getValueOrNull()?.id.toString(),
                            "Amount" to (viewModel?.state?.value?.amount?.value ?: "")
                        )
                    )
                }
            },
            onBack = onBack,
            viewModel = viewModel
        )
    } else {
        PmaOnboardingProgress(
            currentStep = currentStep,
            timeline = timeline,
            onFetchInitialData = onFetchInitialData,
            isPaymentStarted = isPaymentStarted,
            onStartPayment = onStartPayment,
            onStartBrowserPayment = onStartBrowserPayment,
            onNextStepButtonClick = onNextStepButtonClick,
            goToStep = goToStep,
            onRuleClick = onRuleClick,
            onFetchLastSurvey = onFetchLastSurvey,
            onFetchPmaContracts = onFetchPmaContracts,
            onToggleConfirmUserInfo = onToggleConfirmUserInfo,
            onRequestPmaContractOtp = onRequestPmaContractOtp,
            viewModel = viewModel,
            onCopyToClipboard = onCopyToClipboard,
            onBack = onBack,
            onCancel = onCancel,
            sendUserInteractionEvent = sendUserInteractionEvent
        )
    }
}

/**
 * Shows the amount entry once the plan has loaded, and otherwise a loading or error view.
 */
@Composable
private fun PmaOnboardingNotStarted(
    pma: DataState<PmaPlanDetailUiModel>,
    onFetchInitialData: () -> Unit,
    onStartOnboarding: () -> Unit,
    onBack: () -> Unit,
    viewModel: PmaOnboardingViewModel? = null,
) {
    // The amount screen appears only after the plan loads; its data is not passed here because the
    // amount screen reads it from the view model itself.
    when (pma) {
        is DataState.Success -> {
            // LocalInspectionMode is true in previews and tooling; only the other branch forces
            // viewModel to be non-null.
            if (!LocalInspectionMode.current) {
                PmaOnboardingAmountScreen(
                    viewModel = viewModel!!,
                    onStartOnboarding = onStartOnboarding,
                    onBack = onBack,
                )
            } else {
                PmaOnboardingAmountContent(
                    pma = DataState.Success(PmaPlanDetailUiModel.PREVIEW),
                    amount = TextInputEntry.EMPTY,
                    onAmountChanged = { },
                )
            }
        }

        is DataState.Error -> {
            // Retry goes back to onFetchInitialData, which requests the plan again.
            WelnovikErrorView(
                onTryAgain = onFetchInitialData
            )
        }

        is DataState.Loading -> {
            LoadingItem()
        }
    }
}

/**
 * Chooses the sub-screen for the current onboarding step and lays the OTP screen over it once an
 * address has been submitted on the contract step.
 */
@Composable
private fun PmaOnboardingProgress(
    currentStep: String?,
    timeline: DataState<ActivationTimeLineUiModel>,
    onFetchInitialData: () -> Unit,
    isPaymentStarted: Boolean,
    onStartPayment: () -> Unit,
    onStartBrowserPayment: () -> Unit,
    onNextStepButtonClick: (String, String?, String?) -> Unit,
    goToStep: (String) -> Unit,
    onRuleClick: () -> Unit,
    onFetchLastSurvey: (String) -> Unit,
    onFetchPmaContracts: (String) -> Unit,
    onToggleConfirmUserInfo: () -> Unit,
    onRequestPmaContractOtp: (String) -> Unit,
    onCopyToClipboard: (String) -> Unit,
    onBack: () -> Unit,
    onCancel: () -> Unit,
    sendUserInteractionEvent: (
        event: AppEvent,
        properties: ImmutableList<Pair<String, String>>
    ) -> Unit,
    viewModel: PmaOnboardingViewModel? = null
) {
    // Kept in composition only. Both values are set together when an address is submitted, and the
    // OTP screen needs both to show; closing it clears only the flag, and the next submission
    // overwrites the address.
    var userAddress by remember { mutableStateOf<ConfirmUserInfoContract.State.NewAddress?>(null) }
    var showOtpScreen by remember { mutableStateOf(false) }
    val inspectionMode = LocalInspectionMode.current

    // Step screens appear only after the timeline loads; without it, currentStep alone shows
    // nothing.
    if (timeline is DataState.Success) {
        val data = timeline.data
        val stages = data.stages

        // Resolves to the top-level currentStep function even though a parameter has the same
        // name, because a String? value cannot be invoked. The payment stage is looked up whatever
        // the current step is, since the stages branch also depends on it.
        val paymentStage = currentStep(stages, "PAYMENT")
        // Compared exactly, with case kept: a status of "done" does not count as finished.
        val isPaymentDone = paymentStage?.status == "DONE"

        // Lowercased so that "STAGES", sent through goToStep, matches "stages"; a null step
        // matches no branch and shows no step content.
        val stepName = currentStep?.lowercase()
        // Branch order matters: a payment step can reach the payment branch only after the first
        // condition fails. For example, PAYMENT with status "PENDING" and isPaymentStarted false
        // shows the stages overview; after TogglePaymentStarted sets the flag, the same step shows
        // the payment screen.
        when {
            // The payment step keeps showing the stages overview until the payment is done or started
            stepName == "stages" || (stepName == "payment" && !isPaymentDone && !isPaymentStarted) -> {
                // The stage comes from the timeline's currentStage, not from the step name. If it
                // is missing, return leaves the whole composable, so the OTP screen below is
                // skipped too.
                val stage = currentStep(stages, data.currentStage) ?: return
                if (!inspectionMode) {
                    // The step button sends the stage key, its first field's key and an empty
                    // value; the route turns this into the map {fieldKey: ""}, or into an empty
                    // map when the stage has no fields.
                    PmaOnboardingStagesScreen(
                        pmaOnboardingViewModel = viewModel!!,
                        stage = stage,
                        timeline = data,
                        onRuleClick = onRuleClick,
                        onBack = onBack,
                        onCancel = onCancel,
                        onStartPayment = onStartPayment,
                        onStepButton = remember(stage, onNextStepButtonClick) { { onNextStepButtonClick(stage.key, stage.fields.firstOrNull()?.key, "") } },
                        goToStep = goToStep
                    )
                } else {
                    PmaOnboardingStagesContent(
                        pma = DataState.Success(PmaPlanDetailUiModel.PREVIEW),
                        timeline = ACTIVATION_TIMELINE_PREVIEW,
                        isPaymentStarted = false,
                        isPaymentDone = false,
                        isRulesAccepted = true,
                        onStartPayment = { }
                    )
                }
            }

            stepName == "payment" -> {
                // Without a PAYMENT stage, nothing is shown for this step and the OTP screen is
                // skipped.
                val step = paymentStage ?: return
                if (!inspectionMode) {
                    PmaOnboardingPaymentScreen(
                        viewModel = viewModel!!,
                        step = step,
                        onBack = onBack,
                        onCancel = onCancel,
                        onStartBrowserPayment = remember(onStartBrowserPayment, sendUserInteractionEvent, timeline) {
                            {
                                // The browser opens before the analytics event is sent;
                                // remembering by timeline keeps the onbUuid and dsCode in the
                                // event current.
                                onStartBrowserPayment()
                                sendUserInteractionEvent(
                                    AppEvent.ClickButtonOnboardingPmaPaymentRequested,
                                    persistentListOf(
                                        "Onbording ID" to (data.onbUuid ?: ""),
                                        "Type" to "PMA",
                                        "Object ID" to data.dsCode
                                    )
                                )
                            }
                        },
                    )
                } else {
                    PmaOnboardingPaymentContent(
                        step = step,
                        pma = DataState.Success(PmaPlanDetailUiModel.PREVIEW),
                    )
                }
            }

            stepName == "risk" -> {
                val stage = currentStep(stages, "RISK") ?: return
                // The survey id is the value of the "survey_id" info inside the "survey_id" page
                // entry; a null pageInfo or infos gives null, which later becomes "".
                val surveyId = stage.pageInfo?.first { it.componentName == "survey_id" }
                    ?.infos?.first { it.label == "survey_id" }?.value

                // Runs once each time the risk branch enters composition; a later change to
                // surveyId does not request the survey again.
                LaunchedEffect(Unit) {
                    onFetchLastSurvey(surveyId ?: "")
                }

                if (!inspectionMode) {
                    // Back returns to the stages overview. Next sends stage "RISK" with the field
                    // risk_tracking_code set to the id it was given, for example
                    // {"risk_tracking_code": "42"}.
                    PmaOnboardingRiskScreen(
                        viewModel = viewModel!!,
                        surveyId = surveyId ?: "",
                        onBack = remember(goToStep) { { goToStep("STAGES") } },
                        onNextButtonClick = remember(onNextStepButtonClick) { { id -> onNextStepButtonClick("RISK", "risk_tracking_code", id) } }
                    )
                } else {
                    PmaOnboardingRiskContent(
                        surveyId = "",
                        isSurveyCompleted = false,
                        isQuestionLoading = false,
                        totalQuestionCount = 0,
                        score = 0,
                        riskTaking = "",
                        questionNumber = 0,
                        question = SurveyQuestionUiModel.PREVIEW,
                        selectedAnswer = SurveyAnswerUiModel.PREVIEW,
                        onQuestionNumberUpdated = { },
                        onNextButtonSubmitted = { },
                        onRetakeSurvey = { },
                        onAnswerSelected = { }
                    )
                }
            }

            stepName == "sign_contract" -> {
                // With no SIGN_CONTRACT stage, this returns early, so neither the contracts
                // request nor the OTP screen runs.
                val stage = currentStep(stages, "SIGN_CONTRACT") ?: return
                // Contracts are requested once when the branch appears; a null onbUuid is sent as
                // "".
                LaunchedEffect(Unit) {
                    onFetchPmaContracts(data.onbUuid ?: "")
                }

                if (!inspectionMode) {
                    PmaOnboardingContractScreen(
                        pmaOnboardingViewModel = viewModel!!,
                        stage = stage,
                        onAddressSubmit = remember(onRequestPmaContractOtp, timeline) {
                            { address ->
                                userAddress = address
                                // The flag and address are set before the OTP request, so the OTP
                                // screen shows on the next recomposition while the request is in
                                // progress.
                                showOtpScreen = true
                                onRequestPmaContractOtp(data.onbUuid ?: "")
                            }
                        },
                        onToggleConfirmUserInfo = onToggleConfirmUserInfo,
                        onStages = remember(goToStep) { { goToStep("STAGES") } }
                    )
                } else {
                    PmaOnboardingContractContent(
                        stage = StageUiModel.PREVIEW,
                        contractList = DataState.Success(PmaContractListUiModel.PREVIEW),
                        stageLoading = false,
                        onContractLinkClick = { },
                        contractOtpVerifyingLoading = false,
                        onDismissFireAlert = { },
                        userAddress = null,
                        onConfirmUserInfo = { },
                        showConfirmUserInfoSheet = false,
                        confirmInfoSheetState = rememberModalBottomSheetState(),
                        onToggleConfirmInfoSheet = { },
                        onStageButton = { }
                    )
                }
            }

            // No stage is looked up here, so this screen shows even when the timeline has no
            // matching stage.
            stepName == "create_prx" -> {
                if (!inspectionMode) {
                    PmaOnboardingPrxScreen(
                        viewModel = viewModel!!,
                        onCopyToClipboard = onCopyToClipboard,
                        onClose = remember(goToStep) { { goToStep("STAGES") } },
                        onCancel = onCancel
                    )
                } else {
                    PmaOnboardingPrxContent(
                        pma = PmaPlanDetailUiModel.PREVIEW,
                        digitalSignId = "",
                        onCopyToClipboard = { },
                    )
                }
            }

            // Submitting sends currentStep with its case kept and with no input, which the route
            // turns into an empty field map; cancel goes back to the stages overview.
            stepName == "additional_amount" -> {
                PmaOnboardingAdditionalScreen(
                    viewModel = viewModel!!,
                    onCopyToClipboard = onCopyToClipboard,
                    onCancel = remember(goToStep) { { goToStep("STAGES") } },
                    onSubmitClicked = remember(onNextStepButtonClick, currentStep) { { onNextStepButtonClick(currentStep.orEmpty(), null, null) } },
                )
            }
            // Nothing is drawn for this step: the call sends GoToStep("STAGES") during
            // composition, so it runs on each recomposition while the step is still "message".
            stepName == "message" -> {
                goToStep("STAGES")
            }
        }

        // Drawn after the step content in the same parent, and only once an address exists and the
        // flag is set. Closing hides it. Cancelling also calls onCancel, which the route sets to
        // onBack.
        userAddress?.let {
            if (showOtpScreen) {
                PmaOnboardingOtpScreen(
                    viewModel = viewModel!!,
                    onbUuid = data.onbUuid ?: "",
                    userAddress = it,
                    onCloseOtpScreen = { showOtpScreen = false },
                    onCancelClick = {
                        showOtpScreen = false
                        onCancel()
                    },
                )
            }
        }
    } else {
        // Reached only when the timeline is not Success: an error offers a retry through
        // onFetchInitialData, loading shows a spinner, and any other state draws nothing.
        when (timeline) {
            is DataState.Error -> WelnovikErrorView(onTryAgain = onFetchInitialData)
            is DataState.Loading -> LoadingItem()
            else -> Unit
        }
    }
}

/**
 * Matches keys after lowercasing both sides, so "payment" finds a stage keyed "PAYMENT". When keys
 * repeat, the first match in list order is returned; an empty list or no match returns null.
 */
fun currentStep(steps: List<StageUiModel>, key: String): StageUiModel? {
    return steps.firstOrNull { it.key.lowercase() == key.lowercase() }
}
