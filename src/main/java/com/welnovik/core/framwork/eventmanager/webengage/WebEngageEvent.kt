/*
 * Defines a fixed catalogue of analytics click events as singleton objects, each carrying four
 * read-only strings: an event name, a page name, a button name and a button type. The base class
 * is sealed and every subclass is nested here, so a Kotlin when over WebEngageEvent can cover all
 * cases without an else branch, and adding an object makes such exhaustive when expressions fail
 * to compile until they handle it. The objects hold no mutable state and need no call order; each
 * can be passed wherever an Event is expected.
 */
package com.welnovik.core.framwork.eventmanager.webengage

import com.welnovik.core.framwork.eventmanager.Event

// Analytics events identified by event name, page and button.
sealed class WebEngageEvent(
    val event: String,
    val pageName: String,
    val buttonName: String? = null,
    val buttonType: String = "button",
) : Event {

    /**
     * Empty, but it gives a target for extension functions or properties declared on
     * WebEngageEvent.Companion in other files, so those helpers can be called as
     * WebEngageEvent.name().
     */
    companion object

    /**
     * As a data object, each entry is a single instance whose toString is its object name. Every
     * entry shown sets buttonName, so the null default is never used here.
     */
    data object ClickButtonAfterVoucherSubmitted : WebEngageEvent(
        event = "ClickButton_AfterVoucherSubmited",
        pageName = "voucher",
        buttonName = "voucher-button-after-voucher-submited",
    )

    /**
     * The asset page entries share pageName "asset" and differ only in event and buttonName, whose
     * values follow asset-button- plus the action in lowercase, hyphen-separated words.
     */
    data object ClickButtonAssetPendingOrders : WebEngageEvent(
        event = "ClickButton_PendingOrders",
        pageName = "asset",
        buttonName = "asset-button-pending-orders",
    )

    data object ClickButtonAssetAllOrders : WebEngageEvent(
        event = "ClickButton_AllOrders",
        pageName = "asset",
        buttonName = "asset-button-all-orders",
    )

    data object ClickButtonAssetStocksDetails : WebEngageEvent(
        event = "ClickButton_StocksDetails",
        pageName = "asset",
        buttonName = "asset-button-stocks-details",
    )

    data object ClickButtonAssetFundsDetails : WebEngageEvent(
        event = "ClickButton_FundsDetails",
        pageName = "asset",
        buttonName = "asset-button-funds-details",
    )

    data object ClickButtonAssetPmasDetails : WebEngageEvent(
        event = "ClickButton_PmasDetails",
        pageName = "asset",
        buttonName = "asset-button-pmas-details",
    )

    data object ClickButtonAssetChangeBroker : WebEngageEvent(
        event = "ClickButton_nChangeBroker",
        pageName = "asset",
        buttonName = "asset-button-change-broker",
    )

    /**
     * This entry and ClickButtonBankAddress use pageName "bank-onboarding" and an Onboarding_
     * event name, while ClickButtonBankRequest between them uses pageName "bank".
     */
    data object ClickButtonBankCardSelect : WebEngageEvent(
        event = "Onboarding_CardColorSelected",
        pageName = "bank-onboarding",
        buttonName = "bank-button-card-select",
    )

    data object ClickButtonBankRequest: WebEngageEvent(
        event = "Onboarding_CardRequested",
        pageName = "bank",
        buttonName = "bank-button-request",
    )

    data object ClickButtonBankAddress: WebEngageEvent(
        event = "Onboarding_AddressSubmitted",
        pageName = "bank-onboarding",
        buttonName = "bank-button-address",
    )

    /**
     * This is the only entry with pageName "asset-back".
     */
    data object ClickButtonAssetsBackAll: WebEngageEvent(
        event = "ClickButton_All",
        pageName = "asset-back",
        buttonName = "assets-back-button-all",
    )

    /**
     * From here on, the bank entries keep pageName "bank" and a buttonName of bank-button- plus
     * the action, except the fast-invest payment entry.
     */
    data object ClickButtonBankAllTransactions: WebEngageEvent(
        event = "ClickButton_AllTransactions",
        pageName = "bank",
        buttonName = "bank-button-all-transactions",
    )

    data object ClickButtonBankMoneyTransfer: WebEngageEvent(
        event = "ClickButton_MoneyTransfer",
        pageName = "bank",
        buttonName = "bank-button-money-transfer",
    )

    data object ClickButtonBankC2c: WebEngageEvent(
        event = "ClickButton_C2C",
        pageName = "bank",
        buttonName = "bank-button-c2c",
    )

    data object ClickButtonBankDeposit: WebEngageEvent(
        event = "ClickButton_Deposit",
        pageName = "bank",
        buttonName = "bank-button-deposit",
    )

    data object ClickButtonBankSettings: WebEngageEvent(
        event = "ClickButton_Settings",
        pageName = "bank",
        buttonName = "bank-button-settings",
    )

    data object ClickButtonBankEdit: WebEngageEvent(
        event = "ClickButton_Edit",
        pageName = "bank",
        buttonName = "bank-button-edit",
    )

    data object ClickButtonBankContinue: WebEngageEvent(
        event = "ClickButton_Continue",
        pageName = "bank",
        buttonName = "bank-button-continue",
    )

    data object ClickButtonBankDelivered: WebEngageEvent(
        event = "ClickButton_Delivered",
        pageName = "bank",
        buttonName = "bank-button-delivered",
    )

    data object ClickButtonBankAssetBack: WebEngageEvent(
        event = "ClickButton_AssetBack",
        pageName = "bank",
        buttonName = "bank-button-asset-back",
    )

    data object ClickButtonBankLimitAmountModalFastInvest: WebEngageEvent(
        event = "ClickButton_LimitAmountModal-FastInvest",
        pageName = "bank",
        buttonName = "bank-button-limit-amount-modal-fast-invest",
    )

    /**
     * Unlike its neighbours, this entry's pageName is "bank-fast-invest" rather than "bank".
     */
    data object ClickButtonBankLimitAmountFastInvestPayment: WebEngageEvent(
        event = "ClickButton_LimitAmountFastInvestPayment",
        pageName = "bank-fast-invest",
        buttonName = "bank-button-limit-amount-fast-invest-payment",
    )

    data object ClickButtonBankLimitAmountModalViewFund: WebEngageEvent(
        event = "ClickButton_LimitAmountModalViewFund",
        pageName = "bank",
        buttonName = "bank-button-limit-amount-modal-view-fund",
    )

    /**
     * This is the only entry that overrides buttonType, setting it to "banner"; every other object
     * keeps the default "button".
     */
    data object ClickButtonBankBanner: WebEngageEvent(
        event = "ClickButton_Banner",
        pageName = "bank",
        buttonName = "bank-button-banner",
        buttonType = "banner"
    )

}
