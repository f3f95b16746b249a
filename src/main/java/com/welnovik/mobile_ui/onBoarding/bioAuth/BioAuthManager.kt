package com.welnovik.mobile_ui.onBoarding.bioAuth

import com.welnovik.mobile_ui.onBoarding.login.viewModel.LoginViewModel

private const val USER_NAME_KEY = "uid"
private const val CHALLENGE_KEY = "challenge"
private const val BIOMETRIC_TYPE = "FINGERPRINT"
private const val EC_ALGORITHM_ES256 = -696L
private const val BIO_AUTH_GRANT_TYPE = "password"
private const val BIO_AUTH_CREDENTIAL_TYPE = "webauthn"
private const val BIO_AUTH_SCOPE = "openid"
private const val TRANSITION_MODE_RSA_ECB_PKCS1PADDING = -66L
private const val KEY_PAIR_TYPE = "PUBLIC-KEY"
private const val RELAYING_PARTY_KEY = "rp"
private const val AUTHENTICATOR_ATTESTATION_GUID_KEY = "aaguid"
private const val CREDENTIAL_ID_KEY = "acid"
private const val BIOMETRIC_LABEL = "bio-auth-fingerprint"
private const val PLATFORM_TYPE = "MOBILE"
private const val PLATFORM_OS = "ANDROID"
/**
 * Log tag taken from LoginViewModel's class name; simpleName can be null, so the tag is String?.
 */
internal val TAG: String? = LoginViewModel::class.simpleName
