/*
 * Registers the device for biometric login and later signs in with the registered key. Enrollment
 * fetches options for the device id, saves the transformed rp id, and submits the Base64 public
 * key stored under the credential id. Login fetches a challenge, signs a JSON built from that
 * challenge and the stored rp id, checks the signature locally and submits it. Both flows read
 * deviceId and credentialId from ManageBioAuthEnrollmentUseCase, and login reads the rp id through
 * the use-case type that enrollment saved it with. Enrollment failures call the given callbacks
 * and discard the enrollment data.
 */
package com.welnovik.mobile_ui.onBoarding.bioAuth

import android.content.Context
import android.os.Build
import android.util.Log
import com.welnovik.core.keyStore.di.SHA256EncryptorQualifier
import com.welnovik.core.keyStore.encrypt.Encryptor
import com.welnovik.core.keyStore.keyPair.KeyPairProvider
import com.welnovik.core.keyStore.sign.SignManager
import com.welnovik.domain.repository.bioAuth.BioAuthRepository
import com.welnovik.domain.repository.bioAuth.model.enrollment.BioAuthEnrollmentBody
import com.welnovik.domain.repository.bioAuth.model.verify.BioAuthVerifyBody
import com.welnovik.domain.repository.bioAuth.model.verify.BioAuthVerifyUiModel
import com.welnovik.domain.usecase.bioAuth.GetOrSaveBioAuthRpIdUseCase
import com.welnovik.domain.usecase.bioAuth.ManageBioAuthEnrollmentUseCase
import com.welnovik.domain.usecase.onboarding.login.GetOrSaveUserPhoneUseCase
import com.welnovik.domain.usecase.onboarding.login.GetUserNameUUIDUseCase
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Base64
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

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

private val TAG = BioAuthManager::class.java.simpleName

class BioAuthManager @Inject constructor(
    private val bioAuthRepository: BioAuthRepository,
    private val manageBioAuthEnrollment: ManageBioAuthEnrollmentUseCase,
    private val ecKeyPairProvider: KeyPairProvider<PublicKey, PrivateKey>,
    private val getOrSaveBioAuthRpId: GetOrSaveBioAuthRpIdUseCase,
    private val getUserNameUUIDUseCase: GetUserNameUUIDUseCase,
    private val signManager: SignManager<String, String>,
    private val getBioAuthRpId: GetOrSaveBioAuthRpIdUseCase,
    private val getOrSaveUserPhoneUseCase: GetOrSaveUserPhoneUseCase,
    @SHA256EncryptorQualifier private val sha256Encryptor: Encryptor<String, String>,
    @ApplicationContext private val context: Context
) {
    /**
     * Returns true only when every step succeeds; failures of the options fetch or of the submit
     * call the matching callback first and then discard the enrollment data.
     */
    suspend fun enrollInBioAuth(
        onGetOptionFailure: suspend (Throwable) -> Unit,
        onRegisterEnrollmentFailure: suspend (Throwable) -> Unit
    ): Boolean = coroutineScope {

        manageBioAuthEnrollment.initUserEnroll()
        val (deviceId, credentialId) = manageBioAuthEnrollment.getInitialData()

        // Stops with false when the provider has no public key for credentialId; in that case no
        // callback runs and the enrollment data is kept.
        val publicKey = getPublicKey(credentialId) ?: return@coroutineScope false

        val bioAuthOptionResult = runCatching {
            bioAuthRepository.fetchBioAuthOption(deviceId)
        }.onFailure {
            onGetOptionFailure(it)
            manageBioAuthEnrollment.discardData()
        }

        // Two layers of Result: the outer one catches exceptions, the inner one is returned by the
        // repository. An inner failure also returns false, after calling onGetOptionFailure
        // and discarding the enrollment data.
        val bioAuthOption = bioAuthOptionResult.getOrNull()?.onFailure {
            onGetOptionFailure(it)
            manageBioAuthEnrollment.discardData()
        }?.getOrNull() ?: return@coroutineScope false
        // The transformed rp id, not the raw one, is what gets saved and sent in the enrollment
        // body.
        val encodedRpId = getEncodedRpId(bioAuthOption.result.rp.id)
        getOrSaveBioAuthRpId.save(encodedRpId)

        val challenge = bioAuthOption.result.challenge
        val body = getBioAuthEnrollmentBody(challenge, encodedRpId, credentialId, publicKey)

        // Returns true when submitBioAuthEnrollment completes without throwing; an exception calls
        // onRegisterEnrollmentFailure and discards the data.
        val enrollmentResult = runCatching {
            bioAuthRepository.submitBioAuthEnrollment(deviceId, body)
        }.onFailure {
            onRegisterEnrollmentFailure(it)
            manageBioAuthEnrollment.discardData()
        }
        enrollmentResult.isSuccess
    }


    /**
     * Challenge fetch failures come back as Result.failure. Exceptions while building or signing
     * the body, such as a failed local signature check, propagate to the caller instead.
     */
    suspend fun loginViaBioAuth(): Result<BioAuthVerifyUiModel> {
        val (deviceId, credentialId) = manageBioAuthEnrollment.getInitialData()

        val clientId = getClientId()

        val challenge = bioAuthRepository.fetchBioAuthChallenge(deviceId, clientId)
            .getOrElse {
                return Result.failure(it)
            }.challenge

        val bioAuthVerifyBody = getBioAuthVerifyBody(challenge, deviceId, clientId, credentialId)
        return bioAuthRepository.submitBioAuthVerify(bioAuthVerifyBody)
    }

    /**
     * The body's uid is the stored phone value, while the signed JSON uses the user UUID;
     * credentialId goes into the signed JSON as acid.
     */
    private suspend fun getBioAuthVerifyBody(
        challenge: String, deviceId: String, clientId: String, credentialId: String
    ): BioAuthVerifyBody {
        val userUUID = getUserUUID()
        val uid = getOrSaveUserPhoneUseCase.get()
        val sig = createSignature(challenge, userUUID, credentialId)
        return BioAuthVerifyBody(
            GRANT_TYPE,
            CREDENTIAL_TYPE,
            clientId,
            deviceId,
            uid,
            credentialId,
            sig,
            SCOPE
        )
    }

    /**
     * Runs on Dispatchers.Default and verifies its own signature right after signing, throwing
     * instead of returning a signature that fails verification.
     */
    private suspend fun createSignature(
        challenge: String,
        userUUID: String,
        keyPairAlias: String
    ): String = withContext(Dispatchers.Default) {
        val jsonForSign = createJsonForSignature(challenge, userUUID, keyPairAlias)
        val sig = signManager.sign(jsonForSign)
        val isSignCorrect = signManager.verify(jsonForSign, sig)
        if (isSignCorrect.not()) throw Exception("SIG is not CORRECT")
        sig
    }

    /**
     * Builds the JSON by string interpolation with a fixed key order. A null rp appears as the
     * text null, and any exception is rethrown as one generic Exception.
     */
    private suspend fun createJsonForSignature(
        challenge: String,
        username: String,
        keyPairAlias: String
    ): String = try {
        val aaguid = getAuthenticatorAttestationGUID()
        val rp = getRelyingParty()
        """{"challenge":"$challenge","aaguid":"$aaguid","acid":"$keyPairAlias","uid":"$username","rp":"$rp"}"""
    } catch (e: Exception) {
        throw Exception("Failed in creating JSON-for-SIGN, in flow of generating [SIG]")
    }


    /**
     * The same fixed client id is used for the challenge request and for the verify body.
     */
    private fun getClientId() = CLIENT_ID

    private suspend fun getUserUUID(): String {
        return getUserNameUUIDUseCase()
    }

    /**
     * Reads through the same use-case type that enrollment saves the transformed rp id with, and
     * may return null.
     */
    private suspend fun getRelyingParty(): String? {
        return getBioAuthRpId()
    }

    private fun getAuthenticatorAttestationGUID(): String {
        return AUTHENTICATOR_ATTESTATION_GUID
    }

    /**
     * Assembles the enrollment request from the fixed key parameters, device platform info and the
     * authenticator data; getPlatformInfo suspends because it looks up the advertising id.
     */
    private suspend fun getBioAuthEnrollmentBody(
        challenge: String,
        encodedRpId: String,
        credentialId: String,
        publicKey: String,
    ): BioAuthEnrollmentBody {

        fun getEncryptAlgorithmParams() = BioAuthEnrollmentBody.Params(
            CRYPTO_KEY_TYPE,
            CRYPTO_KEY_ALG,
            CRYPTO_KEY_EC_KEY_TYPE
        )

        // A missing advertising id is sent as an empty string.
        suspend fun getPlatformInfo() = BioAuthEnrollmentBody.Platform(
            MOBILE,
            ANDROID,
            Build.VERSION.RELEASE,
            WELNOVIK_APK_VERSION,
            getGoogleAdvertisingId(context).orEmpty()
        )

        fun getBiometricInfo() = BioAuthEnrollmentBody.AuthData(
            aaguId = AUTHENTICATOR_ATTESTATION_GUID,
            type = FINGERPRINT_TYPE,
            label = AUTHENTICATOR_FINGERPRINT_NAME
        )

        return BioAuthEnrollmentBody(
            id = credentialId,
            value = publicKey,
            params = getEncryptAlgorithmParams(),
            platform = getPlatformInfo(),
            challenge = challenge,
            rp = encodedRpId,
            authData = getBiometricInfo()
        )
    }

    /**
     * Returns the Base64 form of the public key's encoded bytes, or null when the provider has no
     * public key for the alias; the result is logged.
     */
    private suspend fun getPublicKey(keyPairAlias: String) =
        ecKeyPairProvider.retrieve(keyPairAlias)
            .first?.let {
                Base64.getEncoder().encodeToString(it.encoded)
            }
            .also { Log.d(TAG, "getEncodedPublicKey: $it") }

    /**
     * Runs on Dispatchers.IO because the lookup blocks. The four listed exceptions are printed and
     * yield null, any other exception propagates, and the id itself may also be null.
     */
    private suspend fun getGoogleAdvertisingId(context: Context): String? =
        withContext(Dispatchers.IO) {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                return@withContext adInfo.id
            } catch (ex: GooglePlayServicesNotAvailableException) {
                ex.printStackTrace()
            } catch (ex: GooglePlayServicesRepairableException) {
                ex.printStackTrace()
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            null
        }


    /**
     * Transforms the rp id with the encryptor injected under SHA256EncryptorQualifier and logs the
     * result.
     */
    private fun getEncodedRpId(rpId: String) = sha256Encryptor.encrypt(rpId).also {
        Log.d(TAG, "getEncodedRpId: $it")
    }

    /**
     * Fixed values written into the verify and enrollment bodies.
     */
    private companion object {
        private const val CLIENT_ID = "sample-web"

        private const val GRANT_TYPE = "password"
        private const val CREDENTIAL_TYPE = "webauthn"
        private const val SCOPE = "openid"


        private const val AUTHENTICATOR_ATTESTATION_GUID =
            "d8522d9f-575b-4866-88a9-ba99fa02f35b"
        private const val CRYPTO_KEY_TYPE = "PUBLIC-KEY"
        private const val CRYPTO_KEY_ALG = -696L
        private const val CRYPTO_KEY_EC_KEY_TYPE = -66L

        private const val MOBILE = "MOBILE"
        private const val ANDROID = "ANDROID"
        private const val WELNOVIK_APK_VERSION = "2.8.6-01"

        private const val FINGERPRINT_TYPE = "FINGERPRINT"
        private const val AUTHENTICATOR_FINGERPRINT_NAME = "bio-auth-fingerprint"
    }
}
