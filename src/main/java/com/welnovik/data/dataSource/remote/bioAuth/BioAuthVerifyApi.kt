/*
 * Declares the Retrofit calls for biometric sign-in: a GET for a device's challenge, with
 * client_id sent as a query parameter, and a POST of the signed result to the OpenID Connect token
 * endpoint.
 */
package com.welnovik.data.dataSource.remote.bioAuth

import com.welnovik.data.dataSource.remote.bioAuth.model.challenge.BioAuthChallengeDto
import com.welnovik.data.dataSource.remote.bioAuth.model.verify.BioAuthVerifyDto
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BioAuthVerifyApi {
    @GET("/realms/welnovik/apis/v1/direct-webauthn/auth/{deviceId}/challenge/")//configure deviceId
    suspend fun fetchBioAuthChallenge(
        @Path("deviceId") deviceId : String,
        @Query("client_id")  clientId : String
    ): BioAuthChallengeDto

    /**
     * Fields are sent form-encoded, with credentialId sent as acid and signature as sig. This path
     * has no leading slash, so it resolves against the base URL's path.
     */
    @FormUrlEncoded
    @POST("realms/welnovik/protocol/openid-connect/token")
    suspend fun submitBioAuthVerify(
        @Field("grant_type") grantType: String,
        @Field("credential_type") credentialType: String,
        @Field("client_id") clientId: String,
        @Field("device_id") deviceId: String,
        @Field("username") username : String,
        @Field("acid")  credentialId : String,
        @Field("sig") signature : String,
        @Field("scope") scope : String,
    ): BioAuthVerifyDto
}
