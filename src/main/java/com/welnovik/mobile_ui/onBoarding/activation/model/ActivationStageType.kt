/*
 * Nested singletons for the activation stages, each holding a fixed uppercase key in its name
 * property.
 */
package com.welnovik.mobile_ui.onBoarding.activation.model

sealed class ActivationStageType(val name: String) {
    data object Message : ActivationFieldType("MESSAGE")
    data object NationalCode : ActivationFieldType("NATIONAL_CODE")
    data object Sejam : ActivationFieldType("SEJAM")
    data object SetPassword : ActivationFieldType("SET_PASSWORD")
}
