package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnboardingStatus
import com.welnovik.domain.repository.bnpl.collateral.model.PendingCollateralOnboarding
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingCollateralOnboardingDto(
    @Json(name = "onb_uuid") val onbUuid: String,
    @Json(name = "message") val message: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "onb_type") val type: String?,
) {
    fun toDomainModel(): PendingCollateralOnboarding {
        // valueOf matches enum constant names exactly and case-sensitively, so a status that
        // differs only in letter case also becomes null instead of failing the conversion.
        return PendingCollateralOnboarding(
            onbUuid = onbUuid,
            message = message,
            // Unknown or missing status values map to null
            status = runCatching { CollateralOnboardingStatus.valueOf(status ?: "") }.getOrNull()
        )
    }
}
