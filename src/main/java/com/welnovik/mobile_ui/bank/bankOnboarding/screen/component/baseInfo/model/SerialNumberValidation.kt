/*
 * Three possible outcomes of checking a serial number, including matching the national code.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.baseInfo.model

enum class SerialNumberValidation {
    VALID,
    NOT_VALID,
    IS_EQUAL_TO_NATIONAL_CODE
}
