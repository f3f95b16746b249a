/*
 * Reports whether the device can currently authenticate with BIOMETRIC_STRONG biometrics; any
 * status other than BIOMETRIC_SUCCESS, such as no enrolled biometrics, yields false.
 */
package com.welnovik.mobile_ui.onBoarding.bioAuth.util

import android.content.Context
import androidx.biometric.BiometricManager

fun isBiometricsAvailable(context: Context): Boolean {
    val biometricManager = BiometricManager.from(context)
    val isBiometricAvailable = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
    return isBiometricAvailable == BiometricManager.BIOMETRIC_SUCCESS
}
