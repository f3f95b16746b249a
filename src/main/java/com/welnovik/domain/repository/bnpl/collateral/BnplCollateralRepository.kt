package com.welnovik.domain.repository.bnpl.collateral

import com.welnovik.domain.repository.activation.model.PmaContractRequestOtpUiModel
import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralCalculatorItem
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralSettings
import com.welnovik.domain.repository.bnpl.collateral.model.PendingCollateralOnboarding

import kotlinx.coroutines.flow.StateFlow

/**
 * Repository for collateral onboarding operations.
 * Handles collateral submission and onboarding flow for BNPL.
 */
interface BnplCollateralRepository {

    /**
     * Starts collateral onboarding flow.
     *
     * @param planId Plan ID
     * @param onbUuid Optional onboarding UUID
     * @return Collateral onboarding model
     */
    suspend fun startOnboarding(
        planId: String?,
        onbUuid: String? = null
    ): Result<CollateralOnbModel>

    /**
     * Moves the collateral flow to a specific stage.
     *
     * @param stage Target step
     */
    suspend fun goToStage(stage: String?)

    /**
     * Refreshes the collateral onboarding status.
     *
     * @return Collateral onboarding model
     */
    suspend fun refresh(): Result<CollateralOnbModel>

    /**
     * Observes collateral onboarding updates.
     */
    val collateralOnboardingFlow: StateFlow<Result<CollateralOnbModel?>>

    /**
     * Fetches available assets for collateral.
     *
     * @return List of collateral assets
     */
    suspend fun fetchCalculatorAssets(): Result<List<CollateralCalculatorItem>>

    /**
     * Submits the selected collateral asset.
     *
     * @param selectedAsset Selected calculator asset
     * @param amount Collateral amount
     * @return Result of submission
     */
    suspend fun submitAssetsCalculator(
        selectedAsset: CollateralCalculatorItem?,
        amount: Long?
    ): Result<CollateralOnbModel>

    /**
     * Requests new otp code.
     *
     * @return Result of getting new otp code
     */
    suspend fun requestForOtpCode(): Result<PmaContractRequestOtpUiModel>

    /**
     * Submits OTP code.
     *
     * @param otp OTP code
     * @return Result of submission
     */
    suspend fun submitOtp(otp: String?): Result<CollateralOnbModel>


    /**
     * Submits direct debit.
     *
     * @return Result of submission
     */
    suspend fun submitDD(): Result<CollateralOnbModel>

    /**
     * get collateral setting.
     *
     * @param skipCache Indicates if cache should be skipped
     * @return Collateral settings
     */
    suspend fun fetchCollateralSetting(planId: String?, skipCache: Boolean = true): Result<CollateralSettings>
    /**
     * Fetches the collateral onboardings still pending for the given plan. A failed Result and a
     * successful empty list are separate outcomes, so callers must handle both. Unlike
     * fetchCollateralSetting, this takes no skipCache flag, so callers cannot choose whether a
     * cache is bypassed.
     */
    suspend fun getPendingOnboardings(planId: String?): Result<List<PendingCollateralOnboarding>>
}
