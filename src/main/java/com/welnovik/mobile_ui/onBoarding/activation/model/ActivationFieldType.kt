/*
 * Closed set of activation fields, each a singleton holding a fixed lowercase key in name.
 */
package com.welnovik.mobile_ui.onBoarding.activation.model

sealed class ActivationFieldType(val name: String) {
    data object Password : ActivationFieldType("password")
    data object OtpCode : ActivationFieldType("otp_code")
    data object NationalCode : ActivationFieldType("national_code")
}
