/*
 * Carries eight required, non-null strings naming the grant, client, device, user, credential,
 * signature and scope.
 */
package com.welnovik.domain.repository.bioAuth.model.verify

data class BioAuthVerifyBody(
    val grantType: String,
    val credentialType: String,
    val clientId: String,
    val deviceId: String,
    val username: String,
    val credentialId: String,
    val signature: String,
    val scope: String
)
