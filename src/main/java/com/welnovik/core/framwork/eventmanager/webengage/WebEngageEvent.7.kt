/*
 * Defines a closed set of button-click analytics events, each a singleton whose four values are
 * fixed in the base constructor and never change. Because the class is sealed, a `when` over
 * WebEngageEvent that lists every object is exhaustive, so adding an object forces such code to
 * handle it. Event names alone are not unique across screens, so telling events apart takes the
 * object itself or its screen name and button id together. Every button id has the form screen
 * name, then "-button-", then a suffix.
 */
package com.welnovik.core.framwork.eventmanager.webengage

import com.welnovik.core.framwork.eventmanager.Event

/**
 * Analytics events sent to WebEngage. Each event is a singleton object that passes
 * its event name, screen, button id and optional category to the base class.
 */
sealed class WebEngageEvent(
    val eventName: String,
    val screenName: String,
    val buttonId: String,
    val category: String? = null
) : Event {

    // region pma
    data object ClickButtonPmaRiskAssessmentSubmit : WebEngageEvent(
        "ClickButton_RiskassessmentSubmit",
        "pma-onboarding",
        "pma-onboarding-button-riskassessment-submit",
    )

    /**
     * Shares the pma-onboarding screen with the submit event and differs only in event name and
     * button id; with no fourth argument, category stays null.
     */
    data object ClickButtonPmaRiskAssessmentRepeat : WebEngageEvent(
        "ClickButton_RiskassessmentRepeat",
        "pma-onboarding",
        "pma-onboarding-button-riskassessment-repeat",
    )

    /**
     * One of only three objects that pass a category, here "video"; the others leave category
     * null.
     */
    data object ClickButtonPmaVideo : WebEngageEvent(
        "ClickButton_Video",
        "pma",
        "pma-button-video",
        "video",
    )
    // endregion

    // region prize
    data object ClickButtonPrizeBanner : WebEngageEvent(
        "ClickButton_Banner",
        "prize",
        "prize-button-banner",
        "banner"
    )

    /**
     * Like the gift event below, this passes no category, unlike the prize banner event above,
     * which passes "banner".
     */
    data object ClickButtonPrizeMission : WebEngageEvent(
        "ClickButton_Mission",
        "prize",
        "prize-button-mission"
    )

    data object ClickButtonPrizeGift : WebEngageEvent(
        "ClickButton_Gift",
        "prize",
        "prize-button-gift"
    )
    // endregion

    // region profile
    data object ClickButtonProfileBanner : WebEngageEvent(
        "ClickButton_Banner",
        "profile",
        "profile-button-banner",
        "banner"
    )

    /**
     * The profile banner object above reuses the event name "ClickButton_Banner" from the prize
     * banner, so only its "profile" screen and its button id separate the two.
     */
    data object ClickButtonProfileAccount : WebEngageEvent(
        "ClickButton_Account",
        "profile",
        "profile-button-account"
    )

    data object ClickButtonProfileUpdate : WebEngageEvent(
        "ClickButton_Update",
        "profile",
        "profile-button-update"
    )

    data object ClickButtonProfileTransactions : WebEngageEvent(
        "ClickButton_Transactions",
        "profile",
        "profile-button-transactions"
    )

    data object ClickButtonProfileOrders : WebEngageEvent(
        "ClickButton_Orders",
        "profile",
        "profile-button-orders"
    )

    data object ClickButtonProfilePrize : WebEngageEvent(
        "ClickButton_Prize",
        "profile",
        "profile-button-prize"
    )

    data object ClickButtonProfileReferral : WebEngageEvent(
        "ClickButton_Referral",
        "profile",
        "profile-button-referral"
    )

    data object ClickButtonProfileSupport : WebEngageEvent(
        "ClickButton_Support",
        "profile",
        "profile-button-support"
    )

    data object ClickButtonProfileRegulation : WebEngageEvent(
        "ClickButton_Regulation",
        "profile",
        "profile-button-regulation"
    )

    data object ClickButtonProfileLogout : WebEngageEvent(
        "ClickButton_Logout",
        "profile",
        "profile-button-logout"
    )

    data object ClickButtonProfileFaq : WebEngageEvent(
        "ClickButton_Faq",
        "profile",
        "profile-button-faq"
    )
    // endregion

    // region recommendation
    data object ClickButtonRecommendationHistory : WebEngageEvent(
        "ClickButton_History",
        "recommendation",
        "recommendation-button-history"
    )
    /**
     * Activation keeps the plain "recommendation" screen, while other objects in this region use
     * "recommendation-request" or "recommendation-history".
     */
    data object ClickButtonRecommendationActivation : WebEngageEvent(
        "ClickButton_Activation",
        "recommendation",
        "recommendation-button-activation"
    )

    /**
     * Belongs to the "recommendation-request" screen, shared with the confirm and get-suggestion
     * events.
     */
    data object ClickButtonRecommendationInvestment : WebEngageEvent(
        "ClickButton_Investment",
        "recommendation-request",
        "recommendation-request-button-investment"
    )

    /**
     * Shares the "recommendation-history" screen with the details event; its event name joins
     * History and Transactions.
     */
    data object ClickButtonRecommendationHistoryTransactions : WebEngageEvent(
        "ClickButton_HistoryTransactions",
        "recommendation-history",
        "recommendation-history-button-transactions"
    )

    data object ClickButtonRecommendationHistoryDetails : WebEngageEvent(
        "ClickButton_HistoryDetails",
        "recommendation-history",
        "recommendation-history-button-details"
    )

    data object ClickButtonRecommendationConfirm : WebEngageEvent(
        "ClickButton_Confirm",
        "recommendation-request",
        "recommendation-request-button-confirm"
    )

    /**
     * The button id suffix is "get-suggestion", hyphenated, where the event name is
     * "GetSuggestion".
     */
    data object ClickButtonRecommendationGetSuggestion : WebEngageEvent(
        "ClickButton_GetSuggestion",
        "recommendation-request",
        "recommendation-request-button-get-suggestion"
    )

    /**
     * Uses the plain "recommendation" screen, like the history and activation events.
     */
    data object ClickButtonRecommendationCard : WebEngageEvent(
        "ClickButton_Card",
        "recommendation",
        "recommendation-button-card"
    )
    // endregion
}
