/*
 * Describes an enrollment request body that groups key parameters, platform details and
 * authenticator data with the challenge and rp strings. The @Json names map snake_case JSON keys
 * onto the camelCase Kotlin fields.
 */
package com.welnovik.data.dataSource.remote.bioAuth.model.enrollment

import com.squareup.moshi.Json

data class BioAuthEnrollmentBodyDto(
    val id: String,
    val value: String,
    val params: ParamsDto,
    val platform: PlatformDto,
    val challenge: String,
    val rp: String,
    @Json(name = "auth_data") val authData: AuthDataDto
) {
    data class ParamsDto(
        val type: String,
        val alg: Long,
        val trans: Long
    )


    data class AuthDataDto(
        @Json(name = "aaguid") val aaguId: String,
        val type: String,
        val label: String
    )


    data class PlatformDto(
        val type: String,
        val os: String,
        val version: String,
        @Json(name = "app_version") val appVersion: String,
        @Json(name = "serial_number") val serialNumber: String
    )
}
