/*
 * Asks the server to send an OTP for one onboarding's collateral contract and maps the response
 * with pmaContractOtpUiModel on the default dispatcher. It wraps the outcome in a Result, with the
 * same error mapping as fetchCollateralOnb.
 */
package com.welnovik.data.repository.bnpl.collateral

import com.welnovik.core.network.UnknownException
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.activation.model.PmaContractRequestOtpUiModel
import kotlinx.coroutines.withContext

internal suspend fun BnplCollateralRepositoryImpl.requestCollateralOtp(
    call: SafeApiCall,
    onbUuid: String
): Result<PmaContractRequestOtpUiModel> {
    return try {
        // Unlike the fetch, this takes only the onboarding id, and that id cannot be null.
        val dto = collateralApi.submitRequestCollateralContractOtp(onbUuid)
        val result = withContext(call.defaultDispatcher) {
            pmaContractOtpUiModel(dto)
        }
        Result.success(result)
    } catch (e: KotlinNullPointerException) {
        // A missing value in the response is reported as a generic error.
        Result.failure(UnknownException("خطا در دریافت اطلاعات"))
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
