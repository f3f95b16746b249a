/*
 * Defines seven fixed constants naming the kinds of step in PMA onboarding.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.model

enum class PmaOnboardingStepType{
    PAYMENT,
    STAGES,
    RISK,
    SIGN_CONTRACT,
    CREATE_PRX,
    ADDITIONAL_AMOUNT,
    MESSAGE
}
