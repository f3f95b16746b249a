/*
 * Holds the state of a multi-step PMA onboarding flow and runs its network calls, turning UI
 * events into updates of one immutable State. The UI sends each action through event(), which
 * either changes State directly or launches a coroutine in viewModelScope that calls a repository
 * or use case and writes Loading, Success or Error wrappers back into State. The timeline held in
 * State is both shown and edited: a step submission copies it, fills in field values and sends it
 * back, so the timeline must be fetched first. The flow also covers a survey, fetching contracts,
 * requesting an OTP and uploading a receipt. Unauthorized failures become a login navigation
 * effect and other API failures a message effect, delivered once through a channel.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.activation.ActivationRepository
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.repository.activation.model.PmaContractListUiModel
import com.welnovik.domain.repository.activation.model.PmaContractRequestOtpUiModel
import com.welnovik.domain.repository.activation.model.PmaContractResponseOtpUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel
import com.welnovik.domain.repository.general.model.PmaPlanSettingRootUiModel
import com.welnovik.domain.repository.pma.PmaRepository
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.domain.repository.recommendation.RecommendationRepository
import com.welnovik.domain.repository.recommendation.model.LastCompletedSurveyUiModel
import com.welnovik.domain.repository.recommendation.model.SubmitSurveyAnswerUiModel
import com.welnovik.domain.repository.recommendation.model.SurveyQuestionUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.validation.PmaAmountValidationUseCase
import com.welnovik.domain.usecase.general.FetchPmaPlanSettingUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingContract.Effect
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingContract.Event
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each public action enters through event(); all other members are private or internal helpers
 * that only write into _state or send into effectChannel.
 */
@HiltViewModel
class PmaOnboardingViewModel @Inject constructor(
    private val pmaRepository: PmaRepository,
    private val activationRepository: ActivationRepository,
    private val fetchPmaPlanSettingUseCase: FetchPmaPlanSettingUseCase,
    private val pmaAmountValidationUseCase: PmaAmountValidationUseCase,
    private val newEventUserCase: NewEventUserCase,
    private val recommendationRepository: RecommendationRepository,
) : ViewModel(), PmaOnboardingContract {

    /**
     * Single source of truth for the screen; every write goes through update, so concurrent
     * coroutines each apply their change to the latest value instead of overwriting one another.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State.EMPTY)
    override val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Created with no capacity argument, so it is a rendezvous channel and send suspends until a
     * collector takes the effect. This is why every call to onApiCallFailure runs inside a
     * launched coroutine.
     */
    private val effectChannel: Channel<Effect> = Channel()
    /**
     * receiveAsFlow hands each effect to one collector only, so a navigation or message is
     * consumed once rather than replayed to a new collector.
     */
    override val effect: Flow<Effect> = effectChannel.receiveAsFlow()


    /**
     * Dispatches each Event either to an inline state change or to a private method; the when
     * covers every handled Event type and returns nothing, with results arriving later through
     * state and effect.
     */
    override fun event(event: Event) {
        when (event) {

            is Event.FetchTimeLine -> fetchPmaTimeLine(
                dsCode = event.dsCode,
                onbUuid = event.onbUuid,
                amount = event.amount,
            )

            is Event.OnNextStepButtonClick -> {
                // A click without a stage key or without field values does nothing, so no
                // submission and no Loading state is produced.
                if (event.stageKey != null && event.fieldKeyValue != null) {
                    submitUpdateToPmaTimeLine(
                        stageKey = event.stageKey,
                        fieldKeyValue = event.fieldKeyValue
                    )
                }
            }

            is Event.TogglePaymentStarted -> {
                _state.update {
                    it.copy(
                        isPaymentStarted = true,
                    )
                }
            }

            is Event.GoToStep -> {
                _state.update {
                    it.copy(
                        currentStep = event.step
                    )
                }
            }

            is Event.GoToPreviousStep -> updateCurrentStepToPreviousStep()

            is Event.FetchPmaPlan -> {
                // The plan and its settings are fetched in two independent coroutines; either may
                // finish first, and each writes its own field of State.
                fetchPmaPlan(event.dsCode)
                fetchPmaPlanSetting(event.dsCode)
            }

            is Event.OnAmountChanged -> {
                val amount = event.amount
                // A null result means the input passed validation; a non-null result is the single
                // error shown. Passing Long.MAX_VALUE as maxValue leaves only the minimum as a
                // real bound.
                val inputValidateResult = pmaAmountValidationUseCase(
                    inputText = amount,
                    minValue = event.minAmount,
                    maxValue = Long.MAX_VALUE
                )
                // The raw text is stored even when invalid, so the field keeps showing what the
                // user typed next to the error.
                _state.update {
                    it.copy(
                        amount = it.amount.copy(
                            value = amount,
                            hasError = inputValidateResult != null,
                            errors = listOfNotNull(inputValidateResult),
                        )
                    )
                }
            }

            is Event.OnSelectPaymentMethod -> updatePaymentMethodsSelection(event.item)

            is Event.FetchLastCompletedSurvey -> fetchLastCompletedSurvey(event.onbUuid)
            is Event.StartSurvey -> startSurvey(event.onbUuid)
            is Event.SubmitSurveyAnswer -> submitSurveyAnswer(
                event.answerId,
                event.questionId,
                event.userSurveyId
            )

            is Event.FetchPmaContracts -> {
                fetchPmaContracts(event.onbUuid)
            }

            is Event.OnToggleConfirmUserInfoModal -> {
                _state.update {
                    it.copy(
                        showConfirmUserInfoModal = event.show
                    )
                }
            }

            is Event.SubmitRequestPmaContractOtp -> {
                submitRequestPmaContractOtp(event.onbUuid)
            }

            is Event.ResetOtpCode -> {
                _state.update {
                    it.copy(
                        otpCode = ""
                    )
                }
            }

            is Event.UpdateOtpCode -> {
                _state.update {
                    it.copy(
                        otpCode = event.code
                    )
                }
            }

            is Event.UploadReceiptImage -> {
                // The receipt is uploaded against the onboarding uuid carried by the event;
                // progress and result are exposed through imageUploadState.
                uploadAdditionalPaymentReceipt(
                    uuid = event.uuid,
                    imageUri = event.imageUri,
                )
            }
            is Event.ClearReceiptImage -> {
                // Resets the upload to Empty so the UI can offer a new pick after a success or
                // error.
                _state.update {
                    it.copy(
                        imageUploadState = DataStateEmpty.Empty
                    )
                }
            }

            is Event.UpdateOtpTimer -> {
                updateOtpTimer(event.timerValue)
            }

            is Event.SendUserInteractionEvent -> sendUserInteractionEvent(
                event.event,
                event.attributes
            )
        }
    }

    private fun uploadAdditionalPaymentReceipt(uuid: String?, imageUri: Uri) {
        // Without a uuid the upload is skipped and imageUploadState keeps its current value.
        uuid ?: return
        viewModelScope.launch {
            updateUploadState(DataStateEmpty.Loading)
            // A null repository result is turned into a failure by requireNotNull inside
            // mapCatching, so it takes the Error path with the same handling as a network error.
            val result = activationRepository.submitPmaAdditionalReceipt(
                onbUuid = uuid,
                filePath = imageUri
            ).mapCatching { requireNotNull(it) }

            result.onSuccess {
                updateUploadState(DataStateEmpty.Success(it))
            }
            result.onFailure {
                // The effect is sent before Error is written; because the channel is rendezvous,
                // Error appears in State only after a collector has received the effect.
                onApiCallFailure(it)
                updateUploadState(DataStateEmpty.Error(it.message ?: ""))
            }
        }

    }

    private fun updateUploadState(uploadState: DataStateEmpty<String>) {
        _state.update {
            it.copy(imageUploadState = uploadState)
        }
    }

    private fun updateCurrentStep(step: String) {
        _state.update {
            it.copy(
                currentStep = step
            )
        }
    }

    /**
     * Moves one step back in the order given by each stage's sort value, not by list position. For
     * example, with stages B(sort 2), A(sort 1), C(sort 3) and currentStep C, the keys sort to A,
     * B, C, i is 2, and currentStep becomes B.
     */
    private fun updateCurrentStepToPreviousStep() {
        if (state.value.timeLine is DataState.Success && state.value.currentStep != null) {
            val currentTimeLineState = state.value.timeLine as DataState.Success
            val steps = currentTimeLineState.data.stages
                .sortedBy { it.sort }
                .map {
                    it.key
                }

            val i = steps.indexOfFirst { key -> key == state.value.currentStep }
            val prevStep = steps.getOrNull(i - 1)
            // When the current step is the first stage (i is 0) or is missing from the list (i is
            // -1), nothing changes, so the user stays on the current step.
            if (i > 0 && prevStep != null) {
                updateCurrentStep(prevStep)
            }
        }
    }

    private fun updatePmaTimeLine(timeLine: DataState<ActivationTimeLineUiModel>) {
        // currentStep is reset to the server's currentStage on Success and cleared to null on
        // Loading or Error. Any step chosen with GoToStep is lost on the next fetch.
        // isOnboardingInProgress becomes true as soon as Loading is written.
        _state.update {
            it.copy(
                timeLine = timeLine,
                currentStep = (timeLine as? DataState.Success)?.data?.currentStage,
                isOnboardingInProgress = true
            )
        }
    }

    private fun fetchPmaTimeLineSuccess(timeLine: ActivationTimeLineUiModel) {
        updatePmaTimeLine(DataState.Success(timeLine))
        // updatePma in this class only writes Success or Error, so Loading here means no plan
        // result has been stored yet. The plan is then fetched with the dsCode returned in the
        // timeline.
        if (_state.value.pma is DataState.Loading) {
            fetchPmaPlan(timeLine.dsCode)
        }
        // A stage counts as done when its status equals "DONE" in any letter case. With no stages,
        // or none done, isOnboardingStarted is false.
        val atLeastOnStepIsDone =
            timeLine.stages.any { it.status.lowercase() == "DONE".lowercase() }
        _state.update {
            it.copy(isOnboardingStarted = atLeastOnStepIsDone)
        }
    }

    /**
     * Error is written right away; the effect is sent in its own coroutine so this function does
     * not wait for the UI to collect it.
     */
    private fun fetchPmaTimeLineFailure(throwable: Throwable) {
        updatePmaTimeLine(DataState.Error(throwable.message ?: ""))
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    private fun fetchPmaTimeLine(dsCode: String, onbUuid: String?, amount: Long) {
        viewModelScope.launch {
            // Loading is written before the request, which also clears currentStep, so any step
            // screen depending on it is hidden until the response arrives.
            updatePmaTimeLine(DataState.Loading)
            val result = activationRepository.fetchActivateTimeLine(
                type = "PMA",
                dsCode = dsCode,
                onbUuid = onbUuid,
                amount = amount
            )
            result.onSuccess(::fetchPmaTimeLineSuccess)
            result.onFailure(::fetchPmaTimeLineFailure)
        }
    }

    private fun updatePma(pma: DataState<PmaPlanDetailUiModel>) {
        _state.update {
            it.copy(pma = pma)
        }
    }

    private fun onFetchPmaPlanSuccess(result: PmaPlanDetailUiModel) {
        updatePma(DataState.Success(result))
    }

    /**
     * The effect is sent in a separate coroutine, so the Error value is written without waiting
     * for the channel.
     */
    private fun onFetchPmaPlanFailure(exception: Throwable) {
        viewModelScope.launch {
            onApiCallFailure(exception)
        }
        updatePma(DataState.Error(exception.message ?: ""))
    }

    /**
     * Unlike the timeline fetch, no Loading value is written here; pma keeps whatever value it had
     * until the result arrives.
     */
    private fun fetchPmaPlan(id: String) {
        viewModelScope.launch {
            val result = pmaRepository.fetchPmaPlanById(id)
            result.onSuccess(::onFetchPmaPlanSuccess)
            result.onFailure(::onFetchPmaPlanFailure)
        }
    }

    private fun updatePmaPlanSetting(setting: DataState<ImmutableList<PmaPlanSettingRootUiModel>>) {
        _state.update {
            it.copy(pmaSetting = setting)
        }
    }

    /**
     * Null entries from the use case are dropped, so an all-null or empty response still gives
     * Success with an empty list.
     */
    private fun onFetchPmaPlanSettingSuccess(setting: List<PmaPlanSettingRootUiModel?>) {
        updatePmaPlanSetting(DataState.Success(setting.filterNotNull().toImmutableList()))
    }

    /**
     * Settings failures are stored as Error only; onApiCallFailure is not called, so no login
     * navigation or message is sent for them.
     */
    private fun onFetchPmaPlanSettingFailure(exception: Throwable) {
        updatePmaPlanSetting(DataState.Error(exception.message ?: ""))
    }

    private fun fetchPmaPlanSetting(planId: String) {
        viewModelScope.launch {
            val result = fetchPmaPlanSettingUseCase(planId)
            result.onSuccess(::onFetchPmaPlanSettingSuccess)
            result.onFailure(::onFetchPmaPlanSettingFailure)
        }
    }

    /**
     * Same step reset as updatePmaTimeLine, but isOnboardingInProgress is left untouched.
     */
    private fun updateToBankTimeLine(timeLine: DataState<ActivationTimeLineUiModel>) {
        _state.update {
            it.copy(
                timeLine = timeLine,
                currentStep = (timeLine as? DataState.Success)?.data?.currentStage,
            )
        }
    }

    /**
     * The stage looked up is the one matching the response's currentStage, not the submitted
     * stageKey. If none matches, otpResponse is left unchanged.
     */
    private fun setOtpStateInContractStage(stageKey: String, timeLine: ActivationTimeLineUiModel) {
        val signContractStage = timeLine.stages.firstOrNull {
            it.key == timeLine.currentStage
        } ?: return
        // Only a submission of the "SIGN_CONTRACT" stage writes otpResponse. The failure flag is
        // true only when the status is exactly "FAILED", with case kept, and the message is the
        // stage's first message or null when it has none.
        if (stageKey == "SIGN_CONTRACT") {
            _state.update {
                it.copy(
                    otpResponse = DataStateEmpty.Success(
                        PmaContractResponseOtpUiModel(
                            signContractStage.status == "FAILED",
                            signContractStage.message.firstOrNull()
                        )
                    )
                )
            }
        }
    }

    /**
     * The timeline is stored first and the OTP outcome is then read from that same response, so
     * both describe the same server state.
     */
    private fun fetchToBankTimeLineSuccess(stageKey: String, timeLine: ActivationTimeLineUiModel) {
        updateToBankTimeLine(DataState.Success(timeLine))
        setOtpStateInContractStage(stageKey, timeLine)
    }

    private fun fetchToBankTimeLineFailure(throwable: Throwable) {
        updateToBankTimeLine(DataState.Error(throwable.message ?: ""))
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    private fun submitUpdateToPmaTimeLine(stageKey: String, fieldKeyValue: HashMap<String, String>) {
        viewModelScope.launch {
            // The body must be built before Loading is written: prepareTimeLineAsBody reads the
            // timeline from state and returns null unless it is Success, and in that case the
            // coroutine ends with no state change.
            val body = prepareTimeLineAsBody(stageKey, fieldKeyValue) ?: return@launch
            // The request reports the submitted stage as the current one, whatever currentStage
            // the stored timeline had.
            val tempBody = body.copy(currentStage = stageKey)
            updateToBankTimeLine(DataState.Loading)
            // A null server response is turned into a failure by requireNotNull, so the timeline
            // ends up in Error instead of staying in Loading.
            val result = activationRepository.submitActivationInfo(tempBody).mapCatching { requireNotNull(it) }
            result.onSuccess {
                fetchToBankTimeLineSuccess(stageKey, it)
            }
            result.onFailure(::fetchToBankTimeLineFailure)
        }
    }

    /**
     * Works only on a successful timeline and never changes state itself; it returns an edited
     * copy or null.
     */
    private fun prepareTimeLineAsBody(
        stageKey: String,
        fieldKeyValue: HashMap<String, String>
    ): ActivationTimeLineUiModel? {
        val timeLine = state.value.timeLine
        if (timeLine !is DataState.Success) {
            return null
        }
        val currentTimeLine = timeLine.data
        return updateTimeLineWithNewValue(currentTimeLine, stageKey, fieldKeyValue)
    }

    /**
     * Sets field values only in the stage whose key equals stageKey. Each map entry replaces the
     * value of the field with the same key, and keys that match no field are ignored. For example,
     * with stageKey "BANK" and the map {iban=X}, only BANK's iban field becomes X, and every other
     * stage and field is kept as it was.
     */
    private fun updateTimeLineWithNewValue(
        activationTimeLine: ActivationTimeLineUiModel,
        stageKey: String,
        fieldKeyValue: HashMap<String, String>
    ): ActivationTimeLineUiModel {
        val stages = activationTimeLine.stages
        var updatedStages = stages
        // Each entry re-maps the whole stage list, so work grows with entries times stages times
        // fields; the order of entries does not matter because each touches a different field key.
        fieldKeyValue.forEach { (key, value) ->
            updatedStages = updatedStages.map { stage ->
                if (stage.key == stageKey) {
                    stage.copy(
                        fields = stage.fields.map { field ->
                            if (field.key == key) {
                                field.copy(value = value)
                            } else {
                                field
                            }
                        }
                    )
                } else {
                    stage
                }
            }
        }

        return activationTimeLine.copy(stages = updatedStages)
    }

    /**
     * Keeps a single selected method in state, marked selected; choosing another one replaces it
     * rather than adding to it.
     */
    private fun updatePaymentMethodsSelection(selected: PaymentMethodUiModel) {

        _state.update {
            it.copy(
                selectedPaymentMethod = selected.copy(isSelected = true),
            )
        }
    }

    private fun updateLastCompletedSurvey(
        onbUuid: String,
        userSurveyId: String,
        isSurveyCompleted: Boolean,
        score: Int,
        riskTaking: String,
    ) {
        _state.update {
            it.copy(
                userSurveyId = userSurveyId,
                isSurveyCompleted = isSurveyCompleted,
                score = score,
                riskTaking = riskTaking
            )
        }
        // An onboarding without a completed survey starts a new one at once, so fetching the last
        // survey can lead straight into showing its first question.
        if (!isSurveyCompleted) {
            startSurvey(onbUuid)
        }
    }

    private fun onFetchLastCompletedSurveySuccess(
        onbUuid: String,
        lastCompletedSurvey: LastCompletedSurveyUiModel
    ) {
        updateLastCompletedSurvey(
            onbUuid = onbUuid,
            userSurveyId = lastCompletedSurvey.userSurveyId,
            isSurveyCompleted = true,
            score = lastCompletedSurvey.overallScore,
            riskTaking = lastCompletedSurvey.riskTaking
        )
    }

    /**
     * Any failure, including a network error, is treated as having no completed survey. The fields
     * are reset and startSurvey follows, with no error effect sent.
     */
    private fun onFetchLastCompletedSurveyFailure(onbUuid: String, exception: Throwable) {
        updateLastCompletedSurvey(
            onbUuid = onbUuid,
            userSurveyId = "",
            isSurveyCompleted = false,
            score = 0,
            riskTaking = ""
        )
    }

    private fun fetchLastCompletedSurvey(onbUuid: String) {
        viewModelScope.launch {
            val result = recommendationRepository.fetchLastCompletedSurvey(onbUuid)
            result.onSuccess {
                onFetchLastCompletedSurveySuccess(onbUuid, it)
            }
            result.onFailure {
                onFetchLastCompletedSurveyFailure(onbUuid, it)
            }
        }
    }

    /**
     * The new question is appended to the questions already in state, not put in their place, and
     * loading is cleared in the same update.
     */
    private fun updateStartedSurveyState(
        userSurveyId: String,
        totalQuestionCount: Int,
        questionUiModel: SurveyQuestionUiModel
    ) {
        _state.update {
            it.copy(
                isSurveyCompleted = false,
                userSurveyId = userSurveyId,
                isQuestionLoading = false,
                totalQuestionCount = totalQuestionCount,
                surveyQuestions = (it.surveyQuestions + questionUiModel).toPersistentList()
            )
        }
    }

    /**
     * A missing total falls back to 20. If the response has no question, the function returns
     * before updating, so no survey fields are written.
     */
    private fun onStartSurveySuccess(startSurvey: SubmitSurveyAnswerUiModel) {
        updateStartedSurveyState(
            userSurveyId = startSurvey.userSurveyId,
            totalQuestionCount = startSurvey.totalQuestionCount ?: 20,
            questionUiModel = startSurvey.question ?: return
        )
    }

    private fun onStartSurveyFailure(exception: Throwable) {
        _state.update {
            it.copy(
                isQuestionLoading = false
            )
        }
    }

    /**
     * isQuestionLoading is set at once, before the request, so the UI shows loading without
     * waiting for the coroutine.
     */
    private fun startSurvey(onbUuid: String) {
        _state.update {
            it.copy(
                isQuestionLoading = true
            )
        }
        viewModelScope.launch {
            val result = recommendationRepository.startSurvey(onbUuid = onbUuid)
            result.onSuccess {
                onStartSurveySuccess(it)
            }
            result.onFailure {
                onStartSurveyFailure(it)
            }
        }
    }

    /**
     * A non-null score is what marks the survey complete. Missing score, risk or total become 0,
     * "" or 0. For example, score 14 with no question sets isSurveyCompleted true and keeps the
     * question list as it is, while no score with a next question appends it and leaves the survey
     * open.
     */
    private fun updateSurveyState(
        userSurveyId: String,
        score: Int?,
        totalQuestionCount: Int?,
        riskTaking: String?,
        questionUiModel: SurveyQuestionUiModel?
    ) {
        _state.update {
            it.copy(
                isSurveyCompleted = score != null,
                userSurveyId = userSurveyId,
                score = score ?: 0,
                riskTaking = riskTaking ?: "",
                totalQuestionCount = totalQuestionCount ?: 0,
                isQuestionLoading = false,
                surveyQuestions = questionUiModel?.let { question ->
                    (it.surveyQuestions + question).toPersistentList()
                } ?: it.surveyQuestions
            )
        }
    }

    private fun onSubmitSurveyAnswerSuccess(submitSurveyAnswer: SubmitSurveyAnswerUiModel) {
        updateSurveyState(
            userSurveyId = submitSurveyAnswer.userSurveyId,
            score = submitSurveyAnswer.score,
            totalQuestionCount = submitSurveyAnswer.totalQuestionCount,
            riskTaking = submitSurveyAnswer.riskTaking,
            questionUiModel = submitSurveyAnswer.question
        )
    }

    /**
     * A failed answer only clears loading; the question list and survey id stay as they were, so
     * the same question can be answered again.
     */
    private fun onSubmitSurveyAnswerFailure(exception: Throwable) {
        _state.update {
            it.copy(isQuestionLoading = false)
        }
    }

    /**
     * The survey id comes from the event rather than from state, so the caller must pass the id it
     * got from the start or the previous answer.
     */
    private fun submitSurveyAnswer(answerId: String, questionId: String, userSurveyId: String) {
        _state.update {
            it.copy(isQuestionLoading = true)
        }
        viewModelScope.launch {
            val result = recommendationRepository.submitSurveyAnswer(
                answerId,
                questionId,
                userSurveyId
            )
            result.onSuccess {
                onSubmitSurveyAnswerSuccess(it)
            }
            result.onFailure {
                onSubmitSurveyAnswerFailure(it)
            }
        }
    }

    private fun updatePmaContracts(pmaContractList: DataState<PmaContractListUiModel>) {
        _state.update {
            it.copy(pmaContractList = pmaContractList)
        }
    }

    private fun onPmaContractsSuccess(pmaContractListUiModel: PmaContractListUiModel) {
        updatePmaContracts(DataState.Success(pmaContractListUiModel))
    }

    private fun onPmaContractsFailure(exception: Throwable) {
        updatePmaContracts(DataState.Error(exception.message ?: ""))
    }

    /**
     * No Loading value is written before this request, and failures are stored without sending an
     * effect.
     */
    private fun fetchPmaContracts(onbUuid: String) {
        viewModelScope.launch {
            // A null list from the repository becomes a failure and is stored as Error.
            val result = activationRepository.fetchPmaContracts(onbUuid).mapCatching { requireNotNull(it) }
            result.onSuccess(::onPmaContractsSuccess)
            result.onFailure(::onPmaContractsFailure)
        }
    }

    private fun updateOtpRequest(pmaContractRequestOtp: DataStateEmpty<PmaContractRequestOtpUiModel>) {
        _state.update {
            it.copy(pmaContractRequestOtp = pmaContractRequestOtp)
        }
    }

    private fun onOtpRequestSuccess(pmaContractRequestOtp: PmaContractRequestOtpUiModel) {
        updateOtpRequest(DataStateEmpty.Success(pmaContractRequestOtp))
    }

    private fun onOtpRequestFailure(exception: Throwable) {
        updateOtpRequest(DataStateEmpty.Error(exception.message ?: ""))
    }

    /**
     * The request result, including its timer data, is kept in pmaContractRequestOtp, which
     * updateOtpTimer later changes.
     */
    private fun submitRequestPmaContractOtp(onbUuid: String) {
        viewModelScope.launch {
            val result = activationRepository.submitRequestPmaContractOtp(onbUuid).mapCatching { requireNotNull(it) }
            result.onSuccess(::onOtpRequestSuccess)
            result.onFailure(::onOtpRequestFailure)
        }
    }

    /**
     * Does nothing unless an OTP request has succeeded. Otherwise timerValue is passed as the
     * first parameter of the result's copy and the request stays Success, so the UI can count down
     * without a new request.
     */
    private fun updateOtpTimer(timerValue: Int) {
        val pmaOtpResponse =
            (_state.value.pmaContractRequestOtp as? DataStateEmpty.Success)?.data
                ?: return

        _state.update {
            it.copy(
                pmaContractRequestOtp = DataStateEmpty.Success(
                    pmaOtpResponse.copy(result = pmaOtpResponse.result.copy(timerValue))
                )
            )
        }
    }

    /**
     * Unauthorized errors lead to the login screen; any other error shows its message, which may
     * be null. Both branches suspend until a collector takes the effect.
     */
    internal suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(
            ex,
            onUnauthorizedException = {
                effectChannel.send(Effect.OnNavigateToLogin)
            },
            onOtherException = {
                effectChannel.send(Effect.OnDisplayMessage(ex.message))
            }
        )
    }

    /**
     * Builds one CLICK event holding all attributes in the given order and passes it to the use
     * case as a one-element array.
     */
    private fun sendUserInteractionEvent(event: AppEvent, attributes: List<Pair<String, String>>) {
        viewModelScope.launch {
            val containers = arrayOf(
                createEvent {
                    event(event)
                    eventType(EventType.CLICK)
                    attributes.forEach { (key, value) ->
                        attribution(key, value)
                    }
                }
            )
            newEventUserCase(containers)
        }
    }
}
