/*
 * Biometric-authentication repository that forwards each call to the remote source and converts a
 * successful result to its UI model with asUiModel, while a failed Result passes through
 * unchanged. Only the enrollment body is converted on the way out, through the injected mapper;
 * the verify body goes to the remote source as the domain type. Option, enrollment and challenge
 * calls take a device id, and verify takes only its body.
 */
package com.welnovik.data.repository.bioAuth

import com.welnovik.core.model.Mapper
import com.welnovik.data.dataSource.remote.bioAuth.BioAuthRemoteDataSource
import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.BioAuthEnrollmentBodyDto
import com.welnovik.domain.repository.bioAuth.BioAuthRepository
import com.welnovik.domain.repository.bioAuth.model.BioAuthOptionUiModel
import com.welnovik.domain.repository.bioAuth.model.challenge.BioAuthChallengeUiModel
import com.welnovik.domain.repository.bioAuth.model.enrollment.BioAuthEnrollmentBody
import com.welnovik.domain.repository.bioAuth.model.enrollment.BioAuthEnrollmentUiModel
import com.welnovik.domain.repository.bioAuth.model.verify.BioAuthVerifyBody
import com.welnovik.domain.repository.bioAuth.model.verify.BioAuthVerifyUiModel
import javax.inject.Inject

class BioAuthRepositoryImpl @Inject constructor(
    private val remoteDataSource: BioAuthRemoteDataSource,
    private val enrollmentBodyMapper: Mapper<BioAuthEnrollmentBody, BioAuthEnrollmentBodyDto>,
) : BioAuthRepository {

    /**
     * Result.map transforms only the success value, and an exception thrown inside asUiModel is
     * rethrown rather than wrapped in the Result.
     */
    override suspend fun fetchBioAuthOption(deviceId: String): Result<BioAuthOptionUiModel> =
        remoteDataSource.fetchBioAuthOption(deviceId = deviceId).map { it.asUiModel() }

    override suspend fun submitBioAuthEnrollment(
        deviceId: String,
        body: BioAuthEnrollmentBody,
    ): Result<BioAuthEnrollmentUiModel> =
        remoteDataSource.submitBioAuthEnrollment(
            deviceId = deviceId,
            body = enrollmentBodyMapper.map(body),
        ).map { it.asUiModel() }

    override suspend fun fetchBioAuthChallenge(
        deviceId: String,
        clientId: String,
    ): Result<BioAuthChallengeUiModel> =
        remoteDataSource.fetchBioAuthChallenge(deviceId, clientId)
            .map { it.asUiModel() }

    override suspend fun submitBioAuthVerify(body: BioAuthVerifyBody): Result<BioAuthVerifyUiModel> =
        remoteDataSource.submitBioAuthVerify(body = body)
            .map { it.asUiModel() }

}
