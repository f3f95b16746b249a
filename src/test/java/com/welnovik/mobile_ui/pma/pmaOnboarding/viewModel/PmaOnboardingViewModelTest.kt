/*
 * Tests PmaOnboardingViewModel's rules without a UI. It covers amount validation against a plan
 * minimum, stepping back through the timeline by each stage's sort, and uploading a receipt image
 * whose file does not exist. Dependencies are dynamic proxies from unused() that throw on any
 * call. Kotlin delegation overrides only the members a test needs. Main is swapped to an
 * UnconfinedTestDispatcher around each test, so an event sent to the view model has finished
 * changing its state before the assertions read it.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.core.framwork.eventmanager.EventManager
import com.welnovik.core.framwork.eventmanager.metrix.MetrixCampaignAttributesUseCase
import com.welnovik.core.framwork.eventmanager.metrix.MetrixService
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageService
import com.welnovik.data.dataSource.remote.activation.ActivationApi
import com.welnovik.data.dataSource.remote.activation.ActivationRemoteDataSourceImpl
import com.welnovik.data.repository.activation.ActivationRepositoryImpl
import com.welnovik.data.repository.stubApi
import com.welnovik.domain.repository.activation.ActivationRepository
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.domain.repository.pma.PmaRepository
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.validation.PmaAmountValidationUseCase
import com.welnovik.domain.usecase.core.validation.ValidationError
import com.welnovik.domain.usecase.general.FetchPmaPlanSettingUseCase
import com.welnovik.domain.usecase.profile.FetchProfileUseCase
import com.welnovik.domain.usecase.profile.FetchUserPhoneNumberUseCase
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A repository whose every member fails: the test overrides only what the rule under test calls. */
internal inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        error("not used: ${method.name}")
    } as T

/**
 * Builds the event use case from concrete parts so the view model can be constructed. Only the
 * profile lookup and the last argument are throwing proxies, and DataStoreManager takes the
 * Robolectric application context.
 */
internal fun newEventUserCase(): NewEventUserCase = NewEventUserCase(
    FetchUserPhoneNumberUseCase(FetchProfileUseCase(unused())),
    EventManager(
        MetrixService(
            MetrixCampaignAttributesUseCase(
                DataStoreManager(ApplicationProvider.getApplicationContext()),
                Moshi.Builder().build(),
            )
        ),
        WebEngageService(),
    ),
    unused(),
)

/**
 * The plain Application class gives Robolectric a context for DataStoreManager and for file URIs
 * without running the app's own Application.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PmaOnboardingViewModelTest {

    // With an UnconfinedTestDispatcher as Main, coroutines launched on Main by each event start at
    // once. resetMain in tearDown keeps the swap from reaching later tests.
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    // Only key and sort vary between stages. The other fields are fixed, so ordering can depend
    // only on sort.
    private fun stage(key: String, sort: Int) = StageUiModel(
        title = null, description = null, message = persistentListOf(), key = key, status = "TODO",
        infoStatus = null, fields = emptyList(), pageInfo = null, sort = sort,
    )

    // fetchPmaPlanById always fails here, so no test relies on a plan's data. Any other repository
    // member that gets called throws with its name.
    private fun viewModel(activation: ActivationRepository = unused()) = PmaOnboardingViewModel(
        pmaRepository = object : PmaRepository by unused() {
            override suspend fun fetchPmaPlanById(id: String): Result<PmaPlanDetailUiModel> =
                Result.failure(IllegalStateException("no plan"))
        },
        activationRepository = activation,
        fetchPmaPlanSettingUseCase = FetchPmaPlanSettingUseCase(unused()),
        pmaAmountValidationUseCase = PmaAmountValidationUseCase(),
        newEventUserCase = newEventUserCase(),
        recommendationRepository = unused(),
    )

    @Test
    fun amountBelowThePlanMinimumIsFlagged() {
        val vm = viewModel()

        // 500000 is below the 1,000,000 minimum, which gives exactly one LessThanMin error
        // carrying that minimum.
        vm.event(PmaOnboardingContract.Event.OnAmountChanged(minAmount = 1_000_000, amount = "500000"))
        assertEquals(listOf(ValidationError.LessThanMin(1_000_000)), vm.state.value.amount.errors)

        // A later valid amount replaces both the value and the errors, so the earlier error does
        // not remain.
        vm.event(PmaOnboardingContract.Event.OnAmountChanged(minAmount = 1_000_000, amount = "2000000"))
        assertEquals("2000000", vm.state.value.amount.value)
        assertEquals(false, vm.state.value.amount.hasError)
    }

    @Test
    fun previousStepFollowsTheStagesSortNotTheirListOrder() {
        // The stages are listed as A, B, C with sorts 3, 1, 2, so in sort order they run B, C, A.
        val timeLine = ActivationTimeLineUiModel(
            level = 1, type = "PMA", dsCode = "pma-1", currentStage = "A", destinationType = null,
            onbUuid = "onb-1", amount = 5_000_000,
            stages = listOf(stage("A", 3), stage("B", 1), stage("C", 2)),
        )
        val vm = viewModel(object : ActivationRepository by unused() {
            override suspend fun fetchActivateTimeLine(
                type: String, dsCode: String?, onbUuid: String?, amount: Long?,
            ): Result<ActivationTimeLineUiModel> = Result.success(timeLine)
        })
        vm.event(PmaOnboardingContract.Event.FetchTimeLine("pma-1", null, 5_000_000))
        // The starting step is the timeline's currentStage, A.
        assertEquals("A", vm.state.value.currentStep)

        // Going back from A (sort 3) reaches C (sort 2). The list order would instead give nothing
        // before A.
        vm.event(PmaOnboardingContract.Event.GoToPreviousStep)
        assertEquals("C", vm.state.value.currentStep)
        vm.event(PmaOnboardingContract.Event.GoToPreviousStep)
        // From C two steps back reach B (sort 1), and a further step stays at B, the lowest sort.
        vm.event(PmaOnboardingContract.Event.GoToPreviousStep)
        assertEquals("B", vm.state.value.currentStep)
    }

    @Test
    fun aReceiptImageThatIsGoneEndsTheUploadInAnErrorMessage() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val vm = viewModel(
            ActivationRepositoryImpl(
                ActivationRemoteDataSourceImpl(stubApi<ActivationApi>(), context, Dispatchers.Unconfined)
            )
        )
        // The effect collector starts before the event, on Unconfined, so it is already waiting
        // when the message is emitted. getCompleted throws if no effect arrived.
        val effect = CoroutineScope(Dispatchers.Unconfined).async { vm.effect.first() }

        // The file is never created, so opening this URI fails inside the data source.
        val gone = Uri.fromFile(File(context.cacheDir, "receipt.jpg"))
        vm.event(PmaOnboardingContract.Event.UploadReceiptImage(gone, "006be2d1-7c1e-4b2a-9f31-000000000001"))

        // Only the state's class is compared, not the error it carries.
        assertEquals(DataStateEmpty.Error::class, vm.state.value.imageUploadState::class)
        assertTrue(effect.getCompleted() is PmaOnboardingContract.Effect.OnDisplayMessage)
    }
}
