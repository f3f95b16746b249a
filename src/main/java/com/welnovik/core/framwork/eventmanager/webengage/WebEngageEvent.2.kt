/*
 * Defines a closed set of analytics events for bank onboarding, bank transfers, fund purchases and
 * the cf-home screen. Each event is a singleton that implements Event. Every object fixes its
 * name, category and label when it is declared, so calling code passes an object instead of
 * building strings. Because the class is sealed, a `when` expression over WebEngageEvent can cover
 * every case without an else branch. Adding an object then makes such expressions fail to compile
 * until the new case is handled.
 */
package com.welnovik.core.framwork.eventmanager.webengage

import com.welnovik.core.framwork.eventmanager.Event

// Analytics events sent to WebEngage: each object carries its event name, category and label.
sealed class WebEngageEvent(
    val name: String,
    val category: String,
    val label: String,
    val video: String? = null
) : Event {
    /**
     * Declared as a data object, so toString returns the plain object name, here
     * ClickButtonBankStart, and equality holds only with this same singleton.
     */
    data object ClickButtonBankStart : WebEngageEvent(
        name = "Onboarding_Started",
        category = "bank-onboarding",
        label = "bank-button-start"
    )

    /**
     * Uses category bank, while the onboarding steps use bank-onboarding, so the category
     * separates everyday bank actions from onboarding.
     */
    data object ClickButtonBankTracking : WebEngageEvent(
        name = "ClickButton_Tracking",
        category = "bank",
        label = "bank-button-tracking"
    )

    data object ClickButtonBankTransferFinished : WebEngageEvent(
        name = "Transfer_Finished",
        category = "trasaction-reciept-bank",
        label = "bank-button-transfer-finished"
    )

    data object ClickButtonBankTransferInitialized : WebEngageEvent(
        name = "Transfer_Initialized",
        category = "bank",
        label = "bank-button-transfer-Initialized"
    )

    data object ClickButtonBankTransferOTPVerified : WebEngageEvent(
        name = "Transfer_OTPVerified",
        category = "bank",
        label = "bank-button-transfer-otpverified"
    )

    data object ClickButtonBankTransferVerified : WebEngageEvent(
        name = "Transfer_Verified",
        category = "bank",
        label = "bank-button-transfer-verified"
    )

    data object ClickButtonBankVerification : WebEngageEvent(
        name = "Onboarding_SerialnumberSubmited ",
        category = "bank-onboarding",
        label = "bank-button-verification"
    )

    /**
     * This is the only object in the class that sets video; every other object keeps the null
     * default, so code that reads video must handle null.
     */
    data object ClickButtonBankVideo : WebEngageEvent(
        name = "ClickButton_Video",
        category = "bank",
        label = "bank-button-video",
        video = "video"
    )

    data object ClickButtonBankVideoStarted : WebEngageEvent(
        name = "Onboarding_VideoRecordStarted",
        category = "bank-onboarding",
        label = "bank-button-video-verification"
    )

    data object ClickButtonBankVideoSubmitted : WebEngageEvent(
        name = "Onboarding_VideoRecordSubmitted",
        category = "",
        label = "bank-button-video-review"
    )

    data object ClickButtonBuyFundAfterPayment : WebEngageEvent(
        name = "Oder_TransactionFinalized",
        category = "transaction-receipt-fund",
        label = "buy-fund-button-after-payment"
    )

    data object ClickButtonBuyFundConfirmOtp : WebEngageEvent(
        name = "Order_OTPSubmitted",
        category = "buy-fund",
        label = "buy-fund-button-confirm-otp"
    )

    /**
     * Has the same name and category as ClickButtonBuyFundUploadReceipt, so only the label tells
     * the two apart. Grouping events by name alone would merge them.
     */
    data object ClickButtonBuyFundPayment : WebEngageEvent(
        name = "Order_PaymentMethodSelected",
        category = "payment-fund",
        label = "buy-fund-button-payment"
    )

    /**
     * Across the buy-fund objects the category changes with the step, while most names share the
     * Order_ prefix. A report by category and one by name therefore group these events
     * differently.
     */
    data object ClickButtonBuyFundSubmit : WebEngageEvent(
        name = "Order_Initialized",
        category = "buy-fund",
        label = "buy-fund-button-submit"
    )

    data object ClickButtonBuyFundSubmitReceipt : WebEngageEvent(
        name = "Order_ReceiptSubmitted",
        category = "receipt-fund",
        label = "buy-fund-button-submit-receipt"
    )

    data object ClickButtonBuyFundTerms : WebEngageEvent(
        name = "Order_TermsVisited",
        category = "buy-fund",
        label = "buy-fund-button-terms"
    )

    data object ClickButtonBuyFundUploadReceipt : WebEngageEvent(
        name = "Order_PaymentMethodSelected",
        category = "payment-fund",
        label = "buy-fund-button-upload-receipt"
    )

    /**
     * From here to the end, every object uses category cf-home, a label starting with
     * cf-home-button-, and a name starting with ClickButton_.
     */
    data object ClickButtonCFHomeAllCategory : WebEngageEvent(
        name = "ClickButton_AllCategory",
        category = "cf-home",
        label = "cf-home-button-all-category"
    )

    data object ClickButtonCFHomeAllStore : WebEngageEvent(
        name = "ClickButton_AllStore",
        category = "cf-home",
        label = "cf-home-button-all-store"
    )

    data object ClickButtonCFHomeBanner : WebEngageEvent(
        name = "ClickButton_Banner",
        category = "cf-home",
        label = "cf-home-button-banner"
    )

    data object ClickButtonCFHomeCategoryItem : WebEngageEvent(
        name = "ClickButton_CategoryItem",
        category = "cf-home",
        label = "cf-home-button-category-item"
    )

    data object ClickButtonCFHomeDetailWallet : WebEngageEvent(
        name = "ClickButton_DetailWallet",
        category = "cf-home",
        label = "cf-home-button-detail-wallet"
    )

    data object ClickButtonCFHomeGetWallet : WebEngageEvent(
        name = "ClickButton_GetWallet",
        category = "cf-home",
        label = "cf-home-button-get-wallet"
    )

    data object ClickButtonCFHomeInstallments : WebEngageEvent(
        name = "ClickButton_Installments",
        category = "cf-home",
        label = "cf-home-button-installments"
    )

    /**
     * This is the last case in the hierarchy. A new event must pass its own name, category and
     * label, because the constructor gives only video a default.
     */
    data object ClickButtonCFHomePurchases : WebEngageEvent(
        name = "ClickButton_Purchases",
        category = "cf-home",
        label = "cf-home-button-purchases"
    )
}
