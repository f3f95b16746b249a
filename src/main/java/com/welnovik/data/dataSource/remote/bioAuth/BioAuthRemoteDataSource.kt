/*
 * The repository layer uses this contract for biometric enrollment and verification calls. Every
 * method suspends and reports its outcome as a Result instead of throwing, so callers branch on
 * success or failure.
 */
package com.welnovik.data.dataSource.remote.bioAuth

import com.welnovik.data.dataSource.remote.bioAuth.model.challenge.BioAuthChallengeDto
import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.BioAuthEnrollmentBodyDto
import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.BioAuthEnrollmentDto
import com.welnovik.data.dataSource.remote.bioAuth.model.option.BioAuthOptionDto
import com.welnovik.data.dataSource.remote.bioAuth.model.verify.BioAuthVerifyDto
import com.welnovik.domain.repository.bioAuth.model.verify.BioAuthVerifyBody

interface BioAuthRemoteDataSource {
    suspend fun fetchBioAuthOption (deviceId : String): Result<BioAuthOptionDto>
    suspend fun submitBioAuthEnrollment (deviceId : String , body : BioAuthEnrollmentBodyDto): Result<BioAuthEnrollmentDto>
    suspend fun fetchBioAuthChallenge (deviceId : String , clientId : String): Result<BioAuthChallengeDto>
    /**
     * Takes the domain-layer BioAuthVerifyBody rather than a DTO, which leaves the implementation
     * to unpack it into request fields.
     */
    suspend fun submitBioAuthVerify (body: BioAuthVerifyBody): Result<BioAuthVerifyDto>
}
