/*
 * Test doubles shared by the fund view model tests. notUsed builds a java.lang.reflect.Proxy for
 * an interface whose every call throws with the member's name. The fakes use Kotlin interface
 * delegation to such a proxy, so only their overridden members work. newEventUserCase wires a real
 * NewEventUserCase for view models that need one. Its profile repository is a notUsed proxy, so
 * any profile fetch during a test throws.
 */
package com.welnovik.mobile_ui.fund

import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.core.framwork.eventmanager.EventManager
import com.welnovik.core.framwork.eventmanager.metrix.MetrixCampaignAttributesUseCase
import com.welnovik.core.framwork.eventmanager.metrix.MetrixService
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageService
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.UserInfoInFundUiModel
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.AppSettingUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.profile.FetchProfileUseCase
import com.welnovik.domain.usecase.profile.FetchUserPhoneNumberUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** An implementation of [T] whose every member fails: the fakes below override what a test reaches. */
inline fun <reified T> notUsed(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        error("not used by this test: ${method.name}")
    } as T

/**
 * Answers any id with the given fund, and any fund with the given holding or the preview one. Both
 * calls always succeed.
 */
class FakeFundRepository(
    private val fund: FundDetailUiModel,
    private val userFund: UserInfoInFundUiModel = UserInfoInFundUiModel.PREVIEW,
) : FundRepository by notUsed() {
    override suspend fun fetchFundDetailById(id: String) = Result.success(fund)
    override suspend fun fetchUserInfoInFund(fundId: String) = Result.success(userFund)
}

/**
 * The cached app setting flow emits a single null and completes; every other member throws.
 */
class FakeGeneralRepository : GeneralRepository by notUsed() {
    override fun getCachedAppSettingFlow(): Flow<AppSettingUiModel?> = flowOf(null)
}

/** The event use case on its real chain; the tests here send no event. */
fun newEventUserCase(generalRepository: GeneralRepository) = NewEventUserCase(
    FetchUserPhoneNumberUseCase(FetchProfileUseCase(notUsed())),
    EventManager(
        MetrixService(
            MetrixCampaignAttributesUseCase(
                DataStoreManager(ApplicationProvider.getApplicationContext()),
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build(),
            )
        ),
        WebEngageService(),
    ),
    generalRepository,
)
