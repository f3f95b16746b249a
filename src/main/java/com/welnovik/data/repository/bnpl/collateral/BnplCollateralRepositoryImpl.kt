/*
 * Keeps one collateral onboarding state in memory as a StateFlow and moves it forward through
 * remote calls. startOnboarding loads that state and remembers its plan id. The calculator, OTP
 * and direct debit submits read the current state, send it with their input on the IO dispatcher,
 * and replace it with the returned Result, failures included. A successful start or refresh must
 * therefore come before the submit, OTP request and stage calls, or they fail with
 * NullPointerException or do nothing. Settings go through a cache wrapper that falls back to the
 * remembered plan id.
 */
package com.welnovik.data.repository.bnpl.collateral

import com.welnovik.data.dataSource.cache.CacheManager
import com.welnovik.data.dataSource.cache.fetch
import com.welnovik.data.dataSource.remote.bnpl.collateral.BnplCollateralApi
import com.welnovik.data.dataSource.remote.bnpl.collateral.model.OnboardingCollateralSettingsDto
import com.welnovik.data.dataSource.remote.util.GenerateCache
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.activation.model.PmaContractRequestOtpUiModel
import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository
import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralCalculatorItem
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralSettings
import com.welnovik.domain.repository.bnpl.collateral.model.PendingCollateralOnboarding
import com.welnovik.domain.repository.general.model.StageStatus

import javax.inject.Inject

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BnplCollateralRepositoryImpl @Inject constructor(
    internal val collateralApi: BnplCollateralApi,
    private val onboardingSettingsCacheManager: CacheManager<OnboardingCollateralSettingsDto>,
    private val safeApiCall: SafeApiCall,
    private val generateCache: GenerateCache,
) : BnplCollateralRepository {

    /**
     * Stays empty until a startOnboarding result carries a non-null planId; it is used only when
     * fetchCollateralSetting gets a null planId.
     */
    private var onboardingPlanId = ""

    /**
     * Built lazily, so the wrapper joining the cache manager, the settings API call and the domain
     * mapper is created once, on the first settings fetch.
     */
    private val onboardingSettingsCacheManagerFallBack by lazy {
        generateCache(
            cacheManager = onboardingSettingsCacheManager,
            apiCall = collateralApi::fetchCollateralSettings,
            mapper = { it.toDomainModel() }
        )
    }

    /**
     * Starts as success(null), so getOrNull is null and the dependent calls fail until an
     * onboarding is loaded; the same happens after any failure is stored.
     */
    private val _collateralOnboardingFlow: MutableStateFlow<Result<CollateralOnbModel?>> =
        MutableStateFlow(Result.success(null))

    override val collateralOnboardingFlow: StateFlow<Result<CollateralOnbModel?>> =
        _collateralOnboardingFlow.asStateFlow()

    override suspend fun fetchCollateralSetting(
        planId: String?,
        skipCache: Boolean
    ): Result<CollateralSettings> {
        // Fall back to the plan id of the last started onboarding
        return onboardingSettingsCacheManagerFallBack.fetch(
            skipCache = skipCache,
            planId ?: onboardingPlanId
        )
    }

    override suspend fun getPendingOnboardings(planId: String?): Result<List<PendingCollateralOnboarding>> {
        return withContext(safeApiCall.ioDispatcher) {
            // A null list from the call becomes an empty list, so a successful result never holds
            // null.
            fetchPendingOnboardings(safeApiCall).map { it.orEmpty() }
        }
    }

    override suspend fun startOnboarding(
        planId: String?,
        onbUuid: String?
    ): Result<CollateralOnbModel> {
        return withContext(safeApiCall.ioDispatcher) {
            fetchCollateralOnb(safeApiCall, planId, onbUuid)
        }.also { result ->
            result.getOrNull()?.planId?.let { onboardingPlanId = it }
            // A failure is published too, which clears the usable state until the next successful
            // start.
            _collateralOnboardingFlow.update { result }
        }
    }

    override suspend fun fetchCalculatorAssets(): Result<List<CollateralCalculatorItem>> {
        return withContext(safeApiCall.ioDispatcher) {
            // The one-argument call resolves to a different function from this method, so it does
            // not recurse.
            fetchCalculatorAssets(safeApiCall)
        }
    }

    override suspend fun submitAssetsCalculator(
        selectedAsset: CollateralCalculatorItem?,
        amount: Long?
    ): Result<CollateralOnbModel> {
        // With no loaded state, for example the initial success(null), this returns a failure at
        // once and makes no network call.
        val collateralStages = _collateralOnboardingFlow.value.getOrNull() ?: return Result.failure(NullPointerException())
        return withContext(safeApiCall.ioDispatcher) {
            submitAssetsCalculator(
                safeApiCall,
                collateralStages,
                selectedAsset,
                amount
            )
        }.also { result ->
            _collateralOnboardingFlow.update { result }
        }
    }

    override suspend fun submitOtp(otp: String?): Result<CollateralOnbModel> {
        val collateralStages = _collateralOnboardingFlow.value.getOrNull() ?: return Result.failure(NullPointerException())
        return withContext(safeApiCall.ioDispatcher) {
            submitOtp(safeApiCall, collateralStages, otp)
        }.also { result ->
            _collateralOnboardingFlow.update { result }
        }
    }

    override suspend fun submitDD(): Result<CollateralOnbModel> {
        val collateralStages = _collateralOnboardingFlow.value.getOrNull() ?: return Result.failure(NullPointerException())
        return withContext(safeApiCall.ioDispatcher) {
            submitDirectDebit(safeApiCall, collateralStages)
        }.also { result ->
            _collateralOnboardingFlow.update { result }
        }
    }

    override suspend fun refresh(): Result<CollateralOnbModel> {
        val value = _collateralOnboardingFlow.value.getOrNull() ?: return Result.failure(NullPointerException())
        // Going through startOnboarding also refreshes the remembered plan id and republishes the
        // result.
        return startOnboarding(value.planId, value.onbUuid)
    }

    override suspend fun requestForOtpCode(): Result<PmaContractRequestOtpUiModel> {
        val value = _collateralOnboardingFlow.value.getOrNull()
        // With no state or a null onbUuid, no request is made and the flow is left unchanged.
        return value?.onbUuid?.let {
            withContext(safeApiCall.ioDispatcher) {
                requestCollateralOtp(safeApiCall, it)
            }
        } ?: Result.failure(NullPointerException())
    }

    /**
     * Changes the stage locally with no remote call, and does nothing when no state is loaded.
     */
    override suspend fun goToStage(stage: String?) {
        val value = _collateralOnboardingFlow.value.getOrNull()
        value?.let { collateralOnb ->
            _collateralOnboardingFlow.update {
                val stages = collateralOnb.stages.toMutableMap()
                // The stage being left is set to ACTIVE only if it is in the map. For example,
                // with currentStage "otp", goToStage("calculator") marks "otp" ACTIVE and sets
                // currentStage to "calculator".
                stages[collateralOnb.currentStage]?.let {
                    stages[collateralOnb.currentStage] =
                        it.copy(status = StageStatus.ACTIVE)
                }
                // A null stage is stored as an empty string.
                Result.success(collateralOnb.copy(currentStage = stage.orEmpty(), stages = stages))
            }
        }
    }

}
