/*
 * Provides a fixed set of button-click analytics events, each one a singleton that fills in an
 * event name, a page id and a component id and can be passed wherever an Event is expected. Every
 * object shown leaves attributes at its null default, so each click records just those three
 * strings. Several objects reuse the same eventName and differ only in pageId and componentId, so
 * a consumer needs all three values to tell them apart. Because these are data objects, toString
 * gives the object's name and equality matches only the same object.
 */
package com.welnovik.core.framwork.eventmanager.webengage

import com.welnovik.core.framwork.eventmanager.Event

// Singleton WebEngage events fired on button clicks.
abstract class WebEngageEvent(
    val eventName: String,
    val pageId: String,
    val componentId: String,
    val attributes: Map<String, Any>? = null
) : Event {

    /**
     * Each object below passes only constructor arguments and adds no members of its own, so these
     * three strings are its entire payload.
     */
    data object ClickButtonChangeBrokerRequest : WebEngageEvent(
        eventName = "ClickButton_Request",
        pageId = "change-broker",
        componentId = "changebroker-button-request"
    )

    /**
     * Unlike every other object here, the eventName does not use the ClickButton_ prefix and the
     * pageId is an empty string.
     */
    data object ClickButtonFundAccountActivation : WebEngageEvent(
        eventName = "Onboarding_Started",
        pageId = "",
        componentId = "button-account-activation"
    )

    data object ClickButtonFaqSupport : WebEngageEvent(
        eventName = "ClickButton_Support",
        pageId = "faq",
        componentId = "faq-button-support"
    )

    data object ClickButtonCFWalletDetailWallet : WebEngageEvent(
        eventName = "ClickButton_DetailWallet",
        pageId = "cf-wallets", componentId = "cf-wallets-button-detail-wallet"
    )

    data object ClickButtonCFWalletGetWallet : WebEngageEvent(
        eventName = "ClickButton_GetWallet",
        pageId = "cf-wallets", componentId = "cf-wallets-button-get-wallet"
    )

    /**
     * The cf-wallet-detail group below shares a single pageId, so the componentId alone tells the
     * buttons on that page apart.
     */
    data object ClickButtonCFWalletDetailAllStore : WebEngageEvent(
        eventName = "ClickButton_AllStore",
        pageId = "cf-wallet-detail",
        componentId = "cf-wallet-detail-button-all-store"
    )

    data object ClickButtonCFWalletDetailBanner : WebEngageEvent(
        eventName = "ClickButton_Banner",
        pageId = "cf-wallet-detail",
        componentId = "cf-wallet-detail-button-banner"
    )

    /**
     * This reuses the eventName of ClickButtonCFHomeStoreItem, and the two differ only in pageId
     * and componentId.
     */
    data object ClickButtonCFWalletDetailStoreItem : WebEngageEvent(
        eventName = "ClickButton_StoreItem",
        pageId = "cf-wallet-detail",
        componentId = "cf-wallet-detail-button-store-item"
    )

    data object ClickButtonCFWalletDetailPlans : WebEngageEvent(
        eventName = "ClickButton_Plans",
        pageId = "cf-wallet-detail", componentId = "cf-wallet-detail-button-plans"
    )

    data object ClickButtonCFWalletDetailInstallments : WebEngageEvent(
        eventName = "ClickButton_Installments",
        pageId = "cf-wallet-detail",
        componentId = "cf-wallet-detail-button-installments"
    )

    data object ClickButtonCFWalletDetailPurchases : WebEngageEvent(
        eventName = "ClickButton_Purchases",
        pageId = "cf-wallet-detail",
        componentId = "cf-wallet-detail-button-purchases"
    )

    data object ClickButtonCFWalletDetailCompleteSettlement : WebEngageEvent(
        eventName = "ClickButton_CompleteSettlement",
        pageId = "cf-wallet-detail",
        componentId = "cf-wallet-detail-button-complete-settlement"
    )

    data object ClickButtonCFHomeStores : WebEngageEvent(
        eventName = "ClickButton_Stores",
        pageId = "cf-home", componentId = "cf-home-button-stores"
    )

    /**
     * This is the same eventName as the wallet-detail store item but with the cf-home page and
     * component ids.
     */
    data object ClickButtonCFHomeStoreItem : WebEngageEvent(
        eventName = "ClickButton_StoreItem",
        pageId = "cf-home",
        componentId = "cf-home-button-store-item"
    )

    data object ClickButtonCFHomeViewAllWallet : WebEngageEvent(
        eventName = "ClickButton_ViewAllWallet",
        pageId = "cf-home", componentId = "cf-home-button-view-all-wallet"
    )

    /**
     * The ids here use the spelling "instalments", while the object name and eventName use
     * "Installments".
     */
    data object ClickButtonCFInstallmentsPayment : WebEngageEvent(
        eventName = "ClickButton_Payment",
        pageId = "cf-instalments", componentId = "cf-instalments-button-payment"
    )

    data object ClickButtonCFPlanDetails : WebEngageEvent(
        eventName = "ClickButton_PlanDetails",
        pageId = "cf-plans", componentId = "cf-plans-button-plan-details"
    )

    data object ClickButtonCFPromotionNotifyMe : WebEngageEvent(
        eventName = "ClickButton_NotifyMe",
        pageId = "cf-promotion", componentId = "cf-promotion-button-notify-me"
    )

    /**
     * The componentId is the same as ClickButtonCFStoresBanner's, so this event is told apart from
     * that one only by its pageId, cf-store-details.
     */
    data object ClickButtonCFStoreDetailBanner : WebEngageEvent(
        eventName = "ClickButton_Banner",
        pageId = "cf-store-details", componentId = "cf-stores-button-banner"
    )

    data object ClickButtonCFStoreDetailBuyOnline : WebEngageEvent(
        eventName = "ClickButton_BuyOnline",
        pageId = "cf-store-details", componentId = "cf-stores-button-buy-online"
    )

    data object ClickButtonCFStoreDetailWebsite : WebEngageEvent(
        eventName = "ClickButton_Website",
        pageId = "cf-store-details", componentId = "cf-stores-button-website"
    )

    /**
     * This is the third object with the eventName ClickButton_Banner, after
     * ClickButtonCFWalletDetailBanner and ClickButtonCFStoreDetailBanner.
     */
    data object ClickButtonCFStoresBanner : WebEngageEvent(
        eventName = "ClickButton_Banner",
        pageId = "cf-stores", componentId = "cf-stores-button-banner"
    )

    /**
     * The componentId ends in a capital "Item", unlike the lowercase ids elsewhere.
     */
    data object ClickButtonCFStoresCategoryItem : WebEngageEvent(
        eventName = "ClickButton_CategoryItem",
        pageId = "cf-stores", componentId = "cf-stores-button-category-Item"
    )

    /**
     * This shares the eventName ClickButton_CategoryItem with the object above but uses the
     * cf-categories page and component ids.
     */
    data object ClickButtonCFStoresCategoriesCategoryItem : WebEngageEvent(
        eventName = "ClickButton_CategoryItem",
        pageId = "cf-categories", componentId = "cf-categories-button-item"
    )
}
