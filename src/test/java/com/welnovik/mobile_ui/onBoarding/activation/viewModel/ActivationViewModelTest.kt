/*
 * Checks the activation view model's per-stage input rules and its submit path, using a repository
 * that serves one fixed three-stage timeline. Validators are real, and so are the event and auth
 * objects. Their profile, cache and extra collaborators are reflection proxies that throw on any
 * call, so only the activation rules can run. Every test first sends FetchInitialData to load the
 * timeline and its current stage. It then feeds input events and reads state.value right away.
 * Main is unconfined, so each event has been handled by the time its assertion runs.
 */
package com.welnovik.mobile_ui.onBoarding.activation.viewModel

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.welnovik.core.appAuth.AppAuthManager
import com.welnovik.core.appAuth.AuthStateManager
import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.core.framwork.eventmanager.EventManager
import com.welnovik.core.framwork.eventmanager.metrix.MetrixCampaignAttributesUseCase
import com.welnovik.core.framwork.eventmanager.metrix.MetrixService
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageService
import com.welnovik.data.dataSource.cache.CacheManager
import com.welnovik.data.dataSource.cache.providers.CacheStorage
import com.welnovik.data.dataSource.remote.profile.model.ProfileDto
import com.welnovik.designSystem.timeline.TimeLineStepStatus
import com.welnovik.domain.repository.activation.ActivationRepository
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.repository.activation.model.AddressBodyUiModel
import com.welnovik.domain.repository.activation.model.AddressUiModel
import com.welnovik.domain.repository.activation.model.CounsellingUiModel
import com.welnovik.domain.repository.activation.model.FieldUiModel
import com.welnovik.domain.repository.activation.model.InquiryAmountUiModel
import com.welnovik.domain.repository.activation.model.PmaContractListUiModel
import com.welnovik.domain.repository.activation.model.PmaContractRequestOtpUiModel
import com.welnovik.domain.repository.activation.model.PmaPendingOrdersUiModel
import com.welnovik.domain.repository.activation.model.RequestUpdateSejamUiModel
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.domain.repository.activation.model.VerifyUpdateSejamUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.validation.NationalCodeValidation
import com.welnovik.domain.usecase.core.validation.PasswordValidationUseCase
import com.welnovik.domain.usecase.profile.FetchProfileUseCase
import com.welnovik.domain.usecase.profile.FetchUserPhoneNumberUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.di.login.AppAuthModule
import com.welnovik.mobile_ui.onBoarding.activation.viewModel.ActivationContract.Event
import java.lang.reflect.Proxy
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivationViewModelTest {

    /** Answers the timeline fetch with [timeLine] and each submit with [afterSubmit], keeping what was sent. */
    private class TimeLineRepository(
        private val timeLine: ActivationTimeLineUiModel,
        private val afterSubmit: ActivationTimeLineUiModel = timeLine,
    ) : ActivationRepository {
        /**
         * Every body passed to submitActivationInfo, in call order; the submit test reads its
         * single entry to see which value went into which field.
         */
        val submitted = mutableListOf<ActivationTimeLineUiModel>()
        /**
         * Ignores all its arguments, so the initial fetch returns the same timeline whatever type,
         * code, uuid or amount the view model sends.
         */
        override suspend fun fetchActivateTimeLine(type: String, dsCode: String?, onbUuid: String?, amount: Long?) =
            Result.success(timeLine)
        /**
         * Records the body before replying, so the sent values stay visible even though the reply
         * is a different timeline.
         */
        override suspend fun submitActivationInfo(body: ActivationTimeLineUiModel): Result<ActivationTimeLineUiModel> {
            submitted += body
            return Result.success(afterSubmit)
        }
        /**
         * The remaining members are outside these rules; error throws IllegalStateException, which
         * fails the test if any of them is called.
         */
        override suspend fun fetchUserAddresses(): Result<AddressUiModel?> = error("not used")
        override suspend fun inquiryAmount(onbType: String, destinationType: String): Result<InquiryAmountUiModel?> = error("not used")
        override suspend fun submitNewAddress(body: AddressBodyUiModel): Result<AddressUiModel.AddressItemUiModel?> = error("not used")
        override suspend fun submitUpdateSejamRequest(): Result<RequestUpdateSejamUiModel> = error("not used")
        override suspend fun verifyUpdateSejam(otpCode: String): Result<VerifyUpdateSejamUiModel> = error("not used")
        override suspend fun submitCounsellingInquiry(serviceType: String): Result<Boolean> = error("not used")
        override suspend fun submitCounsellingRequest(serviceType: String): Result<CounsellingUiModel> = error("not used")
        override suspend fun fetchPendingPmaPlans(planId: String): Result<List<PmaPendingOrdersUiModel>> = error("not used")
        override suspend fun submitPmaAdditionalReceipt(onbUuid: String, filePath: Uri): Result<String?> = error("not used")
        override suspend fun submitRequestPmaContractOtp(onbUuid: String): Result<PmaContractRequestOtpUiModel?> = error("not used")
        override suspend fun fetchPmaContracts(onbUuid: String): Result<PmaContractListUiModel?> = error("not used")
        override suspend fun uploadVideo(videoFilePath: String, title: String, onbType: String): Result<Unit> = error("not used")
    }

    /** A stand-in for collaborators these rules never reach; any call fails the test. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("${method.name} is not used here")
        } as T

    /**
     * One ACTIVE, OPEN stage holding a single required TEXT field. The key is also used as the
     * title, so the last test can match steps by title. sort fixes the stage's place in the order.
     */
    private fun stage(key: String, fieldKey: String, sort: Int) = StageUiModel(
        title = key, description = null, message = persistentListOf(), key = key, status = "ACTIVE",
        infoStatus = "OPEN", pageInfo = null, sort = sort,
        fields = listOf(FieldUiModel(key = fieldKey, title = fieldKey, type = "TEXT", isRequired = true, sort = 1)),
    )

    /**
     * National code, OTP and password stages sorted 1, 2, 3, each with the field key the view
     * model writes into; only currentStage changes between tests.
     */
    private fun timeLine(currentStage: String) = ActivationTimeLineUiModel(
        level = 1, type = "SEJAM", dsCode = "", currentStage = currentStage, destinationType = null,
        onbUuid = null, amount = null,
        stages = listOf(
            stage("NATIONAL_CODE", "national_code", 1),
            stage("SEJAM", "otp_code", 2),
            stage("SET_PASSWORD", "password", 3),
        ),
    )

    /**
     * Builds the view model with only the repository varying between tests. The authorization
     * request comes from the app's own AppAuthModule providers. The profile repository, the event
     * use case's third collaborator and the profile cache storage are throwing proxies, so any
     * path that fetched a profile or read the cache would fail.
     */
    private fun viewModel(repository: ActivationRepository): ActivationViewModel {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The data store is used here only by the campaign-attributes use case inside the event
        // manager.
        val dataStore = DataStoreManager(context)
        // A default AppAuth configuration, shared by the authorization service and the auth
        // manager so both use the same connection settings.
        val configuration = AppAuthConfiguration.Builder().build()
        val request = AppAuthModule.providesAuthorizationRequest(
            AppAuthModule.providesAuthorizationServiceConfiguration(
                AppAuthModule.provideAuthUrl(),
                AppAuthModule.providesTokenUrl(),
                AppAuthModule.providesRegistrationUrl(),
                AppAuthModule.providesEndSessionUrl(),
            ),
            AppAuthModule.providesClientId(),
            AppAuthModule.providesRedirectUrl(),
            AppAuthModule.provideScope(),
            AppAuthModule.providesResponseTypeId(),
        )
        return ActivationViewModel(
            repository = repository,
            nationalCodeValidation = NationalCodeValidation(),
            passwordValidationUseCase = PasswordValidationUseCase(),
            newEventUserCase = NewEventUserCase(
                FetchUserPhoneNumberUseCase(FetchProfileUseCase(unused())),
                EventManager(
                    MetrixService(MetrixCampaignAttributesUseCase(dataStore, Moshi.Builder().build())),
                    WebEngageService(),
                ),
                unused(),
            ),
            appAuthManager = AppAuthManager(
                AuthorizationService(context, configuration),
                request,
                AuthStateManager.getInstance(context),
                configuration,
            ),
            profileCacheManager = CacheManager(unused<CacheStorage<ProfileDto>>(), "profile", 0L),
        )
    }

    /**
     * Set before the view model is built, so coroutines it launches on Main run straight away in
     * the caller's thread.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores Main so the unconfined dispatcher does not carry into other test classes.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun nationalCodeStepNeedsTenCharactersAndTheRules() {
        val viewModel = viewModel(TimeLineRepository(timeLine("NATIONAL_CODE")))
        // Loads the timeline whose current stage is the national code, so the input events below
        // are checked against that stage's rules.
        viewModel.event(Event.FetchInitialData(fundId = null))

        // Ten characters alone leave the button off, because the rules checkbox is still unticked.
        viewModel.event(Event.OnNationalCodeChanged("0012345678"))
        assertFalse(viewModel.state.value.isButtonEnable)

        // With the code already ten characters long, ticking the rules is the last missing
        // condition.
        viewModel.event(Event.OnToggleRuleCheckbox(true))
        assertTrue(viewModel.state.value.isButtonEnable)

        // An eleventh character is dropped and the typed code stays as it was.
        viewModel.event(Event.OnNationalCodeChanged("00123456789"))
        assertEquals("0012345678", viewModel.state.value.credentials.nationalCode)

        // Six characters with the rules still ticked turn the button off again, so the length is
        // checked on every change, not only once.
        viewModel.event(Event.OnNationalCodeChanged("001234"))
        assertFalse(viewModel.state.value.isButtonEnable)
    }

    @Test
    fun otpStepWaitsForACompletedCode() {
        val viewModel = viewModel(TimeLineRepository(timeLine("SEJAM")))
        viewModel.event(Event.FetchInitialData(fundId = null))

        // Four digits with isCompleted false keep the button off; the completion flag from the
        // input decides, not the text alone.
        viewModel.event(Event.OnOtpCodeChanged("1234", isCompleted = false))
        assertFalse(viewModel.state.value.isButtonEnable)

        // Five digits flagged complete enable the button on this stage.
        viewModel.event(Event.OnOtpCodeChanged("12345", isCompleted = true))
        assertTrue(viewModel.state.value.isButtonEnable)
    }

    @Test
    fun passwordStepNeedsAStrongPasswordTypedTwice() {
        val viewModel = viewModel(TimeLineRepository(timeLine("SET_PASSWORD")))
        viewModel.event(Event.FetchInitialData(fundId = null))

        // Lowercase letters only, the same in both fields: the criteria are unmet, so a matching
        // confirmation alone does not enable the button.
        viewModel.event(Event.OnPasswordChanged("abcdefgh"))
        viewModel.event(Event.OnConfirmPasswordChanged("abcdefgh"))
        assertFalse(viewModel.state.value.passwordValidation.allCriteriaAreResolved)
        assertFalse(viewModel.state.value.isButtonEnable)

        // A password that meets the criteria, with a confirmation differing only in its last
        // character, still leaves the button off.
        viewModel.event(Event.OnPasswordChanged("Abcdefg1"))
        viewModel.event(Event.OnConfirmPasswordChanged("Abcdefg2"))
        assertFalse(viewModel.state.value.isButtonEnable)

        // The button turns on only when the criteria are met and the two fields match.
        viewModel.event(Event.OnConfirmPasswordChanged("Abcdefg1"))
        assertTrue(viewModel.state.value.isButtonEnable)
    }

    @Test
    fun nextStepSubmitsTheTypedValueInItsFieldAndShowsTheServersNextStage() {
        // The reply's current stage differs from the fetched one, so the state after the click can
        // only show the OTP stage if it took the reply.
        val repository = TimeLineRepository(timeLine("NATIONAL_CODE"), afterSubmit = timeLine("SEJAM"))
        val viewModel = viewModel(repository)
        viewModel.event(Event.FetchInitialData(fundId = null))
        // The rules are not ticked here, yet the click below still sends a body.
        viewModel.event(Event.OnNationalCodeChanged("0012345678"))

        viewModel.event(Event.OnNextStepClick)

        // single() also asserts that exactly one submit happened; the typed value is looked up in
        // the national code stage's only field, found by stage key.
        val sentField = repository.submitted.single().stages.first { it.key == "NATIONAL_CODE" }.fields.single()
        assertEquals("0012345678", sentField.value)
        // The cast throws ClassCastException, failing the test, if the timeline is not a Success.
        val shown = viewModel.state.value.timeLine as DataState.Success
        assertEquals("SEJAM", shown.data.currentStage)
        // The button's loading flag must be cleared once the reply has been handled.
        assertFalse(viewModel.state.value.isButtonLoading)
    }

    @Test
    fun stepStatusesFollowTheSortOrderWhateverOrderTheStagesCome() {
        // Sent as SEJAM, SET_PASSWORD, NATIONAL_CODE.
        val unsorted = timeLine("SEJAM").let { it.copy(stages = it.stages.drop(1) + it.stages.first()) }
        // Sent as SEJAM, SET_PASSWORD, NATIONAL_CODE, so list order and sort order disagree for
        // every stage.
        val viewModel = viewModel(TimeLineRepository(unsorted))
        viewModel.event(Event.FetchInitialData(fundId = null))

        // orEmpty turns a null step list into an empty one, so a missing list fails the equality
        // below instead of throwing.
        val steps = viewModel.state.value.timeLineSteps.orEmpty()
        assertEquals(listOf("NATIONAL_CODE", "SEJAM", "SET_PASSWORD"), steps.map { it.title })
        // With the second-sorted stage current, the one sorted before it is passed and the one
        // after is not reached, whatever position each had in the list.
        assertEquals(
            listOf(TimeLineStepStatus.PASSED, TimeLineStepStatus.CURRENT, TimeLineStepStatus.NOT_REACHED),
            steps.map { it.status },
        )
    }
}
