/*
 * Manages biometric-enrollment data: a device id and a key pair whose alias both come from the
 * UUID manager. initUserEnroll creates them, getInitialData reads them back as a (device id,
 * alias) pair, and discardData removes them and clears the redirect flag.
 * shouldRedirectToEnrollment reads a remote setting into the shared flag field before checking for
 * existing enrollment and earlier redirects.
 */
package com.welnovik.domain.usecase.bioAuth

import com.welnovik.core.keyStore.keyPair.KeyPairProvider
import com.welnovik.core.keyStore.uuid.UuidManager
import com.welnovik.domain.repository.general.GeneralRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.security.PrivateKey
import java.security.PublicKey
import javax.inject.Inject

class ManageBioAuthEnrollmentUseCase @Inject constructor(
    private val uuidManager: UuidManager<String>,
    private val ecKeyPairProvider: KeyPairProvider<PublicKey, PrivateKey>,
    private val generalRepository: GeneralRepository,
    private val isUserRedirectedBefore: IsUserRedirectedToBioAuthEnrollmentBeforeUseCase
) {
    /**
     * Overwritten on every shouldRedirectToEnrollment call, so it only holds the last fetched
     * setting.
     */
    private var bioAuthFeatureFlagIsOn = false

    suspend fun initUserEnroll() {
        generateDeviceId()
        generateECKeyPair()
    }

    suspend fun getInitialData(): Pair<String, String> {
        val deviceId = getDeviceId()
        val keyPairAlias = getKeyPairAlias()
        return Pair(deviceId, keyPairAlias)
    }

    /**
     * The key pair is removed before its alias is discarded, because the removal looks the pair up
     * by that alias.
     */
    suspend fun discardData() {
        removeDeviceId()
        removeECKeyPair()
        removeKeyPairAlias()
        resetRedirectFlag()
    }

    /**
     * True only if the flag is on, enrollment is incomplete, and the user was never redirected.
     * For example, flag on with a device id but no key pair returns true unless already
     * redirected.
     */
    suspend fun shouldRedirectToEnrollment(): Boolean {
        checkIfBioAuthFeatureFlagIsOn()
        val isKeyPairExist = isEnrollmentInitialized()
        val redirectedBefore = isUserRedirectedBefore()
        return if (bioAuthFeatureFlagIsOn && isKeyPairExist.not() && redirectedBefore.not()) {
            true
        } else {
            false
        }
    }

    /**
     * Both parts are needed: an empty device id or a missing key pair counts as not enrolled.
     */
    suspend fun isEnrollmentInitialized(): Boolean {
        val deviceId = getDeviceId()
        val isDeviceIdExist = deviceId.isNotEmpty()
        val isECKeyPairExist = isECKeyPairExist()
        return isDeviceIdExist && isECKeyPairExist
    }

    private suspend fun generateDeviceId() {
        this.uuidManager.generateId("device-id")
    }

    private suspend fun getDeviceId(): String {
        return this.uuidManager.retrieveId("device-id")
    }

    private suspend fun removeDeviceId() {
        this.uuidManager.discardId("device-id")
    }

    private suspend fun generateECKeyPair() {
        val alias = getKeyPairAlias()
        this.ecKeyPairProvider.generate(alias)
    }

    private suspend fun removeECKeyPair() {
        val alias = getKeyPairAlias()
        val isExist = this.ecKeyPairProvider.isExist(alias)
        if (isExist) {
            this.ecKeyPairProvider.remove(alias)
        }
    }

    /**
     * Setting this to false lets shouldRedirectToEnrollment return true again after data is
     * discarded.
     */
    private suspend fun resetRedirectFlag() {
        isUserRedirectedBefore.edit(false)
    }

    private suspend fun isECKeyPairExist(): Boolean {
        val alias = getKeyPairAlias()
        return this.ecKeyPairProvider.isExist(alias)
    }

    private suspend fun getKeyPairAlias(): String {
        return this.uuidManager.generateId("android-key-store-key-pair")
    }

    private suspend fun removeKeyPairAlias() {
        this.uuidManager.discardId("android-key-store-key-pair")
    }

    private suspend fun checkIfBioAuthFeatureFlagIsOn() {
        withContext(Dispatchers.IO) {
            // A failed fetch or a missing setting leaves the flag false.
            bioAuthFeatureFlagIsOn =
                generalRepository.fetchAppSetting().getOrNull()?.enableBioAuth ?: false

        }
    }

}
