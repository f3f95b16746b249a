/*
 * Carries an enrollment response and converts it to a UI model that, unlike the challenge
 * conversion, passes on both status and timestamp.
 */
package com.welnovik.data.dataSource.remote.bioAuth.model.enrollment

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bioAuth.model.enrollment.BioAuthEnrollmentUiModel
import com.squareup.moshi.Json

data class BioAuthEnrollmentDto(
    val status: Boolean,
    @Json(name = "timestamp") val timestamp: Long

) : Dto {
    override fun asUiModel(): BioAuthEnrollmentUiModel {
        // Arguments are positional, so their order must match the UI model's constructor.
        return BioAuthEnrollmentUiModel(this.status, this.timestamp)
    }
}
