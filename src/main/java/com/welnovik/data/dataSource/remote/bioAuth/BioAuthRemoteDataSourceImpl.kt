/*
 * Implements the remote data source by forwarding each call to one of two Retrofit interfaces:
 * enrollment calls go to BioAuthEnrollmentApi, and challenge and verify calls go to
 * BioAuthVerifyApi. Each method wraps its single request in try/catch and turns either the
 * response or any thrown Throwable into a Result, so network and HTTP errors reach callers as
 * failures rather than exceptions.
 */
package com.welnovik.data.dataSource.remote.bioAuth

import com.welnovik.data.dataSource.remote.bioAuth.model.challenge.BioAuthChallengeDto
import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.BioAuthEnrollmentBodyDto
import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.BioAuthEnrollmentDto
import com.welnovik.data.dataSource.remote.bioAuth.model.option.BioAuthOptionDto
import com.welnovik.data.dataSource.remote.bioAuth.model.verify.BioAuthVerifyDto
import com.welnovik.domain.repository.bioAuth.model.verify.BioAuthVerifyBody
import javax.inject.Inject

class BioAuthRemoteDataSourceImpl @Inject constructor(
    private val bioAuthEnrollmentApi: BioAuthEnrollmentApi ,
    private val bioAuthVerifyApi: BioAuthVerifyApi,
) : BioAuthRemoteDataSource {

    override suspend fun fetchBioAuthOption(deviceId: String) : Result<BioAuthOptionDto>{
        return try{
            Result.success(bioAuthEnrollmentApi.fetchBioAuthOption(deviceId))
        }catch (t : Throwable){
            // Any Throwable, including Retrofit's HttpException for a non-2xx status or an
            // IOException from the connection, is returned unchanged as the failure cause.
            Result.failure(t)
        }
    }



    override suspend fun submitBioAuthEnrollment(
        deviceId: String,
        body: BioAuthEnrollmentBodyDto
    ): Result<BioAuthEnrollmentDto>{
      return try{
          Result.success(
              bioAuthEnrollmentApi.submitBioAuthEnrollment(deviceId , body)
          )
      }catch (t : Throwable){
          Result.failure(t)
      }
   }
    override suspend fun fetchBioAuthChallenge(deviceId: String  , clientId: String) : Result<BioAuthChallengeDto>{
        return try{
                Result.success(
                    bioAuthVerifyApi.fetchBioAuthChallenge(deviceId , clientId)
                )
            }catch (t : Throwable){
                Result.failure(t)
            }
        }
    override suspend fun submitBioAuthVerify (body: BioAuthVerifyBody) : Result<BioAuthVerifyDto>{
        return try{
            // Unpacks the body by position, so the argument order must match the parameter order
            // of BioAuthVerifyApi.submitBioAuthVerify. Every field is a String, so a swap would
            // still compile.
            Result.success(
                bioAuthVerifyApi.submitBioAuthVerify(
                    body.grantType,
                    body.credentialType,
                    body.clientId,
                    body.deviceId,
                    body.username,
                    body.credentialId,
                    body.signature,
                    body.scope

                )
            )
        }catch (t : Throwable){
            Result.failure(t)
        }
    }
}
