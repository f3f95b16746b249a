/*
 * Defines a closed catalog of analytics click events: each case is a singleton object that passes
 * the base class an event name, the screen it fires on, a widget id and, for media items, a type.
 * Because the class is sealed, a when over WebEngageEvent can cover every case without an else
 * branch, and data objects give each case a readable toString and type-based equality.
 */
package com.welnovik.core.framwork.eventmanager.webengage

import com.welnovik.core.framwork.eventmanager.Event

/**
 * All four values are private, so they can be read only inside this class body; screen, id and
 * type default to null, and only the video and banner cases set type.
 */
sealed class WebEngageEvent(
    private val event:String,
    private val screen:String? = null,
    private val id:String? = null,
    private val type:String? = null,
) : Event{

    /**
     * Event Button Fund
     */
    data object ClickButtonFundReinvestSubmit : WebEngageEvent("Reinvest_ValueChanged", "fund-detail","fund-button-reinvest-submit")
    data object ClickButtonFundShareProfit : WebEngageEvent("ClickButton_ShareProfit", "fund-detail","fund-button-share-profit")
    data object ClickButtonFundFundOnboardingSubmit : WebEngageEvent("ClickButton_FundOnboardingSubmit", "fund-detail","fund-button-fund-onboarding-submit")
    data object ClickButtonFundFundProfitConfig : WebEngageEvent("ClickButton_FundProfitConfig", "fund-detail","fund-button-fund-profit-config")

    data object ClickButtonFundMoreInfo : WebEngageEvent("ClickButton_Moreinfo", "fund-detail","fund-button-moreinfo")
    data object ClickButtonFundCounselling : WebEngageEvent("ClickButton_Counselling", "fund-detail","fund-button-counselling")
    /**
     * Sends the same event name, ClickButton_Video, as ClickButtonHomeVideo; the two differ only
     * in screen, fund-detail versus home, and in id.
     */
    data object ClickButtonFundVideo : WebEngageEvent("ClickButton_Video", "fund-detail","fund-button-video",type = "video")
    data object ClickButtonFundBuy : WebEngageEvent("ClickButton_Buy", "fund-detail","fund-button-buy")
    data object ClickButtonFundSell : WebEngageEvent("ClickButton_Sell", "fund-detail","fund-button-sell")
    /**
     * Shares the event name ClickButton_Orders with ClickButtonHomeOrders, so screen and id are
     * the only values that separate the fund and home buttons.
     */
    data object ClickButtonFundOrders : WebEngageEvent("ClickButton_Orders", "fund-detail","fund-button-orders")
    data object ClickButtonFundChangeBroker : WebEngageEvent("ClickButton_ChangeBroker", "fund-detail","fund-button-change-broker")

    /**
     * Event Button Home
     */
    data object ClickButtonHomeUpdate : WebEngageEvent("ClickButton_Update", "home","home-button-update")
    /**
     * ClickButton_Eye is also sent by ClickButtonInvestEye, which passes screen fund and id
     * invest-button-eye instead.
     */
    data object ClickButtonHomeEye : WebEngageEvent("ClickButton_Eye", "home","home-button-eye")
    data object ClickButtonHomeChatbot : WebEngageEvent("ClickButton_Chatbot", "home","home-button-chatbot")
    /**
     * The event name passed here is Onboarding_Started rather than a ClickButton_ name, while the
     * id still follows the home-button pattern.
     */
    data object ClickButtonHomeActivation: WebEngageEvent("Onboarding_Started", "home","home-button-activation")
    data object ClickButtonHomeStartInvestment : WebEngageEvent("ClickButton_StartInvestment", "home","home-button-start-investment")
    data object ClickButtonHomeAssetManagement : WebEngageEvent("ClickButton_AssetManagement", "home","home-button-asset-management")
    data object ClickButtonHomeTrackingOrder : WebEngageEvent("ClickButton_TrackingOrder", "home","home-button-tracking-order")

    data object ClickButtonHomeBanner : WebEngageEvent("ClickButton_Banner", "home","home-button-banner", type = "banner")
    data object ClickButtonHomeVideo : WebEngageEvent("ClickButton_Video", "home","home-button-video", type = "video")

    data object ClickButtonHomePmaList : WebEngageEvent("ClickButton_PmaList", "home","home-button-pma-list")
    data object ClickButtonHomePmaSlider : WebEngageEvent("ClickButton_PmaSlider", "home","home-button-pma-slider")

    data object ClickButtonHomeFundsList : WebEngageEvent("ClickButton_FundsList", "home","home-button-funds-list")
    data object ClickButtonHomeFundsSlider : WebEngageEvent("ClickButton_FundsSlider", "home","home-button-funds-slider")

    data object ClickButtonHomeOrders : WebEngageEvent("ClickButton_Orders", "home","home-button-orders")

    /**
     * Event Button Fund
     */

    data object ClickButtonInvestEye : WebEngageEvent("ClickButton_Eye", "fund","invest-button-eye")

}
