/*
 * Defines a closed set of click-button analytics events, each a data object that passes fixed
 * strings to the sealed base class. The base class maps those strings onto the Event contract:
 * name and silentName directly, plus a WebEngageAttribute built from type, page and silentName.
 * Objects hold no mutable state, so any caller can pass them around and compare them freely.
 * Adding an event means adding one more data object with its own strings; nothing else needs
 * changing.
 */
package com.welnovik.core.framwork.eventmanager.webengage

import com.welnovik.core.framwork.eventmanager.Event

// Singleton click-button events of the invest, investment, login and new-home screens.
// The page argument is optional and is only set by a few events.
sealed class WebEngageEvent(
    override val name: String,
    val type: String,
    override val silentName: String,
    val page: String? = null
) : Event {
    /**
     * Built anew on every read, with silentName reused as the button value. For example,
     * ClickButtonInvestFundsDetails yields type "fund", page null and button
     * "invest-button-funds-details".
     */
    override val attributes: WebEngageAttribute
        get() = WebEngageAttribute(
            type = type,
            page = page,
            button = silentName
        )

    /**
     * No subclass overrides this getter, so every event here reports false.
     */
    override val needLog: Boolean
        get() = false

    /**
     * The "fund" type is used only by this object and ClickButtonInvestVideo. The prefix of its
     * silentName comes from the screen, not from the type.
     */
    data object ClickButtonInvestFundsDetails : WebEngageEvent(
        name = "ClickButton_FundsDetails",
        type = "fund",
        silentName = "invest-button-funds-details"
    )

    /**
     * This is the one object that sets page. It also has the same name as
     * ClickButtonInvestmentVideo, so only type, silentName or page can tell the two apart.
     */
    data object ClickButtonInvestVideo : WebEngageEvent(
        name = "ClickButton_Video",
                type = "fund",
                silentName = "invest-button-video",
                page = "video"
            )


    /**
     * From here through ClickButtonInvestmentVideo, every object uses type "investment" and a
     * silentName beginning with "investment-button-".
     */
    data object ClickButtonInvestmentFundList : WebEngageEvent(
        name = "ClickButton_FundList",
                type = "investment",
                silentName = "investment-button-fund-list"
            )


    data object ClickButtonInvestmentFundSlider : WebEngageEvent(
        name = "ClickButton_FundSlider",
                type = "investment",
                silentName = "investment-button-fund-slider"
            )


    data object ClickButtonInvestmentMarketPrediction : WebEngageEvent(
        name = "ClickButton_MarketPrediction",
                type = "investment",
                silentName = "investment-button-market-prediction"
            )


    data object ClickButtonInvestmentMiddleBanner : WebEngageEvent(
        name = "ClickButton_MiddleBanner",
                type = "investment",
                silentName = "investment-button-middle-banner"
            )


    data object ClickButtonInvestmentPMAList : WebEngageEvent(
        name = "ClickButton_PMAList",
                type = "investment",
                silentName = "investment-button-pma-list"
            )


    data object ClickButtonInvestmentPmaSlider : WebEngageEvent(
        name = "ClickButton_PmaSlider",
                type = "investment",
                silentName = "investment-button-pma-slider"
            )


    data object ClickButtonInvestmentPodcast : WebEngageEvent(
        name = "ClickButton_Podcast",
                type = "investment",
                silentName = "investment-button-podcast"
            )


    data object ClickButtonInvestmentSolutions : WebEngageEvent(
        name = "ClickButton_InvestmentSolutions",
                type = "investment",
                silentName = "investment-button-investment-solutions"
            )


    data object ClickButtonInvestmentTopBanner : WebEngageEvent(
        name = "ClickButton_TopBanner",
                type = "investment",
                silentName = "investment-button-top-banner"
            )


    /**
     * Its name matches ClickButtonInvestVideo's, but its type and silentName differ, and its page
     * stays null.
     */
    data object ClickButtonInvestmentVideo : WebEngageEvent(
        name = "ClickButton_Video",
                type = "investment",
                silentName = "investment-button-video"
            )


    /**
     * This is the only object with type "login".
     */
    data object ClickButtonLoginPreLogin : WebEngageEvent(
        name = "ClickButton_PreLogin",
                type = "login",
                silentName = "login-button-pre-login"
            )


    /**
     * From here to the end, every object uses type "new-home" and a silentName beginning with
     * "new-home-button-".
     */
    data object ClickButtonNewHomeAllServices : WebEngageEvent(
        name = "ClickButton_AllServices",
                type = "new-home",
                silentName = "new-home-button-all-services"
            )


    /**
     * Its silentName adds an "asset-card" segment that the name does not carry, so the button
     * attribute cannot be derived from the name alone.
     */
    data object ClickButtonNewHomeAssetManagement : WebEngageEvent(
        name = "ClickButton_AssetManagement",
                type = "new-home",
                silentName = "new-home-button-asset-card-asset-management"
            )


    data object ClickButtonNewHomeBanner : WebEngageEvent(
        name = "ClickButton_Banner",
                type = "new-home",
                silentName = "new-home-button-banner"
            )


    data object ClickButtonNewHomeChatbot : WebEngageEvent(
        name = "ClickButton_Chatbot",
                type = "new-home",
                silentName = "new-home-button-chatbot"
            )


    data object ClickButtonNewHomeCredit : WebEngageEvent(
        name = "ClickButton_Credit",
                type = "new-home",
                silentName = "new-home-button-credit"
            )


    data object ClickButtonNewHomeCreditDetail : WebEngageEvent(
        name = "ClickButton_CreditDetail",
                type = "new-home",
                silentName = "new-home-button-credit-detail"
            )


    data object ClickButtonNewHomeCreditReceive : WebEngageEvent(
        name = "ClickButton_CreditReceive",
                type = "new-home",
                silentName = "new-home-button-credit-receive"
            )


    data object ClickButtonNewHomeEye : WebEngageEvent(
        name = "ClickButton_Eye",
                type = "new-home",
                silentName = "new-home-button-eye"
            )


    data object ClickButtonNewHomeWelnovikCardDetail : WebEngageEvent(
        name = "ClickButton_WelnovikCardDetail",
                type = "new-home",
                silentName = "new-home-button-welnovik-card-detail"
            )


    data object ClickButtonNewHomeWelnovikCardReceive : WebEngageEvent(
        name = "ClickButton_WelnovikCardReceive",
                type = "new-home",
                silentName = "new-home-button-welnovik-card-receive"
            )


    /**
     * Because this is a data object, its toString gives the object name "ClickButtonNewHomeFund",
     * not the name property "ClickButton_Fund".
     */
    data object ClickButtonNewHomeFund : WebEngageEvent(
        name = "ClickButton_Fund",
                type = "new-home",
                silentName = "new-home-button-fund"
            )


}
