/*
 * Declares the Retrofit calls for registering a device's biometric credential: a GET that returns
 * the enrollment options for a device, and a POST that submits the enrollment body for that same
 * device. Both calls put deviceId into the path and return the decoded DTO.
 */
package com.welnovik.data.dataSource.remote.bioAuth

import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.BioAuthEnrollmentBodyDto
import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.BioAuthEnrollmentDto
import com.welnovik.data.dataSource.remote.bioAuth.model.option.BioAuthOptionDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BioAuthEnrollmentApi {
    @GET("/realms/welnovik/apis/v1/direct-webauthn/enrollment/{deviceId}/options/") //configure deviceId
    suspend fun fetchBioAuthOption(@Path("deviceId")  deviceId : String
    ): BioAuthOptionDto

    @POST("/realms/welnovik/apis/v1/direct-webauthn/enrollment/{deviceId}/") //configure deviceId
    suspend fun submitBioAuthEnrollment(@Path("deviceId")  deviceId : String, @Body body : BioAuthEnrollmentBodyDto,
    ): BioAuthEnrollmentDto
}
