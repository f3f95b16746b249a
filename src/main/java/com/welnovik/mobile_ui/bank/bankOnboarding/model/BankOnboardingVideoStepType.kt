/*
 * Enumerates four video step stages: INTRO, RECORD, COMPRESSING and PREVIEW.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.model

enum class BankOnboardingVideoStepType{
    INTRO,
    RECORD,
    COMPRESSING,
    PREVIEW
}
