/*
 * Checks that ReferralViewModel fills its three slots independently. The referral settings and
 * invite count succeed while the profile fetch fails, and only the profile slot carries the error,
 * with no one-off effect emitted. Each repository delegates to a reflective proxy that throws on
 * any call, with only the methods the page needs overridden. Main is swapped for an unconfined
 * test dispatcher, so the work started by event runs before the state is read on the next line.
 */
package com.welnovik.mobile_ui.onBoarding.referral.page.viewModel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.core.framwork.eventmanager.EventManager
import com.welnovik.core.framwork.eventmanager.metrix.MetrixCampaignAttributesUseCase
import com.welnovik.core.framwork.eventmanager.metrix.MetrixService
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageService
import com.welnovik.core.network.BadRequestException
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.ReferralUiModel
import com.welnovik.domain.repository.profile.ProfileRepository
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.domain.repository.profile.model.ReferralStateUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.profile.FetchProfileUseCase
import com.welnovik.domain.usecase.profile.FetchUserPhoneNumberUseCase
import com.welnovik.mobile_ui.common.util.DataState
import java.lang.reflect.Proxy
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aFailedProfileOnlyMarksItsSlotWhileThePageLoads() = runTest {
        val referral = ReferralUiModel(persistentListOf())
        // Every GeneralRepository member not overridden here goes to the proxy, which throws an
        // AssertionError naming the method.
        val general = object : GeneralRepository by unused<GeneralRepository>() {
            override suspend fun fetchReferralHomeSetting() = Result.success(referral)
        }
        val profile = object : ProfileRepository by unused<ProfileRepository>() {
            // skipCache is ignored; every call fails with a BadRequestException whose message the
            // profile slot is expected to carry as its error text.
            override suspend fun fetchProfile(skipCache: Boolean): Result<ProfileUiModel> =
                Result.failure(BadRequestException("profile unavailable"))
            override suspend fun fetchReferralStates() = Result.success(ReferralStateUiModel(referralCount = 3))
        }
        val context = ApplicationProvider.getApplicationContext<Application>()
        // NewEventUserCase needs an EventManager, so one is built from real services on the
        // Robolectric application context; the test asserts nothing about events.
        val eventManager = EventManager(
            MetrixService(MetrixCampaignAttributesUseCase(DataStoreManager(context), Moshi.Builder().build())),
            WebEngageService(),
        )
        val viewModel = ReferralViewModel(
            general,
            profile,
            NewEventUserCase(FetchUserPhoneNumberUseCase(FetchProfileUseCase(profile)), eventManager, general),
        )

        viewModel.event(ReferralContract.Event.FetchInitialData)

        val state = viewModel.state.value
        assertEquals(DataState.Success(referral), state.referral)
        assertEquals(DataState.Success(ReferralStateUiModel(referralCount = 3)), state.inviteCount)
        assertEquals(DataState.Error("profile unavailable"), state.profile)
        // Under runTest the 1,000 ms is virtual time, so the wait costs no real delay; a null
        // result means the failed profile produced no effect such as a message or navigation.
        assertNull(withTimeoutOrNull(1_000) { viewModel.effect.first() })
    }

    /** A dependency the test never calls: any call fails the test. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("unexpected call to ${method.name}")
        } as T
}
