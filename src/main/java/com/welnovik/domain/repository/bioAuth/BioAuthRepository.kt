/*
 * Declares the suspending operations for biometric authentication: fetching options and a
 * challenge for a device, then submitting enrollment or verification, each wrapping its outcome in
 * a Kotlin Result.
 */
package com.welnovik.domain.repository.bioAuth

import com.welnovik.domain.repository.bioAuth.model.BioAuthOptionUiModel
import com.welnovik.domain.repository.bioAuth.model.challenge.BioAuthChallengeUiModel
import com.welnovik.domain.repository.bioAuth.model.enrollment.BioAuthEnrollmentBody
import com.welnovik.domain.repository.bioAuth.model.enrollment.BioAuthEnrollmentUiModel
import com.welnovik.domain.repository.bioAuth.model.verify.BioAuthVerifyBody
import com.welnovik.domain.repository.bioAuth.model.verify.BioAuthVerifyUiModel

interface BioAuthRepository {
    suspend fun fetchBioAuthOption(
        deviceId: String,
    ): Result<BioAuthOptionUiModel>

    /**
     * Unlike the option fetch, a challenge request is scoped by both the device and the client
     * identifier.
     */
    suspend fun fetchBioAuthChallenge(
        deviceId: String,
        clientId: String,
    ): Result<BioAuthChallengeUiModel>

    suspend fun submitBioAuthEnrollment(
        deviceId: String,
        body: BioAuthEnrollmentBody,
    ): Result<BioAuthEnrollmentUiModel>

    /**
     * Verification is the only operation called without a device id argument.
     */
    suspend fun submitBioAuthVerify(
        body: BioAuthVerifyBody,
    ): Result<BioAuthVerifyUiModel>
}
