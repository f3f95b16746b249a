/*
 * Immutable value holders for an enrollment body: top-level strings plus nested records for
 * parameters, platform details and authenticator data, compared and copied field by field.
 */
package com.welnovik.domain.repository.bioAuth.model.enrollment

data class BioAuthEnrollmentBody(
    val id: String,
    val value: String,
    val params: Params,
    val platform: Platform,
    val challenge: String,
    val rp: String,
    val authData: AuthData
) {
    /**
     * No range or format is checked on alg or trans here.
     */
    data class Params(val type: String, val alg: Long, val trans: Long)
    data class Platform(
        val type: String,
        val os: String,
        val version: String,
        val appVersion: String,
        val serialNumber: String
    )

    data class AuthData(
        val aaguId: String,
        val type: String,
        val label: String
    )
}
