/*
 * Defines analytics events as stateless singleton objects, each fixing three strings (event name,
 * category, label) that are exposed through the base class's public vals. The objects are grouped
 * by screen: the new home screen, the PMA onboarding flow, fund orders and the PMA screen. Because
 * each object is a singleton with no mutable state, callers reference it directly and no
 * construction or call order is needed. Equality, hashing and string form are written out per
 * object instead of coming from the base class, so none of them rely on Any's identity-based
 * defaults.
 */
package com.welnovik.core.framwork.eventmanager.webengage

import com.welnovik.core.framwork.eventmanager.Event

// Nested event objects for the new-home, pma-onboarding, orders and pma screens.
// Each object passes its event name, category and label to the base class and
// supplies its own equality, fixed hash code and string form.
sealed class WebEngageEvent(val eventName: String, val category: String, val label: String) : Event {

    //region ############################# New Home #############################
    object ClickButtonNewHomeMiddleBanner : WebEngageEvent(
        eventName = "ClickButton_MiddleBanner",
        category = "new-home",
        label = "new-home-button-middle-banner"
    ) {
        /**
         * This is a type check, not a field comparison. An object declaration cannot be
         * subclassed, so only this singleton passes. Two events with identical strings but
         * different objects compare unequal, and null yields false.
         */
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonNewHomeMiddleBanner
        }

        /**
         * A fixed constant keeps the hash the same across process runs, unlike the identity hash
         * from Any. Since equality is by type, one constant per object satisfies the
         * equals/hashCode contract. Every constant in this file differs from the others.
         */
        override fun hashCode(): Int {
            return 59115018
        }

        /**
         * This returns the Kotlin object name rather than eventName or label, so logs show the
         * code identifier, not the analytics strings.
         */
        override fun toString(): String {
            return "ClickButtonNewHomeMiddleBanner"
        }
    }

    /**
     * This shares category new-home with the middle-banner event, so only eventName and label tell
     * the two apart in reported data.
     */
    object ClickButtonNewHomeUpdate : WebEngageEvent(
        eventName = "ClickButton_Update",
        category = "new-home",
        label = "new-home-button-update"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonNewHomeUpdate
        }

        override fun hashCode(): Int {
            return 1139236978
        }

        override fun toString(): String {
            return "ClickButtonNewHomeUpdate"
        }
    }

    /**
     * For example, reporting this object yields eventName ClickButton_Mission, category new-home
     * and label new-home-button-Mission, exactly as passed to the base constructor.
     */
    object ClickButtonNewHomeMission : WebEngageEvent(
        eventName = "ClickButton_Mission",
        category = "new-home",
        label = "new-home-button-Mission"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonNewHomeMission
        }

        override fun hashCode(): Int {
            return -2034479357
        }

        override fun toString(): String {
            return "ClickButtonNewHomeMission"
        }
    }

    /**
     * The label follows the new-home-button-<target> pattern of this region, with the target
     * written in lower case.
     */
    object ClickButtonNewHomeVideo : WebEngageEvent(
        eventName = "ClickButton_Video",
        category = "new-home",
        label = "new-home-button-video"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonNewHomeVideo
        }

        override fun hashCode(): Int {
            return -1763650638
        }

        override fun toString(): String {
            return "ClickButtonNewHomeVideo"
        }
    }

    /**
     * Unlike its eventName, the label carries an extra asset-card segment, so grouping by label
     * and grouping by eventName name this button differently.
     */
    object ClickButtonNewHomeStartInvestment : WebEngageEvent(
        eventName = "ClickButton_StartInvestment",
        category = "new-home",
        label = "new-home-button-asset-card-start-investment"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonNewHomeStartInvestment
        }

        override fun hashCode(): Int {
            return -1762744500
        }

        override fun toString(): String {
            return "ClickButtonNewHomeStartInvestment"
        }
    }

    /**
     * Each home-screen object passes its own fixed strings and has no constructor parameters, so
     * the values cannot vary per call site.
     */
    object ClickButtonNewHomeProfile : WebEngageEvent(
        eventName = "ClickButton_Profile",
        category = "new-home",
        label = "new-home-button-profile"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonNewHomeProfile
        }

        override fun hashCode(): Int {
            return 881612576
        }

        override fun toString(): String {
            return "ClickButtonNewHomeProfile"
        }
    }

    /**
     * The eventName ClickButton_Pma reuses the short Pma token. The longer pma categories below
     * belong to other objects, not to this home-screen button.
     */
    object ClickButtonNewHomePma : WebEngageEvent(
        eventName = "ClickButton_Pma",
        category = "new-home",
        label = "new-home-button-pma"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonNewHomePma
        }

        override fun hashCode(): Int {
            return -118041861
        }

        override fun toString(): String {
            return "ClickButtonNewHomePma"
        }
    }

    /**
     * This is the last object in the new-home group; everything from here on uses a pma or
     * fund-orders category instead.
     */
    object ClickButtonNewHomeTrackingOrder : WebEngageEvent(
        eventName = "ClickButton_TrackingOrder",
        category = "new-home",
        label = "new-home-button-tracking-order"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonNewHomeTrackingOrder
        }

        override fun hashCode(): Int {
            return -1334596850
        }

        override fun toString(): String {
            return "ClickButtonNewHomeTrackingOrder"
        }
    }
//endregion

    //region ############################### ONboarding PMA ##############################

    object ClickButtonOnboardingPmaStarted : WebEngageEvent(
        eventName = "Onboarding_Started",
        category = "pma-onboarding",
        label = "pma-onboarding-button-start"
    ) {
        /**
         * The same type-based equality applies here. Only the ClickButtonOnboardingPmaStarted
         * singleton itself returns true.
         */
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonOnboardingPmaStarted
        }

        override fun hashCode(): Int {
            return -1061996818
        }

        override fun toString(): String {
            return "ClickButtonOnboardingPmaStarted"
        }
    }

    /**
     * The onboarding events from here to ClickButtonOnboardingPmaReceiptSubmitted use an
     * Onboarding_ prefix in eventName instead of ClickButton_, while their category stays
     * pma-onboarding.
     */
    object ClickButtonOnboardingPmaRiskAssessmentContinue : WebEngageEvent(
        eventName = "Onboarding_RiskassessmentContinue",
        category = "pma-onboarding",
        label = "pma-onboarding-button-riskassessment-continue"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonOnboardingPmaRiskAssessmentContinue
        }

        override fun hashCode(): Int {
            return 172316843
        }

        override fun toString(): String {
            return "ClickButtonOnboardingPmaRiskAssessmentContinue"
        }
    }
    /**
     * The label puts addresssubmitted under a contracts segment, but the eventName has no such
     * part.
     */
    object ClickButtonOnboardingPmaAddressSubmitted : WebEngageEvent(
        eventName = "Onboarding_AddressSubmitted",
        category = "pma-onboarding",
        label = "pma-onboarding-button-contracts-addresssubmitted"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonOnboardingPmaAddressSubmitted
        }

        /**
         * This constant only has to stay fixed for this object; its value carries no meaning
         * beyond distinguishing the hash.
         */
        override fun hashCode(): Int {
            return -1408035942
        }

        override fun toString(): String {
            return "ClickButtonOnboardingPmaAddressSubmitted"
        }
    }

    /**
     * The eventName and label both name the amount step, in CamelCase and hyphenated form
     * respectively.
     */
    object ClickButtonOnboardingPmaAmountSubmitted : WebEngageEvent(
        eventName = "Onboarding_AmountSubmitted",
        category = "pma-onboarding",
        label = "pma-onboarding-button-amount-submitted"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonOnboardingPmaAmountSubmitted
        }

        override fun hashCode(): Int {
            return -1125231376
        }

        override fun toString(): String {
            return "ClickButtonOnboardingPmaAmountSubmitted"
        }
    }

    /**
     * The eventName says ContractsSigned while the label ends in contracts-sign; the label alone
     * does not mark the step as completed.
     */
    object ClickButtonOnboardingPmaContractsSigned : WebEngageEvent(
        eventName = "Onboarding_ContractsSigned",
        category = "pma-onboarding",
        label = "pma-onboarding-button-contracts-sign"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonOnboardingPmaContractsSigned
        }

        override fun hashCode(): Int {
            return -1550374518
        }

        override fun toString(): String {
            return "ClickButtonOnboardingPmaContractsSigned"
        }
    }

    /**
     * The payment request step has its own object, separate from the payment-completion click
     * defined further down under the same category.
     */
    object ClickButtonOnboardingPmaPaymentRequested : WebEngageEvent(
        eventName = "Onboarding_PaymentRequested",
        category = "pma-onboarding",
        label = "pma-onboarding-button-payment-requested"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonOnboardingPmaPaymentRequested
        }

        override fun hashCode(): Int {
            return -720019397
        }

        override fun toString(): String {
            return "ClickButtonOnboardingPmaPaymentRequested"
        }
    }

    /**
     * This is the last of the Onboarding_-prefixed events; the following objects return to the
     * ClickButton_ prefix.
     */
    object ClickButtonOnboardingPmaReceiptSubmitted : WebEngageEvent(
        eventName = "Onboarding_ReceiptSubmitted",
        category = "pma-onboarding",
        label = "pma-onboarding-button-receipt-submitted"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonOnboardingPmaReceiptSubmitted
        }

        override fun hashCode(): Int {
            return 1450904022
        }

        override fun toString(): String {
            return "ClickButtonOnboardingPmaReceiptSubmitted"
        }
    }
    //endregion

    //region ############################### ONboarding PMA ##############################

    object ClickButtonPmaContractsOTPSubmit : WebEngageEvent(
        eventName = "ClickButton_ContractsOTPSubmit",
        category = "pma-onboarding",
        label = "pma-onboarding-button-contracts-otp-submit"
    ) {
        /**
         * As with every object here, equality ignores the three strings and depends only on the
         * runtime type.
         */
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonPmaContractsOTPSubmit
        }

        override fun hashCode(): Int {
            return 920008144
        }

        override fun toString(): String {
            return "ClickButtonPmaContractsOTPSubmit"
        }
    }

    /**
     * This shares category pma-onboarding with the Onboarding_ events but uses the ClickButton_
     * prefix. Compare ClickButtonOnboardingPmaRiskAssessmentContinue, whose eventName and label
     * name a different risk-assessment action.
     */
    object ClickButtonPmaRiskAssessmentNext : WebEngageEvent(
        eventName = "ClickButton_RiskassessmentNext",
        category = "pma-onboarding",
        label = "pma-onboarding-button-riskassessment-next"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonPmaRiskAssessmentNext
        }

        override fun hashCode(): Int {
            return -444859182
        }

        override fun toString(): String {
            return "ClickButtonPmaRiskAssessmentNext"
        }
    }

    object ClickButtonPmaPaymentCompletion : WebEngageEvent(
        eventName = "ClickButton_PaymentCompletion",
        category = "pma-onboarding",
        label = "pma-onboarding--button-payment-completion"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonPmaPaymentCompletion
        }

        override fun hashCode(): Int {
            return 484911476
        }

        override fun toString(): String {
            return "ClickButtonPmaPaymentCompletion"
        }
    }

    /**
     * The eventName ClickButton_Continue carries no screen prefix, so only category pma-onboarding
     * and the label tie it to this flow.
     */
    object ClickButtonPmaContinue : WebEngageEvent(
        eventName = "ClickButton_Continue",
        category = "pma-onboarding",
        label = "pma-onboarding-button-continue"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonPmaContinue
        }

        override fun hashCode(): Int {
            return 793030005
        }

        override fun toString(): String {
            return "ClickButtonPmaContinue"
        }
    }
//endregion

    //region ############################### My Orders ##############################


    object ClickButtonOrdersTransactions : WebEngageEvent(
        eventName = "ClickButton_Transactions",
        category = "fund-orders",
        label = "orders-button-transactions"
    ) {
        /**
         * The category here is fund-orders, while the labels in this group start with orders-.
         * Filters on category and on label prefix therefore need different strings.
         */
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonOrdersTransactions
        }

        override fun hashCode(): Int {
            return 1803972336
        }

        override fun toString(): String {
            return "ClickButtonOrdersTransactions"
        }
    }

    /**
     * ClickButtonPmaDetails uses the same eventName ClickButton_Details. Category (fund-orders vs
     * pma) and label separate the two in reported data, and equals separates them by type.
     */
    object ClickButtonOrdersDetails : WebEngageEvent(
        eventName = "ClickButton_Details",
        category = "fund-orders",
        label = "orders-button-details"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonOrdersDetails
        }

        override fun hashCode(): Int {
            return -1414285369
        }

        override fun toString(): String {
            return "ClickButtonOrdersDetails"
        }
    }
//endregion

    //region ############################### PMA ##############################

    object ClickButtonPmaDetails : WebEngageEvent(
        eventName = "ClickButton_Details",
        category = "pma",
        label = "pma-button-details"
    ) {
        /**
         * This check makes ClickButtonPmaDetails unequal to ClickButtonOrdersDetails even though
         * both report eventName ClickButton_Details.
         */
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonPmaDetails
        }

        /**
         * This hash differs from ClickButtonOrdersDetails even though both share the same
         * eventName, because each object's constant is fixed independently of its strings.
         */
        override fun hashCode(): Int {
            return -1307893836
        }

        override fun toString(): String {
            return "ClickButtonPmaDetails"
        }
    }

    /**
     * Category pma places this region's events apart from the pma-onboarding ones, although
     * several labels in both start with pma-.
     */
    object ClickButtonPmaCounselling : WebEngageEvent(
        eventName = "ClickButton_Counselling ",
        category = "pma",
        label = "pma-button-counselling"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonPmaCounselling
        }

        override fun hashCode(): Int {
            return 1221985309
        }

        override fun toString(): String {
            return "ClickButtonPmaCounselling"
        }
    }

    /**
     * The eventName and label both name the more-details action; it is a separate object from
     * ClickButtonPmaDetails, with its own category-pma label.
     */
    object ClickButtonPmaMoreDetails : WebEngageEvent(
        eventName = "ClickButton_MoreDetails",
        category = "pma",
        label = "pma-button-more-details"
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ClickButtonPmaMoreDetails
        }

        /**
         * Any Int would satisfy the contract here. Only its constancy and its difference from the
         * other constants matter, not its size.
         */
        override fun hashCode(): Int {
            return 3406239
        }

        override fun toString(): String {
            return "ClickButtonPmaMoreDetails"
        }
    }
//endregion
}
