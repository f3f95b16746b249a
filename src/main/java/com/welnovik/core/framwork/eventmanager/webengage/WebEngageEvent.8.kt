/*
 * Defines a fixed set of analytics click events, each a singleton data object that supplies
 * constant values for the four Event properties: an event name, a group, an item identifier and an
 * optional image name. Any property a variant leaves out takes the empty-string default from the
 * constructor. Because the class is sealed, a when over WebEngageEvent can be checked for
 * exhaustiveness. Nothing here changes after creation, so callers only read these values through
 * the Event interface.
 */
package com.welnovik.core.framwork.eventmanager.webengage

import com.welnovik.core.framwork.eventmanager.Event

// Nested click-event objects for recommendation, referral, sell-fund, sign-up,
// transactions, voucher and home items.
sealed class WebEngageEvent(
    override val name: String,
    override val groupName: String = "",
    override val itemName: String = "",
    override val imageName: String = "",
) : Event {
    /**
     * The companion is empty and holds no state, but it gives the type a named companion that
     * extension members can be attached to.
     */
    companion object {}

    /**
     * The first three recommendation objects report the group recommendation.
     */
    data object ClickButtonRecommendationNewRecommendation : WebEngageEvent(
        name = "ClickButton_NewRecommendation",
        groupName = "recommendation",
        itemName = "recommendation-button-new-recommendation"
    )

    data object ClickButtonRecommendationStart : WebEngageEvent(
        name = "ClickButton_Start",
        groupName = "recommendation",
        itemName = "recommendation-button-start"
    )

    data object ClickButtonRecommendationVideo : WebEngageEvent(
        name = "ClickButton_Video",
        groupName = "recommendation",
        itemName = "recommendation-button-video"
    )

    /**
     * From here through ViewSuggestion the group changes to recommendation-request, so a shared
     * ClickButtonRecommendation name prefix does not mean a shared groupName.
     */
    data object ClickButtonRecommendationPayment : WebEngageEvent(
        name = "ClickButton_Payment",
        groupName = "recommendation-request",
        itemName = "recommendation-request-button-payment"
    )

    data object ClickButtonRecommendationReturnToSuggestion : WebEngageEvent(
        name = "ClickButton_ReturnToSuggestion",
        groupName = "recommendation-request",
        itemName = "recommendation-request-button-return-to-suggestion"
    )

    data object ClickButtonRecommendationRiskAssessmentRepeat : WebEngageEvent(
        name = "ClickButton_RiskAssessmentRepeat",
        groupName = "recommendation-request",
        itemName = "recommendation-request-button-riskassessment-repeat"
    )

    data object ClickButtonRecommendationShowResult : WebEngageEvent(
        name = "ClickButton_ShowResult",
        groupName = "recommendation-request",
        itemName = "recommendation-request-button-show-result"
    )

    data object ClickButtonRecommendationViewOrders : WebEngageEvent(
        name = "ClickButton_ViewOrders",
        groupName = "recommendation-request",
        itemName = "recommendation-request-button-view-orders"
    )

    data object ClickButtonRecommendationViewSuggestion : WebEngageEvent(
        name = "ClickButton_ViewSuggestion",
        groupName = "recommendation-request",
        itemName = "recommendation-request-button-view-suggestion"
    )

    /**
     * This is the only ClickItem_ event here; every other object uses a ClickButton_, Order_ or
     * Onboarding_ event name.
     */
    data object ClickItemNewHomeService : WebEngageEvent(
        name = "ClickItem_Service",
        groupName = "new-home-all-services",
        itemName = "new-home-all-services-button-service"
    )

    /**
     * The event name ClickButton_Banner is also used by ClickButtonVoucherBanner, so only
     * groupName and itemName tell the two apart. These two banner objects are the only ones that
     * set imageName, and both set it to banner.
     */
    data object ClickButtonReferralBanner : WebEngageEvent(
        name = "ClickButton_Banner",
        groupName = "referral",
        itemName = "referral-button-banner",
        imageName = "banner"
    )

    data object ClickButtonReferralCopyCode : WebEngageEvent(
        name = "ClickButton_CopyCode",
        groupName = "referral",
        itemName = "referral-button-copy-code"
    )

    data object ClickButtonReferralPrize : WebEngageEvent(
        name = "ClickButton_Prize",
        groupName = "referral",
        itemName = "referral-button-prize"
    )

    data object ClickButtonReferralShareCode : WebEngageEvent(
        name = "ClickButton_ShareCode",
        groupName = "referral",
        itemName = "referral-button-share-code"
    )

    /**
     * The three sell-fund steps use Order_ event names. Submit reports group sell-fund, while
     * Destination and ConfirmOtp report withdraw-fund, even though all three item names start with
     * sell-fund.
     */
    data object ClickButtonSellFundSubmit : WebEngageEvent(
        name = "Order_Initialized",
        groupName = "sell-fund",
        itemName = "sell-fund-button-submit"
    )

    data object ClickButtonSellFundDestination : WebEngageEvent(
        name = "Order_DestinationSelected",
        groupName = "withdraw-fund",
        itemName = "sell-fund-button-destination"
    )

    data object ClickButtonSellFundConfirmOtp : WebEngageEvent(
        name = "Order_OTPSubmitted",
        groupName = "withdraw-fund",
        itemName = "sell-fund-button-confirm-otp"
    )

    data object ClickButtonSignUpConfirm : WebEngageEvent(
        name = "ClickButton_Confirm",
        groupName = "signup",
        itemName = "signup-button-confirm"
    )

    /**
     * The signup objects after Confirm use Onboarding_ event names and keep the groupName signup.
     */
    data object ClickButtonSignUpNationalCodeSubmit : WebEngageEvent(
        name = "Onboarding_NationalCodeSubmitted",
        groupName = "signup",
        itemName = "signup-button-enter-national-code"
    )

    data object ClickButtonSignUpOTPSubmit : WebEngageEvent(
        name = "Onboarding_OTPSubmitted",
        groupName = "signup",
        itemName = "signup-button-sejam-otp"
    )

    data object ClickButtonSignUpPasswordSet : WebEngageEvent(
        name = "Onboarding_PasswordSet",
        groupName = "signup",
        itemName = "signup-button-set-password"
    )

    /**
     * The groupName is fund-transactions but the itemName begins with transactions-, so a filter
     * must match each string as written.
     */
    data object ClickButtonTransactionsDetails : WebEngageEvent(
        name = "ClickButton_Details",
        groupName = "fund-transactions",
        itemName = "transactions-button-details"
    )

    /**
     * Data objects compare by identity, so this object and the referral banner remain distinct
     * values despite sharing an event name and imageName.
     */
    data object ClickButtonVoucherBanner : WebEngageEvent(
        name = "ClickButton_Banner",
        groupName = "voucher",
        itemName = "voucher-button-banner",
        imageName = "banner"
    )

    data object ClickButtonVoucherSubmitted : WebEngageEvent(
        name = "ClickButton_VoucherSubmited",
        groupName = "voucher",
        itemName = "voucher-button-voucher-submited"
    )
}
