/*
 * Lists the analytics events reported to WebEngage and converts an app-level AppEvent into one of
 * them. Each entry is a data object that passes an event name, a category and an action string to
 * the sealed base class. No entry passes attributes or a button type, so every entry carries null
 * attributes and the button type "button". The companion's extension function is the link between
 * the two: a caller holding an AppEvent asks it for the matching entry. The fund and PMA detail
 * visits map many-to-one, and any AppEvent the table leaves out gives null.
 */
package com.welnovik.core.framwork.eventmanager.webengage

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.Event

/**
 * Because the class is sealed, every WebEngageEvent is one of the nested objects declared here,
 * and the compiler can check a when over it for exhaustiveness. Adding an object therefore forces
 * every exhaustive when over this type to gain a branch. The constructor values are stored as
 * read-only properties, and the class implements Event, so a WebEngageEvent can go wherever an
 * Event is expected. Every subclass is a data object, so two events are equal when they are the
 * same object type; their strings are never compared.
 */
sealed class WebEngageEvent(
    val eventName: String,
    val category: String,
    val action: String,
    val attributes: Map<String, Any>? = null,
    val buttonType: String = "button") : Event {
    /**
     * Splash-screen banner clicks, one object per banner position, with eventName, category and
     * action numbered 1 to 3 in step.
     */
    data object ClickBannerSplash1 : WebEngageEvent("Click_BannerSplash1", "splash", "splash-banner-1")
    data object ClickBannerSplash2 : WebEngageEvent("Click_BannerSplash2", "splash", "splash-banner-2")
    data object ClickBannerSplash3 : WebEngageEvent("Click_BannerSplash3", "splash", "splash-banner-3")
    /**
     * Asset-screen button clicks, all under category "asset" with actions prefixed
     * "asset-button-"; the group continues at ClickButtonAssetStocksDetails further down. Position
     * in the class body has no effect, since nested declarations are visible throughout it.
     */
    data object ClickButtonAssetChangeBroker : WebEngageEvent("ClickButton_nChangeBroker", "asset", "asset-button-change-broker")
    data object ClickButtonAssetAllOrders : WebEngageEvent("ClickButton_AllOrders", "asset", "asset-button-all-orders")
    data object ClickButtonAssetPmasDetails : WebEngageEvent("ClickButton_PmasDetails", "asset", "asset-button-pmas-details")
    data object ClickButtonAssetFundsDetails : WebEngageEvent("ClickButton_FundsDetails", "asset", "asset-button-funds-details")
    data object ClickButtonAssetPendingOrders : WebEngageEvent("ClickButton_PendingOrders", "asset", "asset-button-pending-orders")

    /**
     * Holds the AppEvent lookup as a member extension. Inside WebEngageEvent it can be called on
     * any AppEvent directly. Elsewhere a caller brings it into scope, for example by importing
     * WebEngageEvent.Companion.toWebEngageEvent or by calling it inside with(WebEngageEvent) { ...
     * }.
     */
    companion object {
        // Maps an app event to its WebEngage event, or null when it has none.
        fun AppEvent.toWebEngageEvent(): WebEngageEvent? =
            when {
                // A when without a subject tests its 242 conditions from top to bottom and returns
                // the first match. An AppEvent listed twice would therefore only ever take its
                // earlier target, and an AppEvent with no branch runs every comparison before
                // reaching else. Each test relies on AppEvent's own equality, and each result is a
                // singleton object, so repeated calls return the same instance. For example,
                // AppEvent.VisitHome matches here and yields VisitHome with "Visit_Home", "home",
                // "home-screen".
                this == AppEvent.VisitHome -> VisitHome
                // Several branches map to an object whose name differs from the AppEvent's. Here
                // the home account-activation click becomes ClickButtonHomeActivation, reported as
                // "ClickButton_Activation" under "home", so searching for the AppEvent name alone
                // will not find its target.
                this == AppEvent.ClickButtonAccountActivationHome -> ClickButtonHomeActivation
                this == AppEvent.ClickButtonHomeFundsSlider -> ClickButtonHomeFundsSlider
                this == AppEvent.ClickButtonHomeFundsList -> ClickButtonHomeFundsList
                this == AppEvent.ClickButtonHomePmaSlider -> ClickButtonHomePmaSlider
                this == AppEvent.ClickButtonHomePmaList -> ClickButtonHomePmaList
                this == AppEvent.ClickButtonHomeVideo -> ClickButtonHomeVideo
                // ClickBannerHome becomes ClickButtonHomeBanner, reported as "ClickButton_Banner"
                // with category "home". The same eventName is used by the profile, prize,
                // referral, voucher, new-home and credit-flow banners, which differ only in
                // category.
                this == AppEvent.ClickBannerHome -> ClickButtonHomeBanner
                this == AppEvent.ClickButtonHomeStartInvestment -> ClickButtonHomeStartInvestment
                // The assets button on home is reported as the asset-management click,
                // "ClickButton_AssetManagement" under "home".
                this == AppEvent.ClickButtonAssetsHome -> ClickButtonHomeAssetManagement
                this == AppEvent.ClickButtonHomeEye -> ClickButtonHomeEye
                this == AppEvent.ClickButtonHomeUpdate -> ClickButtonHomeUpdate
                this == AppEvent.ClickButtonHomeTrackingOrder -> ClickButtonHomeTrackingOrder
                // The home order-history click maps to ClickButtonHomeOrders, whose eventName
                // "ClickButton_Orders" is shared with the fund-detail and profile orders clicks.
                this == AppEvent.ClickButtonHomeOrderHistory -> ClickButtonHomeOrders
                // Asset screen: the visit and the six asset buttons all resolve to objects with
                // category "asset".
                this == AppEvent.VisitAssets -> VisitAssets
                this == AppEvent.ClickButtonAssetAllOrders -> ClickButtonAssetAllOrders
                this == AppEvent.ClickButtonAssetPendingOrders -> ClickButtonAssetPendingOrders
                this == AppEvent.ClickButtonAssetFundsDetails -> ClickButtonAssetFundsDetails
                this == AppEvent.ClickButtonAssetStocksDetails -> ClickButtonAssetStocksDetails
                this == AppEvent.ClickButtonAssetPmasDetails -> ClickButtonAssetPmasDetails
                this == AppEvent.ClickButtonAssetChangeBroker -> ClickButtonAssetChangeBroker
                // Funds list screen. Its video and eye clicks reuse the home eventNames
                // "ClickButton_Video" and "ClickButton_Eye" and are told apart by category
                // "funds".
                this == AppEvent.VisitFunds -> VisitFunds
                this == AppEvent.ClickButtonInvestVideo -> ClickButtonInvestVideo
                this == AppEvent.ClickButtonInvestEye -> ClickButtonInvestEye
                this == AppEvent.ClickButtonInvestFundsDetails -> ClickButtonInvestFundsDetails
                // Ten AppEvents, the generic fund-detail visit and nine fund-specific visits, all
                // collapse onto VisitFundDetail. Traced:
                // AppEvent.VisitFundSahel.toWebEngageEvent() returns VisitFundDetail, reported as
                // "Visit_FundDetail", "fund-detail", "fund-detail-screen" with null attributes.
                // The returned event therefore does not say which fund was visited.
                this == AppEvent.VisitFundDetail -> VisitFundDetail
                this == AppEvent.VisitFundMovafaghiat -> VisitFundDetail
                this == AppEvent.VisitFundSahel -> VisitFundDetail
                this == AppEvent.VisitFundFirouza -> VisitFundDetail
                this == AppEvent.VisitFundMojFixed -> VisitFundDetail
                this == AppEvent.VisitFundShakhesi -> VisitFundDetail
                this == AppEvent.VisitFundDarya -> VisitFundDetail
                this == AppEvent.VisitFundVc -> VisitFundDetail
                this == AppEvent.VisitFundMojLeverage -> VisitFundDetail
                this == AppEvent.VisitFundServat -> VisitFundDetail
                // Fund-detail buttons follow. Their targets all use category "fund-detail", which
                // is what separates, for example, "ClickButton_Video" here from the same name on
                // home and funds.
                this == AppEvent.ClickButtonFundVideo -> ClickButtonFundVideo
                this == AppEvent.ClickButtonFundOrders -> ClickButtonFundOrders
                // ClickButtonFundInfo maps to the more-info object, reported as
                // "ClickButton_MoreInfo".
                this == AppEvent.ClickButtonFundInfo -> ClickButtonFundMoreInfo
                this == AppEvent.ClickButtonFundCounselling -> ClickButtonFundCounselling
                // The reinvest click is reported as ClickButtonFundShareProfit
                // ("ClickButton_ShareProfit"), and the submit-reinvest click further down as
                // ClickButtonFundReinvestSubmit ("ClickButton_ReinvestSubmit"); they are two
                // distinct events.
                this == AppEvent.ClickButtonReinvest -> ClickButtonFundShareProfit
                this == AppEvent.ClickButtonBuyFund -> ClickButtonFundBuy
                this == AppEvent.ClickButtonSellFund -> ClickButtonFundSell
                this == AppEvent.ClickButtonFundChangeBroker -> ClickButtonFundChangeBroker
                this == AppEvent.ClickButtonFundFundOnboardingSubmit -> ClickButtonFundFundOnboardingSubmit
                this == AppEvent.ClickButtonFundFundProfitConfig -> ClickButtonFundFundProfitConfig
                this == AppEvent.ClickButtonSubmitReinvest -> ClickButtonFundReinvestSubmit
                // Fund orders list: the visit and its two list buttons resolve to objects declared
                // together further down.
                this == AppEvent.VisitFundOrders -> VisitFundOrders
                this == AppEvent.ClickButtonOrdersDetails -> ClickButtonOrdersDetails
                this == AppEvent.ClickButtonOrdersTransactions -> ClickButtonOrdersTransactions
                // Buy-fund events covering the screen, terms, submit, OTP, payment and
                // receipt-upload steps; every target in this run uses category "buy-fund".
                this == AppEvent.VisitBuyFund -> VisitBuyFund
                this == AppEvent.ClickButtonBuyFundTerms -> ClickButtonBuyFundTerms
                this == AppEvent.ClickButtonBuyFundSubmit -> ClickButtonBuyFundSubmit
                this == AppEvent.ClickButtonBuyFundConfirmOtp -> ClickButtonBuyFundConfirmOtp
                // The payment visit maps to VisitPaymentFund, so this AppEvent is always reported
                // in the buy-fund category as "Visit_PaymentFund".
                this == AppEvent.VisitPayment -> VisitPaymentFund
                this == AppEvent.ClickButtonBuyFundPayment -> ClickButtonBuyFundPayment
                this == AppEvent.ClickButtonBuyFundUploadReceipt -> ClickButtonBuyFundUploadReceipt
                this == AppEvent.VisitReceiptFund -> VisitReceiptFund
                this == AppEvent.ClickButtonBuyFundSubmitReceipt -> ClickButtonBuyFundSubmitReceipt
                this == AppEvent.ClickButtonBuyFundAfterPayment -> ClickButtonBuyFundAfterPayment
                // Sell-fund events: the visit, the submit, the OTP confirm and the withdraw visit
                // all resolve to objects with category "sell-fund".
                this == AppEvent.VisitSellFund -> VisitSellFund
                // AppEvent.ClickButtonSellFundSubmit is reported as "ClickButton_SellFundPercent",
                // while the ClickButtonSubmitSell branch below yields
                // "ClickButton_SellFundAmount". The AppEvent names do not match the reported ones,
                // so check the target object's strings rather than its name.
                this == AppEvent.ClickButtonSellFundSubmit -> ClickButtonSellFundSubmit
                this == AppEvent.VisitWithdrawFund -> VisitWithdrawFund
                this == AppEvent.ClickButtonSubmitSell -> ClickButtonSellFundDestination
                this == AppEvent.ClickButtonSellFundConfirmOtp -> ClickButtonSellFundConfirmOtp
                // Profile screen and its buttons, all resolving to objects under category
                // "profile".
                this == AppEvent.VisitProfile -> VisitProfile
                this == AppEvent.ClickButtonProfileAccount -> ClickButtonProfileAccount
                // The account-activation click raised on the profile maps to the profile banner
                // object, "ClickButton_Banner" under "profile". The home activation click above
                // maps to "ClickButton_Activation", so the two activation AppEvents are reported
                // under different names.
                this == AppEvent.ClickButtonAccountActivationProfile -> ClickButtonProfileBanner
                this == AppEvent.ClickButtonProfilePrize -> ClickButtonProfilePrize
                this == AppEvent.ClickButtonProfileReferral -> ClickButtonProfileReferral
                this == AppEvent.ClickButtonProfileOrders -> ClickButtonProfileOrders
                this == AppEvent.ClickButtonProfileTransactions -> ClickButtonProfileTransactions
                this == AppEvent.ClickButtonProfileUpdate -> ClickButtonProfileUpdate
                this == AppEvent.ClickButtonProfileFaq -> ClickButtonProfileFaq
                this == AppEvent.ClickButtonProfileSupport -> ClickButtonProfileSupport
                this == AppEvent.ClickButtonProfileRegulation -> ClickButtonProfileRegulation
                this == AppEvent.ClickButtonProfileLogout -> ClickButtonProfileLogout
                // Bank home: VisitBankHome becomes VisitBank ("Visit_BankHome"), and the "Home"
                // part drops out of the following target names; ClickButtonBankHomeRequest, for
                // example, becomes ClickButtonBankRequest.
                this == AppEvent.VisitBankHome -> VisitBank
                this == AppEvent.ClickButtonBankVideo -> ClickButtonBankVideo
                this == AppEvent.ClickButtonBankHomeRequest -> ClickButtonBankRequest
                // Listed among the bank-home branches, but its target reports category
                // "bank-onboarding".
                this == AppEvent.ClickButtonBankContinue -> ClickButtonBankContinue
                this == AppEvent.ClickButtonBankHomeEditInformation -> ClickButtonBankEdit
                this == AppEvent.ClickButtonBankHomeTracking -> ClickButtonBankTracking
                // The received click is reported as delivered, "ClickButton_BankDelivered".
                this == AppEvent.ClickButtonBankHomeReceived -> ClickButtonBankDelivered
                this == AppEvent.ClickButtonBankHomeC2C -> ClickButtonBankC2c
                this == AppEvent.ClickButtonBankHomeMoneyTransfer -> ClickButtonBankMoneyTransfer
                this == AppEvent.ClickButtonBankHomeBanner -> ClickButtonBankBanner
                // The show-more click maps to ClickButtonBankAllTransactions, whose strings still
                // read "ClickButton_BankShowMore" and "button-show-more".
                this == AppEvent.ClickButtonBankHomeShowMore -> ClickButtonBankAllTransactions
                // The two limit-amount modal buttons report "ClickButton_ViewFund" and
                // "ClickButton_FastInvest" under "bank", with pop-up actions. The fast-invest
                // visit and its payment click are mapped further down.
                this == AppEvent.ClickButtonBankLimitAmountModalViewFund -> ClickButtonBankLimitAmountModalViewFund
                this == AppEvent.ClickButtonBankLimitAmountModalFastInvest -> ClickButtonBankLimitAmountModalFastInvest
                this == AppEvent.ClickButtonBankHomeAssetBack -> ClickButtonBankAssetBack
                this == AppEvent.ClickButtonBankSettings -> ClickButtonBankSettings
                // Transfer stages initialized, verified, OTP verified and finished each have a
                // branch, with the receipt visit placed before the finished click; all of these
                // targets report category "bank".
                this == AppEvent.ClickButtonBankTransferInitialized -> ClickButtonBankTransferInitialized
                this == AppEvent.ClickButtonBankTransferVerified -> ClickButtonBankTransferVerified
                this == AppEvent.ClickButtonBankTransferOTPVerified -> ClickButtonBankTransferOTPVerified
                this == AppEvent.VisitTransactionReceiptBank -> VisitTransactionReceiptBank
                this == AppEvent.ClickButtonBankTransferFinished -> ClickButtonBankTransferFinished
                // The PMA list visit maps to VisitPMA, reported as "Visit_Pma" with category
                // "pma". The four PMA buttons after it report "pma-detail" instead.
                this == AppEvent.VisitPmas -> VisitPMA
                this == AppEvent.ClickButtonPmaVideo -> ClickButtonPmaVideo
                this == AppEvent.ClickButtonPmaDetails -> ClickButtonPmaDetails
                this == AppEvent.ClickButtonPmaCounselling -> ClickButtonPmaCounselling
                this == AppEvent.ClickButtonPmaMoreDetails -> ClickButtonPmaMoreDetails
                // Eight AppEvents, the generic PMA detail visit and seven named PMA visits, all
                // resolve to VisitPMADetail, reported as "Visit_PmaList" under "pma-detail" with
                // action "pma-detail". AppEvent.VisitPmasTala, for example, yields that same
                // object, so the specific PMA is not carried.
                this == AppEvent.VisitPMADetail -> VisitPMADetail
                this == AppEvent.VisitPmasTaghsimsood -> VisitPMADetail
                this == AppEvent.VisitPmasMotmaen -> VisitPMADetail
                this == AppEvent.VisitPmasEkhtesasi -> VisitPMADetail
                this == AppEvent.VisitPmasAmn -> VisitPMADetail
                this == AppEvent.VisitPmasBibak -> VisitPMADetail
                this == AppEvent.VisitPmasTala -> VisitPMADetail
                this == AppEvent.VisitPmasKhord -> VisitPMADetail
                // PMA onboarding: the visit plus the amount, start, payment, risk-assessment,
                // contract, address, OTP and receipt clicks, all with category "pma-onboarding".
                this == AppEvent.VisitPmaOnboarding -> VisitPmaOnboarding
                this == AppEvent.ClickButtonOnboardingPmaAmountSubmitted -> ClickButtonOnboardingPmaAmountSubmitted
                this == AppEvent.ClickButtonPmaContinue -> ClickButtonPmaContinue
                this == AppEvent.ClickButtonOnboardingPmaStarted -> ClickButtonOnboardingPmaStarted
                this == AppEvent.ClickButtonPmaPaymentCompletion -> ClickButtonPmaPaymentCompletion
                this == AppEvent.ClickButtonOnboardingPmaPaymentRequested -> ClickButtonOnboardingPmaPaymentRequested
                this == AppEvent.ClickButtonPmaRiskAssessmentNext -> ClickButtonPmaRiskAssessmentNext
                this == AppEvent.ClickButtonPmaRiskAssessmentSubmit -> ClickButtonPmaRiskAssessmentSubmit
                this == AppEvent.ClickButtonPmaRiskAssessmentRepeat -> ClickButtonPmaRiskAssessmentRepeat
                this == AppEvent.ClickButtonOnboardingPmaRiskAssessmentContinue -> ClickButtonOnboardingPmaRiskAssessmentContinue
                this == AppEvent.ClickButtonOnboardingPmaContractsSigned -> ClickButtonOnboardingPmaContractsSigned
                this == AppEvent.ClickButtonOnboardingPmaAddressSubmitted -> ClickButtonOnboardingPmaAddressSubmitted
                // The contracts OTP submit is reported with the generic name "ClickButton_Submit"
                // and action "button-submit".
                this == AppEvent.ClickButtonPmaContractsOTPSubmit -> ClickButtonPmaContractsOTPSubmit
                this == AppEvent.ClickButtonOnboardingPmaReceiptSubmitted -> ClickButtonOnboardingPmaReceiptSubmitted
                // The asset-back visit and its view-all click share category "asset" with the
                // asset screen events above.
                this == AppEvent.VisitAssetBack -> VisitAssetBack
                this == AppEvent.ClickButtonAssetsBackAll -> ClickButtonAssetsBackAll
                // Prize, referral and voucher screens: each visit is followed by its clicks, and
                // the banner clicks on all three report "ClickButton_Banner", separated only by
                // category.
                this == AppEvent.VisitPrize -> VisitPrize
                this == AppEvent.ClickButtonPrizeBanner -> ClickButtonPrizeBanner
                this == AppEvent.ClickButtonPrizeGift -> ClickButtonPrizeGift
                this == AppEvent.ClickButtonPrizeMission -> ClickButtonPrizeMission
                this == AppEvent.VisitReferral -> VisitReferral
                this == AppEvent.ClickButtonReferralBanner -> ClickButtonReferralBanner
                this == AppEvent.ClickButtonReferralPrize -> ClickButtonReferralPrize
                this == AppEvent.ClickButtonReferralShareCode -> ClickButtonReferralShareCode
                this == AppEvent.ClickButtonReferralCopyCode -> ClickButtonReferralCopyCode
                this == AppEvent.VisitVoucher -> VisitVoucher
                this == AppEvent.ClickButtonVoucherBanner -> ClickButtonVoucherBanner
                // Voucher submit maps to ClickButtonVoucherSubmitted. The next branch's target
                // reports "ClickButton_Fund" with action "button-fund", the same pair as the
                // new-home fund click, with category "voucher" as the only difference.
                this == AppEvent.ClickButtonVoucherSubmitted -> ClickButtonVoucherSubmitted
                this == AppEvent.ClickButtonAfterVoucherSubmitted -> ClickButtonAfterVoucherSubmitted
                // Change-broker request screen and its submit button, category
                // "request-change-broker". The asset and fund-detail change-broker clicks above
                // are separate events.
                this == AppEvent.VisitChangeBroker -> VisitChangeBroker
                this == AppEvent.ClickButtonSubmitChangeBroker -> ClickButtonChangeBrokerRequest
                // Screens with few events: profit share, and fund transactions followed by its
                // detail click.
                this == AppEvent.VisitProfitShare -> VisitProfitShare
                this == AppEvent.VisitFundTransactions -> VisitFundTransactions
                this == AppEvent.ClickButtonTransactionsDetails -> ClickButtonTransactionsDetails
                // VisitFaq maps to VisitFAQ. Its support click reports "ClickButton_Support" with
                // action "button-support", the same pair as the profile support click.
                this == AppEvent.VisitFaq -> VisitFAQ
                this == AppEvent.ClickButtonFaqSupport -> ClickButtonFaqSupport
                // The fast-invest visit maps to VisitBankFastInvest ("Visit_BankFastInvestFunds"),
                // and its payment click to the matching object; both report under "bank".
                this == AppEvent.VisitBankLimitAmountFastInvest -> VisitBankFastInvest
                this == AppEvent.ClickButtonBankLimitAmountFastInvestPayment -> ClickButtonBankLimitAmountFastInvestPayment
                // Account activation from the fund screens is reported under "fund-detail".
                this == AppEvent.ClickButtonFundAccountActivation -> ClickButtonFundAccountActivation
                // Bank onboarding: visit, start, identity verification, card colour, video and
                // address steps, all with category "bank-onboarding".
                this == AppEvent.VisitBankOnboarding -> VisitBankOnboarding
                this == AppEvent.ClickButtonBankStart -> ClickButtonBankStart
                this == AppEvent.ClickButtonBankVerification -> ClickButtonBankVerification
                // The card-colour click maps to ClickButtonBankCardSelect, reported as
                // "ClickButton_SelectCardColor".
                this == AppEvent.ClickButtonBankSelectCardColor -> ClickButtonBankCardSelect
                this == AppEvent.ClickButtonBankVideoStarted -> ClickButtonBankVideoStarted
                this == AppEvent.ClickButtonBankVideoSubmitted -> ClickButtonBankVideoSubmitted
                // The bank address click reports "ClickButton_AddressSubmitted" and
                // "button-address-submitted", identical to the PMA onboarding address click. Only
                // the category, "bank-onboarding" versus "pma-onboarding", tells them apart.
                this == AppEvent.ClickButtonBankAddress -> ClickButtonBankAddress
                // Login and sign-up events. The sign-up run covers the national code, OTP,
                // password and confirm clicks under "sign-up".
                this == AppEvent.VisitLogin -> VisitLogin
                this == AppEvent.ClickButtonLoginPreLogin -> ClickButtonLoginPreLogin
                this == AppEvent.VisitSignUp -> VisitSignUp
                this == AppEvent.ClickButtonSignUpNationalCodeSubmit -> ClickButtonSignUpNationalCodeSubmit
                this == AppEvent.ClickButtonSignUpOTPSubmit -> ClickButtonSignUpOTPSubmit
                this == AppEvent.ClickButtonSignUpPasswordSet -> ClickButtonSignUpPasswordSet
                this == AppEvent.ClickButtonSignUpConfirm -> ClickButtonSignUpConfirm
                // Investment screen: the visit and ten buttons, all category "investment".
                this == AppEvent.VisitInvestment -> VisitInvestment
                this == AppEvent.ClickButtonInvestmentFundList -> ClickButtonInvestmentFundList
                this == AppEvent.ClickButtonInvestmentFundSlider -> ClickButtonInvestmentFundSlider
                this == AppEvent.ClickButtonInvestmentMarketPrediction -> ClickButtonInvestmentMarketPrediction
                this == AppEvent.ClickButtonInvestmentMiddleBanner -> ClickButtonInvestmentMiddleBanner
                this == AppEvent.ClickButtonInvestmentPMAList -> ClickButtonInvestmentPMAList
                this == AppEvent.ClickButtonInvestmentPmaSlider -> ClickButtonInvestmentPmaSlider
                this == AppEvent.ClickButtonInvestmentPodcast -> ClickButtonInvestmentPodcast
                this == AppEvent.ClickButtonInvestmentSolutions -> ClickButtonInvestmentSolutions
                this == AppEvent.ClickButtonInvestmentTopBanner -> ClickButtonInvestmentTopBanner
                this == AppEvent.ClickButtonInvestmentVideo -> ClickButtonInvestmentVideo
                // Recommendation flow: the visit and seventeen button clicks, all category
                // "recommendation".
                this == AppEvent.VisitRecommendation -> VisitRecommendation
                this == AppEvent.ClickButtonRecommendationVideo -> ClickButtonRecommendationVideo
                this == AppEvent.ClickButtonRecommendationHistory -> ClickButtonRecommendationHistory
                this == AppEvent.ClickButtonRecommendationStart -> ClickButtonRecommendationStart
                this == AppEvent.ClickButtonRecommendationCard -> ClickButtonRecommendationCard
                this == AppEvent.ClickButtonRecommendationNewRecommendation -> ClickButtonRecommendationNewRecommendation
                this == AppEvent.ClickButtonRecommendationActivation -> ClickButtonRecommendationActivation
                this == AppEvent.ClickButtonRecommendationHistoryDetails -> ClickButtonRecommendationHistoryDetails
                this == AppEvent.ClickButtonRecommendationHistoryTransactions -> ClickButtonRecommendationHistoryTransactions
                this == AppEvent.ClickButtonRecommendationConfirm -> ClickButtonRecommendationConfirm
                this == AppEvent.ClickButtonRecommendationShowResult -> ClickButtonRecommendationShowResult
                this == AppEvent.ClickButtonRecommendationRiskAssessmentRepeat -> ClickButtonRecommendationRiskAssessmentRepeat
                this == AppEvent.ClickButtonRecommendationGetSuggestion -> ClickButtonRecommendationGetSuggestion
                this == AppEvent.ClickButtonRecommendationInvestment -> ClickButtonRecommendationInvestment
                this == AppEvent.ClickButtonRecommendationPayment -> ClickButtonRecommendationPayment
                this == AppEvent.ClickButtonRecommendationViewSuggestion -> ClickButtonRecommendationViewSuggestion
                this == AppEvent.ClickButtonRecommendationReturnToSuggestion -> ClickButtonRecommendationReturnToSuggestion
                this == AppEvent.ClickButtonRecommendationViewOrders -> ClickButtonRecommendationViewOrders
                // Chatbot visit. The new-home chatbot click below is a separate event under
                // "new-home".
                this == AppEvent.VisitChatbot -> VisitChatbot
                // New-home events: twenty-one branches whose targets share category "new-home",
                // except the onboarding start, which uses "new-home/Onboarding".
                this == AppEvent.ClickButtonNewHomeProfile -> ClickButtonNewHomeProfile
                this == AppEvent.ClickButtonNewHomeVideo -> ClickButtonNewHomeVideo
                this == AppEvent.ClickButtonNewHomeFund -> ClickButtonNewHomeFund
                this == AppEvent.ClickButtonNewHomePma -> ClickButtonNewHomePma
                this == AppEvent.ClickButtonNewHomeCredit -> ClickButtonNewHomeCredit
                this == AppEvent.ClickButtonNewHomeAllServices -> ClickButtonNewHomeAllServices
                this == AppEvent.OnboardingNewHomeStarted -> OnboardingNewHomeStarted
                this == AppEvent.ClickButtonNewHomeBanner -> ClickButtonNewHomeBanner
                this == AppEvent.ClickButtonNewHomeMiddleBanner -> ClickButtonNewHomeMiddleBanner
                this == AppEvent.ClickButtonNewHomeMission -> ClickButtonNewHomeMission
                this == AppEvent.ClickButtonNewHomeChatbot -> ClickButtonNewHomeChatbot
                this == AppEvent.ClickButtonNewHomeStartInvestment -> ClickButtonNewHomeStartInvestment
                this == AppEvent.ClickButtonNewHomeAssetManagement -> ClickButtonNewHomeAssetManagement
                this == AppEvent.ClickButtonNewHomeWelnovikCardReceive -> ClickButtonNewHomeWelnovikCardReceive
                this == AppEvent.ClickButtonNewHomeWelnovikCardDetail -> ClickButtonNewHomeWelnovikCardDetail
                this == AppEvent.ClickButtonNewHomeCreditReceive -> ClickButtonNewHomeCreditReceive
                this == AppEvent.ClickButtonNewHomeCreditDetail -> ClickButtonNewHomeCreditDetail
                this == AppEvent.ClickButtonNewHomeTrackingOrder -> ClickButtonNewHomeTrackingOrder
                this == AppEvent.ClickButtonNewHomeEye -> ClickButtonNewHomeEye
                this == AppEvent.ClickButtonNewHomeUpdate -> ClickButtonNewHomeUpdate
                // The service item click is the only target in the table with a "ClickItem_"
                // eventName; its buttonType is still the default "button".
                this == AppEvent.ClickItemNewHomeService -> ClickItemNewHomeService
                // Credit-flow home: eleven clicks under "credit-flow-home". Several names, such as
                // "ClickButton_Purchases" and "ClickButton_Banner", recur in the wallet group
                // below under "credit-flow-wallet".
                this == AppEvent.ClickButtonCFHomePurchases -> ClickButtonCFHomePurchases
                this == AppEvent.ClickButtonCFHomeDetailWallet -> ClickButtonCFHomeDetailWallet
                this == AppEvent.ClickButtonCFHomeGetWallet -> ClickButtonCFHomeGetWallet
                this == AppEvent.ClickButtonCFHomeViewAllWallet -> ClickButtonCFHomeViewAllWallet
                this == AppEvent.ClickButtonCFHomeInstallments -> ClickButtonCFHomeInstallments
                this == AppEvent.ClickButtonCFHomeStores -> ClickButtonCFHomeStores
                this == AppEvent.ClickButtonCFHomeBanner -> ClickButtonCFHomeBanner
                this == AppEvent.ClickButtonCFHomeAllCategory -> ClickButtonCFHomeAllCategory
                this == AppEvent.ClickButtonCFHomeCategoryItem -> ClickButtonCFHomeCategoryItem
                this == AppEvent.ClickButtonCFHomeAllStore -> ClickButtonCFHomeAllStore
                this == AppEvent.ClickButtonCFHomeStoreItem -> ClickButtonCFHomeStoreItem
                // Credit-flow wallet: the get-wallet click and eight wallet-detail clicks, all
                // under "credit-flow-wallet".
                this == AppEvent.ClickButtonCFWalletGetWallet -> ClickButtonCFWalletGetWallet
                this == AppEvent.ClickButtonCFWalletDetailWallet -> ClickButtonCFWalletDetailWallet
                this == AppEvent.ClickButtonCFWalletDetailPurchases -> ClickButtonCFWalletDetailPurchases
                this == AppEvent.ClickButtonCFWalletDetailInstallments -> ClickButtonCFWalletDetailInstallments
                this == AppEvent.ClickButtonCFWalletDetailPlans -> ClickButtonCFWalletDetailPlans
                this == AppEvent.ClickButtonCFWalletDetailBanner -> ClickButtonCFWalletDetailBanner
                this == AppEvent.ClickButtonCFWalletDetailAllStore -> ClickButtonCFWalletDetailAllStore
                this == AppEvent.ClickButtonCFWalletDetailStoreItem -> ClickButtonCFWalletDetailStoreItem
                this == AppEvent.ClickButtonCFWalletDetailCompleteSettlement -> ClickButtonCFWalletDetailCompleteSettlement
                // The remaining credit-flow events each use their own category: plan, stores,
                // stores-categories, store-detail, installments and promotion.
                this == AppEvent.ClickButtonCFPlanDetails -> ClickButtonCFPlanDetails
                this == AppEvent.ClickButtonCFStoresCategoryItem -> ClickButtonCFStoresCategoryItem
                this == AppEvent.ClickButtonCFStoresBanner -> ClickButtonCFStoresBanner
                this == AppEvent.ClickButtonCFStoresCategoriesCategoryItem -> ClickButtonCFStoresCategoriesCategoryItem
                this == AppEvent.ClickButtonCFStoreDetailWebsite -> ClickButtonCFStoreDetailWebsite
                this == AppEvent.ClickButtonCFStoreDetailBanner -> ClickButtonCFStoreDetailBanner
                this == AppEvent.ClickButtonCFStoreDetailBuyOnline -> ClickButtonCFStoreDetailBuyOnline
                this == AppEvent.ClickButtonCFInstallmentsPayment -> ClickButtonCFInstallmentsPayment
                // Last listed branch. Any AppEvent not matched above, including any new AppEvent
                // value that has no branch here, falls to else and yields null, so callers have to
                // handle a null result.
                this == AppEvent.ClickButtonCFPromotionNotifyMe -> ClickButtonCFPromotionNotifyMe
                else -> null
            }
    }

    /**
     * Home-screen events. As data objects they print their object name, such as "VisitHome", from
     * toString rather than the eventName "Visit_Home", so code sending the event has to read
     * eventName.
     */
    data object VisitHome : WebEngageEvent("Visit_Home", "home", "home-screen")
    data object ClickButtonHomeFundsList : WebEngageEvent("ClickButton_FundsList", "home", "button-funds-list")
    data object ClickButtonHomePmaList : WebEngageEvent("ClickButton_PmaList", "home", "button-pma-list")
    data object ClickButtonHomeActivation : WebEngageEvent("ClickButton_Activation", "home", "button-activation")
    data object ClickButtonHomeFundsSlider : WebEngageEvent("ClickButton_FundsSlider", "home", "button-funds-slider")
    data object ClickButtonHomePmaSlider : WebEngageEvent("ClickButton_PmaSlider", "home", "button-pma-slider")
    data object ClickButtonHomeBanner : WebEngageEvent("ClickButton_Banner", "home", "button-banner")
    data object ClickButtonHomeStartInvestment : WebEngageEvent("ClickButton_StartInvestment", "home", "button-start-investment")
    data object ClickButtonHomeAssetManagement : WebEngageEvent("ClickButton_AssetManagement", "home", "button-asset-management")
    /**
     * "ClickButton_Video" recurs on the funds, fund-detail, bank, PMA, recommendation, investment
     * and new-home screens, and "ClickButton_Eye" on funds and new-home; category is the
     * distinguishing field.
     */
    data object ClickButtonHomeVideo : WebEngageEvent("ClickButton_Video", "home", "button-video")
    data object ClickButtonHomeEye : WebEngageEvent("ClickButton_Eye", "home", "button-eye")
    data object ClickButtonHomeOrders : WebEngageEvent("ClickButton_Orders", "home", "button-orders")
    data object ClickButtonHomeUpdate : WebEngageEvent("ClickButton_Update", "home", "button-update")
    data object ClickButtonHomeTrackingOrder : WebEngageEvent("ClickButton_TrackingOrder", "home", "button-tracking-order")

    /**
     * Asset screen visit. Its button clicks are declared near the top of the class and at
     * ClickButtonAssetStocksDetails.
     */
    data object VisitAssets : WebEngageEvent("Visit_Asset", "asset", "asset-screen")

    data object VisitFunds : WebEngageEvent("Visit_Funds", "funds", "funds-screen")
    data object ClickButtonInvestVideo : WebEngageEvent("ClickButton_Video", "funds", "button-video")
    data object ClickButtonInvestEye : WebEngageEvent("ClickButton_Eye", "funds", "button-eye")
    /**
     * Reported as "ClickButton_FundsDetails", the same eventName as the asset funds-details click,
     * which instead uses category "asset" and action "asset-button-funds-details".
     */
    data object ClickButtonInvestFundsDetails : WebEngageEvent("ClickButton_FundsDetails", "Funds", "button-FundsDetails")

    /**
     * Generic fund-detail visit, the target of all ten fund visit branches in the mapper.
     */
    data object VisitFundDetail : WebEngageEvent("Visit_FundDetail", "fund-detail", "fund-detail-screen")
    /**
     * Per-fund visit objects under "fund-detail", each with a fund label in both eventName and
     * action. Object names and labels do not always match; VisitFundVc, for example, reports
     * "Visit_Fund_Amin" with action "amin", so identify these objects by their strings.
     */
    data object VisitFundMovafaghiat : WebEngageEvent("Visit_Fund_Movafaghiat", "fund-detail", "movafaghiat")
    data object VisitFundSahel : WebEngageEvent("Visit_Fund_Sahel", "fund-detail", "sahel")
    data object VisitFundFirouza : WebEngageEvent("Visit_Fund_Fi", "fund-detail", "firouza")
    data object VisitFundMojFixed : WebEngageEvent("Visit_Fund_Mojsh", "fund-detail", "mojsh")
    data object VisitFundShakhesi : WebEngageEvent("Visit_Fund_Spy", "fund-detail", "spy")
    data object VisitFundDarya : WebEngageEvent("Visit_Fund_Darya", "fund-detail", "darya")
    data object VisitFundVc : WebEngageEvent("Visit_Fund_Amin", "fund-detail", "amin")
    data object VisitFundMojLeverage : WebEngageEvent("Visit_Fund_Ahom", "fund-detail", "ahom")
    data object VisitFundServat : WebEngageEvent("Visit_Fund_Vllf", "fund-detail", "vllf")

    /**
     * Fund-detail button clicks, all with category "fund-detail" and actions beginning "button-".
     */
    data object ClickButtonFundVideo : WebEngageEvent("ClickButton_Video", "fund-detail", "button-video")
    data object ClickButtonFundOrders : WebEngageEvent("ClickButton_Orders", "fund-detail", "button-orders")
    data object ClickButtonFundMoreInfo : WebEngageEvent("ClickButton_MoreInfo", "fund-detail", "button-more-info")
    data object ClickButtonFundCounselling : WebEngageEvent("ClickButton_Counselling", "fund-detail", "button-counselling")
    data object ClickButtonFundShareProfit : WebEngageEvent("ClickButton_ShareProfit", "fund-detail", "button-share-profit")
    data object ClickButtonFundBuy : WebEngageEvent("ClickButton_Buy", "fund-detail", "button-buy")
    data object ClickButtonFundSell : WebEngageEvent("ClickButton_Sell", "fund-detail", "button-sell")
    data object ClickButtonFundChangeBroker : WebEngageEvent("ClickButton_ChangeBroker", "fund-detail", "button-change-broker")
    data object ClickButtonFundFundOnboardingSubmit : WebEngageEvent("ClickButton_FundOnboardingSubmit", "fund-detail", "button-fund-onboarding-submit")
    data object ClickButtonFundFundProfitConfig : WebEngageEvent("ClickButton_FundProfitConfig", "fund-detail", "button-fund-profit-config")
    data object ClickButtonFundReinvestSubmit : WebEngageEvent("ClickButton_ReinvestSubmit", "fund-detail", "button-reinvest-submit")
    data object ClickButtonFundAccountActivation : WebEngageEvent("ClickButton_AccountActivation", "fund-detail", "button-account-activation")

    /**
     * Fund orders list. The visit's category is "fund-list_orders", while the two buttons use
     * "fund-order-list", so the three do not share a category value.
     */
    data object VisitFundOrders : WebEngageEvent("Visit_FundOrders", "fund-list_orders", "fund-order-screen")
    data object ClickButtonOrdersDetails : WebEngageEvent("ClickButton_OrdersDetails", "fund-order-list", "orders-button-details")
    data object ClickButtonOrdersTransactions : WebEngageEvent("ClickButton_OrdersTransactions", "fund-order-list", "orders-button-transactions")

    /**
     * Buy-fund events, all under category "buy-fund".
     */
    data object VisitBuyFund : WebEngageEvent("Visit_BuyFund", "buy-fund", "buy-fund-screen")
    data object ClickButtonBuyFundTerms : WebEngageEvent("ClickButton_FundBuyTerms", "buy-fund", "button-fund-buy-terms")
    data object ClickButtonBuyFundSubmit : WebEngageEvent("ClickButton_BuyFundSubmit", "buy-fund", "button-fund-buy-submit")
    /**
     * Reported as "ClickButton_Promotion" with action "button-fund-promotion"; the object name and
     * the reported name differ.
     */
    data object ClickButtonDiscountButton : WebEngageEvent("ClickButton_Promotion", "buy-fund", "button-fund-promotion")
    data object ClickButtonBuyFundConfirmOtp : WebEngageEvent("ClickButton_BuyFundOTP", "buy-fund", "button-fund-buy-approve-otp")

    /**
     * Payment visit for the buy flow; the mapper sends AppEvent.VisitPayment here.
     */
    data object VisitPaymentFund : WebEngageEvent("Visit_PaymentFund", "buy-fund", "fund-payment-screen")
    data object ClickButtonBuyFundPayment : WebEngageEvent("ClickButton_BuyFundPayment", "buy-fund", "button-fund-buy-payment")
    data object ClickButtonBuyFundUploadReceipt : WebEngageEvent("ClickButton_BuyFundUploadReceipt", "buy-fund", "button-fund-buy-upload-Receipt")

    /**
     * Receipt-upload screen, with action "fund-payment-upload-screen", and its submit and
     * after-payment clicks.
     */
    data object VisitReceiptFund : WebEngageEvent("Visit_ReceiptFund", "buy-fund", "fund-payment-upload-screen")
    data object ClickButtonBuyFundSubmitReceipt : WebEngageEvent("ClickButton_BuyFundSubmitReceipt", "buy-fund", "button-fund-buy-upload-Receipt-Submit")
    data object ClickButtonBuyFundAfterPayment : WebEngageEvent("ClickButton_AfterPayment", "buy-fund", "button-fund-buy-after-payment")

    data object VisitSellFund : WebEngageEvent("Visit_SellFund", "sell-fund", "sell-fund-screen")
    /**
     * Object names and reported names diverge: this object reports the percent step, the next
     * reports the amount step, and the OTP click's action is "button-fund-sell-approves-otp".
     */
    data object ClickButtonSellFundSubmit : WebEngageEvent("ClickButton_SellFundPercent", "sell-fund", "button-fund-sell-amount-percent")
    data object ClickButtonSellFundDestination : WebEngageEvent("ClickButton_SellFundAmount", "sell-fund", "button-fund-sell-amount")
    data object ClickButtonSellFundConfirmOtp : WebEngageEvent("ClickButton_SellFundOtp", "sell-fund", "button-fund-sell-approves-otp")

    /**
     * Withdraw visit, grouped under "sell-fund" rather than a category of its own.
     */
    data object VisitWithdrawFund : WebEngageEvent("Visit_WithdrawFund", "sell-fund", "withdraw-fund-screen")

    /**
     * Profile screen events. Several of their names, "ClickButton_Banner", "ClickButton_Orders",
     * "ClickButton_Update" and "ClickButton_Support", also appear on other screens.
     */
    data object VisitProfile : WebEngageEvent("Visit_Profile", "profile", "profile-screen")
    data object ClickButtonProfileAccount : WebEngageEvent("ClickButton_Account", "profile", "button-account")
    data object ClickButtonProfileBanner : WebEngageEvent("ClickButton_Banner", "profile", "button-banner")
    data object ClickButtonProfilePrize : WebEngageEvent("ClickButton_Prize", "profile", "button-prize")
    data object ClickButtonProfileReferral : WebEngageEvent("ClickButton_Referral", "profile", "button-referral")
    data object ClickButtonProfileOrders : WebEngageEvent("ClickButton_Orders", "profile", "button-orders")
    data object ClickButtonProfileTransactions : WebEngageEvent("ClickButton_Transactions", "profile", "button-transactions")
    data object ClickButtonProfileUpdate : WebEngageEvent("ClickButton_Update", "profile", "button-update")
    data object ClickButtonProfileFaq : WebEngageEvent("ClickButton_Faq", "profile", "button-faq")
    data object ClickButtonProfileSupport : WebEngageEvent("ClickButton_Support", "profile", "button-support")
    data object ClickButtonProfileRegulation : WebEngageEvent("ClickButton_Regulation", "profile", "button-regulation")
    data object ClickButtonProfileLogout : WebEngageEvent("ClickButton_Logout", "profile", "button-logout")

    /**
     * Bank home events, all category "bank". The visit's action is "bank-home", and each click's
     * action begins "button-".
     */
    data object VisitBank : WebEngageEvent("Visit_BankHome", "bank", "bank-home")
    data object ClickButtonBankVideo : WebEngageEvent("ClickButton_Video", "bank", "button-video")
    data object ClickButtonBankRequest : WebEngageEvent("ClickButton_BankRequest", "bank", "button-bank-request")
    data object ClickButtonBankEdit : WebEngageEvent("ClickButton_BankEditInformation", "bank", "button-bank-edit")
    data object ClickButtonBankTracking : WebEngageEvent("ClickButton_BankTracking", "bank", "button-bank-tracking")
    data object ClickButtonBankDelivered : WebEngageEvent("ClickButton_BankDelivered", "bank", "button-bank-delivered")
    data object ClickButtonBankC2c : WebEngageEvent("ClickButton_BankC2C", "bank", "button-bank-C2C")
    data object ClickButtonBankMoneyTransfer : WebEngageEvent("ClickButton_BankTransferMoney", "bank", "button-bank-transfer-money")
    data object ClickButtonBankAllTransactions : WebEngageEvent("ClickButton_BankShowMore", "bank", "button-show-more")
    data object ClickButtonBankBanner : WebEngageEvent("ClickButton_BankBanner", "bank", "button-bank-banner")
    /**
     * Card and transfer actions on the bank screen. Object names and reported names differ in
     * places: ClickButtonBankBan reports "ClickButton_FreezeCard" and
     * ClickButtonBankMoneyTransferBic reports "ClickButton_TransferItems".
     */
    data object ClickButtonBankCache : WebEngageEvent("ClickButton_BankCache", "bank", "button-bank-cache")
    data object ClickButtonBankBan : WebEngageEvent("ClickButton_FreezeCard", "bank", "button-freeze-card")
    data object ClickButtonBankTransactionHistory : WebEngageEvent("ClickButton_TransactionHistory", "bank", "button-transaction-history")
    data object ClickButtonBankTransfer : WebEngageEvent("ClickButton_TransferAmount", "bank", "button-transfer-amount")
    data object ClickButtonBankTransferCard : WebEngageEvent("ClickButton_TransferCardToCard", "bank", "button-transfer-card-to-card")
    data object ClickButtonBankRequestCheckDetail : WebEngageEvent("ClickButton_RequestCheckDetail", "bank", "button-request-check-detail")
    data object ClickButtonBankRequestCheck : WebEngageEvent("ClickButton_RequestCheck", "bank", "button-request-check")
    data object ClickButtonBankStop : WebEngageEvent("ClickButton_StopCard", "bank", "button-stop")
    data object ClickButtonBankCacheLimitUpgrade : WebEngageEvent("ClickButton_CacheLimitUpgrade", "bank", "button-cache-limitation-upgrade")
    data object ClickButtonBankStopContinue : WebEngageEvent("ClickButton_StopContinue", "bank", "button-stop-continue")
    data object ClickButtonBankStopAccept : WebEngageEvent("ClickButton_StopAccept", "bank", "button-stop-accept")
    data object ClickButtonBankStopSubmitOtp : WebEngageEvent("ClickButton_StopOTP", "bank", "button-stop-otp")
    data object ClickButtonBankMoneyTransferBic : WebEngageEvent("ClickButton_TransferItems", "bank", "button-transfer-items")

    /**
     * Limit-amount pop-up buttons. The pop-up appears only in the action; the eventNames are the
     * short "ClickButton_ViewFund" and "ClickButton_FastInvest".
     */
    data object ClickButtonBankLimitAmountModalViewFund : WebEngageEvent("ClickButton_ViewFund", "bank", "button-bank-pop-up-view-fund")
    data object ClickButtonBankLimitAmountModalFastInvest : WebEngageEvent("ClickButton_FastInvest", "bank", "button-bank-pop-up-fast-invest")
    data object ClickButtonBankAssetBack : WebEngageEvent("ClickButton_BankAssetBack", "bank", "button-bank-asset-back")
    data object ClickButtonBankSettings : WebEngageEvent("BankSettings", "bank", "button-bank-settings")

    /**
     * Transfer objects under "bank", one per stage: initialized, verified, OTP verified, failed
     * and finished.
     */
    data object ClickButtonBankTransferInitialized : WebEngageEvent("ClickButton_TransferInitialized", "bank", "button-transfer-initialized")
    data object ClickButtonBankTransferVerified : WebEngageEvent("ClickButton_TransferVerified", "bank", "button-transfer-verified")
    data object ClickButtonBankTransferOTPVerified : WebEngageEvent("ClickButton_TransferOTPVerified", "bank", "button-transfer-otp-verified")
    data object ClickButtonBankTransferFailed : WebEngageEvent("ClickButton_TransferFailed", "bank", "button-transfer-failed")
    data object ClickButtonBankTransferFinished : WebEngageEvent("ClickButton_TransferFinished", "bank", "button-transfer-finished")
    /**
     * Bank transaction receipt visit, action "transaction-receipt-bank". VisitTransactions below
     * has its own category, "transactions".
     */
    data object VisitTransactionReceiptBank : WebEngageEvent("Visit_TransactionReceiptBank", "bank", "transaction-receipt-bank")
    data object VisitTransactions : WebEngageEvent("Visit_Transactions", "transactions", "all-transactions")

    /**
     * PMA list visit, category "pma"; the following buttons use "pma-detail".
     */
    data object VisitPMA : WebEngageEvent("Visit_Pma", "pma", "pma-list")
    data object ClickButtonPmaVideo : WebEngageEvent("ClickButton_Video", "pma-detail", "button-video")
    data object ClickButtonPmaDetails : WebEngageEvent("ClickButton_Details", "pma-detail", "button-details")
    data object ClickButtonPmaCounselling : WebEngageEvent("ClickButton_Counselling", "pma-detail", "button-counselling")
    data object ClickButtonPmaMoreDetails : WebEngageEvent("ClickButton_MoreDetails", "pma-detail", "button-more-details")

    /**
     * Generic PMA detail visit, the target of all eight PMA visit branches; its eventName is
     * "Visit_PmaList".
     */
    data object VisitPMADetail : WebEngageEvent("Visit_PmaList", "pma-detail", "pma-detail")
    /**
     * Per-PMA visit objects under "pma-detail". Each eventName is "Visit_Pmas_" plus a label that
     * the action repeats in lower case, as in "Visit_Pmas_Tala" with "tala".
     */
    data object VisitPmasTaghsimsood : WebEngageEvent("Visit_Pmas_Taghsimsood", "pma-detail", "taghsimsood")
    data object VisitPmasMotmaen : WebEngageEvent("Visit_Pmas_Motmaen", "pma-detail", "motmaen")
    data object VisitPmasEkhtesasi : WebEngageEvent("Visit_Pmas_Ekhtesasi", "pma-detail", "ekhtesasi")
    data object VisitPmasAmn : WebEngageEvent("Visit_Pmas_Amn", "pma-detail", "amn")
    data object VisitPmasBibak : WebEngageEvent("Visit_Pmas_Bibak", "pma-detail", "bibak")
    data object VisitPmasTala : WebEngageEvent("Visit_Pmas_Tala", "pma-detail", "tala")
    data object VisitPmasKhord : WebEngageEvent("Visit_Pmas_Khord", "pma-detail", "khord")

    /**
     * PMA onboarding events, all category "pma-onboarding".
     */
    data object VisitPmaOnboarding : WebEngageEvent("Visit_PmaOnboarding", "pma-onboarding", "pma-onboarding-screen")
    data object ClickButtonOnboardingPmaAmountSubmitted : WebEngageEvent("ClickButton_AmountSubmitted", "pma-onboarding", "button-amount-submitted")
    data object ClickButtonPmaContinue : WebEngageEvent("ClickButton_PmaContinue", "pma-onboarding", "button-pma-continue")
    data object ClickButtonOnboardingPmaStarted : WebEngageEvent("ClickButton_Started", "pma-onboarding", "button-started")
    data object ClickButtonPmaPaymentCompletion : WebEngageEvent("ClickButton_PaymentCompletion", "pma-onboarding", "button-payment-completion")
    data object ClickButtonOnboardingPmaPaymentRequested : WebEngageEvent("ClickButton_PaymentRequested", "pma-onboarding", "button-payment-requested")
    /**
     * The risk-assessment next step reports the bare "ClickButton_Next", while submit and repeat
     * carry "RiskAssessment" in their names. The repeat name and action are also used by the
     * recommendation flow under "recommendation".
     */
    data object ClickButtonPmaRiskAssessmentNext : WebEngageEvent("ClickButton_Next", "pma-onboarding", "button-next")
    data object ClickButtonPmaRiskAssessmentSubmit : WebEngageEvent("ClickButton_RiskAssessmentSubmit", "pma-onboarding", "button-risk-assessment-submit")
    data object ClickButtonPmaRiskAssessmentRepeat : WebEngageEvent("ClickButton_RiskAssessmentRepeat", "pma-onboarding", "button-risk-assessment-repeat")
    data object ClickButtonOnboardingPmaRiskAssessmentContinue : WebEngageEvent("ClickButton_PmaRiskAssessmentContinue", "pma-onboarding", "button-pma-risk-assessment-continue")
    data object ClickButtonOnboardingPmaContractsSigned : WebEngageEvent("ClickButton_ContractsSigned", "pma-onboarding", "button-contracts-signed")
    data object ClickButtonOnboardingPmaAddressSubmitted : WebEngageEvent("ClickButton_AddressSubmitted", "pma-onboarding", "button-address-submitted")
    data object ClickButtonPmaContractsOTPSubmit : WebEngageEvent("ClickButton_Submit", "pma-onboarding", "button-submit")
    data object ClickButtonOnboardingPmaReceiptSubmitted : WebEngageEvent("ClickButton_ReceiptSubmitted", "pma-onboarding", "button-receipt-submitted")

    /**
     * Asset-back visit and its view-all click, category "asset"; the view-all eventName is
     * "AssetsBackAll".
     */
    data object VisitAssetBack : WebEngageEvent("Visit_AssetBack", "asset", "asset-Screen")
    data object ClickButtonAssetsBackAll : WebEngageEvent("AssetsBackAll", "asset", "asset-back-all")
    /**
     * Stocks-details click, part of the asset-screen buttons declared at the top of the class.
     */
    data object ClickButtonAssetStocksDetails : WebEngageEvent("ClickButton_StocksDetails", "asset", "asset-button-stocks-details")

    /**
     * Prize screen events, category "prize".
     */
    data object VisitPrize : WebEngageEvent("Visit_Prize", "prize", "prize-screen")
    data object ClickButtonPrizeBanner : WebEngageEvent("ClickButton_Banner", "prize", "button-banner")
    data object ClickButtonPrizeGift : WebEngageEvent("ClickButton_Gift", "prize", "button-gift")
    data object ClickButtonPrizeMission : WebEngageEvent("ClickButton_Mission", "prize", "button-mission")

    /**
     * Referral screen events: banner, prize, share-code and copy-code clicks under "referral".
     */
    data object VisitReferral : WebEngageEvent("Visit_Referral", "referral", "referral-screen")
    data object ClickButtonReferralBanner : WebEngageEvent("ClickButton_Banner", "referral", "button-banner")
    data object ClickButtonReferralPrize : WebEngageEvent("ClickButton_Prize", "referral", "button-prize")
    data object ClickButtonReferralShareCode : WebEngageEvent("ClickButton_ShareCode", "referral", "button-share-code")
    data object ClickButtonReferralCopyCode : WebEngageEvent("ClickButton_CopyCode", "referral", "button-copy-code")

    /**
     * Voucher events under "voucher". ClickButtonVoucherSubmitted reports
     * "ClickButton_AfterVoucherSubmitted", and ClickButtonAfterVoucherSubmitted reports
     * "ClickButton_Fund".
     */
    data object VisitVoucher : WebEngageEvent("Visit_Voucher", "voucher", "voucher-screen")
    data object ClickButtonVoucherBanner : WebEngageEvent("ClickButton_Banner", "voucher", "button-banner")
    data object ClickButtonVoucherSubmitted : WebEngageEvent("ClickButton_AfterVoucherSubmitted", "voucher", "button-voucher-submitted")
    data object ClickButtonAfterVoucherSubmitted : WebEngageEvent("ClickButton_Fund", "voucher", "button-fund")

    /**
     * Change-broker request screen and its submit click.
     */
    data object VisitChangeBroker : WebEngageEvent("Visit_ChangeBroker", "request-change-broker", "request-change-broker-screen")
    data object ClickButtonChangeBrokerRequest : WebEngageEvent("ClickButton_BrokerRequest", "request-change-broker", "button-broker-request")

    /**
     * Profit-share visit with its own category, "profit-share".
     */
    data object VisitProfitShare : WebEngageEvent("Visit_ProfitShare", "profit-share", "profit-share-screen")

    /**
     * Fund transaction history visit. Its detail click uses the visit's action value,
     * "fund-transaction-screen", as its category.
     */
    data object VisitFundTransactions : WebEngageEvent("Visit_FundTransactions", "fund-list_transaction_history", "fund-transaction-screen")
    data object ClickButtonTransactionsDetails : WebEngageEvent("ClickButton_TransactionsDetails", "fund-transaction-screen", "fund-transaction-button_view-detail")

    /**
     * FAQ visit and its support click.
     */
    data object VisitFAQ : WebEngageEvent("Visit_FAQ", "faq", "faq-screen")
    data object ClickButtonFaqSupport : WebEngageEvent("ClickButton_Support", "Faq", "button-support")

    /**
     * Fast-invest visit under "bank", eventName "Visit_BankFastInvestFunds".
     */
    data object VisitBankFastInvest : WebEngageEvent("Visit_BankFastInvestFunds", "bank", "bank-fast-invest")

    /**
     * Bank onboarding events, all category "bank-onboarding".
     */
    data object VisitBankOnboarding : WebEngageEvent("Visit_BankOnboarding", "bank-onboarding", "bank-onboarding-screen")
    data object ClickButtonBankStart : WebEngageEvent("ClickButton_BankStart", "bank-onboarding", "button-bank-start")
    data object ClickButtonBankVerification : WebEngageEvent("ClickButton_IdentityVerification", "bank-onboarding", "button-identity-verification")
    data object ClickButtonBankCardSelect : WebEngageEvent("ClickButton_SelectCardColor", "bank-onboarding", "button-select-card-color")

    /**
     * Video step: the start click reports "ClickButton_BankStarted" and the submit click
     * "ClickButton_BankVideoSubmit".
     */
    data object ClickButtonBankVideoStarted : WebEngageEvent("ClickButton_BankStarted", "bank-onboarding", "button-bank-started")
    data object ClickButtonBankVideoSubmitted : WebEngageEvent("ClickButton_BankVideoSubmit", "bank-onboarding", "button-bank-video-submit")

    data object ClickButtonBankAddress : WebEngageEvent("ClickButton_AddressSubmitted", "bank-onboarding", "button-address-submitted")
    data object ClickButtonBankContinue : WebEngageEvent("ClickButton_BankContinue", "bank-onboarding", "button-bank-continue")

    /**
     * Fast-invest payment click, category "bank".
     */
    data object ClickButtonBankLimitAmountFastInvestPayment : WebEngageEvent("ClickButton_FastInvestPayment", "bank", "button-fast-invest-payment")

    /**
     * Fund-account events under category "fund-account". They are separate from the fund-detail
     * profit-config and onboarding-submit clicks, which report under "fund-detail".
     */
    data object ClickButtonFundAccountProfitShare : WebEngageEvent("ClickButton_FundProfitShare", "fund-account", "button-fund-account-profit-share")
    data object ClickButtonFundAccountOnboardingFund : WebEngageEvent("ClickButton_FundAccountOnboardingFund", "fund-account", "button-fund-account-onboarding-fund")
    data object ClickButtonFundAccountMoneyBookkeeping : WebEngageEvent("ClickButton_FundAccountMoneyBookkeeping", "fund-account", "button-fund-account-money-bookkeeping")
    data object ClickButtonFundAccountDistributingProfits : WebEngageEvent("ClickButton_FundAccountDistributingProfits", "fund-account", "button-fund-account-distributing-profits")
    data object ClickButtonFundAccountFundProfitConfig : WebEngageEvent("ClickButton_FundAccountFundProfitConfig", "fund-account", "button-fund-account-fund-profit-config")
    data object ClickButtonFundAccountFundOnboardingSubmit : WebEngageEvent("ClickButton_FundAccountFundOnboardingSubmit", "fund-account", "button-fund-account-profit-share")

    /**
     * Login screen visit and pre-login click, category "login".
     */
    data object VisitLogin : WebEngageEvent("Visit_Login", "login", "login-screen")
    data object ClickButtonLoginPreLogin : WebEngageEvent("ClickButton_PreLogin", "login", "button-pre-login")

    /**
     * Sign-up events, category "sign-up".
     */
    data object VisitSignUp : WebEngageEvent("Visit_SignUp", "sign-up", "sign-up-screen")
    data object ClickButtonSignUpNationalCodeSubmit : WebEngageEvent("ClickButton_NationalCodeSubmit", "sign-up", "button-national-code-submit")
    data object ClickButtonSignUpOTPSubmit : WebEngageEvent("ClickButton_OTPSubmit", "sign-up", "button-otp-submit")
    data object ClickButtonSignUpPasswordSet : WebEngageEvent("ClickButton_PasswordSet", "sign-up", "button-password-set")
    data object ClickButtonSignUpConfirm : WebEngageEvent("ClickButton_Confirm", "sign-up", "button-confirm")

    /**
     * Recommendation clicks, all category "recommendation". Several eventNames, such as
     * "ClickButton_Video", "ClickButton_Activation" and "ClickButton_Confirm", also occur
     * elsewhere, for example on home and in sign-up.
     */
    data object ClickButtonRecommendationVideo : WebEngageEvent("ClickButton_Video", "recommendation", "button-video")
    data object ClickButtonRecommendationHistory : WebEngageEvent("ClickButton_History", "recommendation", "button-history")
    data object ClickButtonRecommendationStart : WebEngageEvent("ClickButton_Start", "recommendation", "button-start")
    data object ClickButtonRecommendationCard : WebEngageEvent("ClickButton_Card", "recommendation", "button-card")
    data object ClickButtonRecommendationNewRecommendation : WebEngageEvent("ClickButton_NewRecommendation", "recommendation", "button-new-recommendation")
    data object ClickButtonRecommendationActivation : WebEngageEvent("ClickButton_Activation", "recommendation", "button-activation")
    data object ClickButtonRecommendationHistoryDetails : WebEngageEvent("ClickButton_HistoryDetails", "recommendation", "button-history-details")
    data object ClickButtonRecommendationHistoryTransactions : WebEngageEvent("ClickButton_HistoryTransactions", "recommendation", "button-history-transactions")
    data object ClickButtonRecommendationConfirm : WebEngageEvent("ClickButton_Confirm", "recommendation", "button-confirm")
    data object ClickButtonRecommendationShowResult : WebEngageEvent("ClickButton_ShowResult", "recommendation", "button-show-result")
    data object ClickButtonRecommendationRiskAssessmentRepeat : WebEngageEvent("ClickButton_RiskAssessmentRepeat", "recommendation", "button-risk-assessment-repeat")
    data object ClickButtonRecommendationGetSuggestion : WebEngageEvent("ClickButton_GetSuggestion", "recommendation", "button-get-suggestion")
    data object ClickButtonRecommendationInvestment : WebEngageEvent("ClickButton_Investment", "recommendation", "button-investment")
    data object ClickButtonRecommendationPayment : WebEngageEvent("ClickButton_Payment", "recommendation", "button-payment")
    data object ClickButtonRecommendationViewSuggestion : WebEngageEvent("ClickButton_ViewSuggestion", "recommendation", "button-view-suggestion")
    data object ClickButtonRecommendationReturnToSuggestion : WebEngageEvent("ClickButton_ReturnToSuggestion", "recommendation", "button-return-to-suggestion")
    data object ClickButtonRecommendationViewOrders : WebEngageEvent("ClickButton_ViewOrders", "recommendation", "button-view-orders")

    /**
     * Recommendation screen visit, declared after its clicks; order in the class body does not
     * matter.
     */
    data object VisitRecommendation : WebEngageEvent("Visit_Recommendation", "recommendation", "recommendation-screen")

    /**
     * Investment screen events, category "investment". The market-prediction and podcast actions
     * start with "home-" rather than "button-".
     */
    data object VisitInvestment : WebEngageEvent("Visit_Investment", "investment", "investment-screen")
    data object ClickButtonInvestmentTopBanner : WebEngageEvent("ClickButton_TopBanner", "investment", "button-top-banner")
    data object ClickButtonInvestmentVideo : WebEngageEvent("ClickButton_Video", "investment", "button-video")
    data object ClickButtonInvestmentSolutions : WebEngageEvent("ClickButton_Solutions", "investment", "button-solutions")
    data object ClickButtonInvestmentFundSlider : WebEngageEvent("ClickButton_FundSlider", "investment", "button-fund-slider")
    data object ClickButtonInvestmentMarketPrediction : WebEngageEvent("ClickButton_MarketPrediction", "investment", "home-market-prediction")
    data object ClickButtonInvestmentPodcast : WebEngageEvent("ClickButton_Podcast", "investment", "home-podcast")
    data object ClickButtonInvestmentPmaSlider : WebEngageEvent("ClickButton_PmaSlider", "investment", "button-pma-slider")
    data object ClickButtonInvestmentMiddleBanner : WebEngageEvent("ClickButton_MiddleBanner", "investment", "button-middle-banner")
    data object ClickButtonInvestmentFundList : WebEngageEvent("ClickButton_FundList", "investment", "button-fund-list")
    data object ClickButtonInvestmentPMAList : WebEngageEvent("ClickButton_PMAList", "investment", "button-pma-list")

    /**
     * Asset chatbot click under "home", action "home-asset-chatbot".
     */
    data object ClickButtonHomeAssetChatbot : WebEngageEvent("ClickButton_AssetChatbot", "home", "home-asset-chatbot")
    /**
     * Chatbot visit, category "chatbot".
     */
    data object VisitChatbot : WebEngageEvent("Visit_Chatbot", "chatbot", "chatbot-screen")

    /**
     * New-home events. Several eventNames repeat those of the older home events, such as
     * "ClickButton_StartInvestment" and "ClickButton_TrackingOrder", so category "new-home" versus
     * "home" is what separates the two screens.
     */
    data object ClickButtonNewHomeProfile : WebEngageEvent("ClickButton_Profile", "new-home", "button-profile")
    data object ClickButtonNewHomeVideo : WebEngageEvent("ClickButton_Video", "new-home", "button-video")
    data object ClickButtonNewHomeFund : WebEngageEvent("ClickButton_Fund", "new-home", "button-fund")
    data object ClickButtonNewHomePma : WebEngageEvent("ClickButton_Pma", "new-home", "button-pma")
    data object ClickButtonNewHomeCredit : WebEngageEvent("ClickButton_Credit", "new-home", "button-credit")
    data object ClickButtonNewHomeAllServices : WebEngageEvent("ClickButton_AllServices", "new-home", "button-all-services")
    /**
     * Onboarding start on the new home, with eventName "OnboardingNewButton_Started", category
     * "new-home/Onboarding" and action "button-Started".
     */
    data object OnboardingNewHomeStarted : WebEngageEvent("OnboardingNewButton_Started", "new-home/Onboarding", "button-Started")
    data object ClickButtonNewHomeBanner : WebEngageEvent("ClickButton_Banner", "new-home", "button-banner")
    data object ClickButtonNewHomeMiddleBanner : WebEngageEvent("ClickButton_MiddleBanner", "new-home", "button-middle-banner")
    data object ClickButtonNewHomeMission : WebEngageEvent("ClickButton_Mission", "new-home", "button-mission")
    data object ClickButtonNewHomeChatbot : WebEngageEvent("ClickButton_Chatbot", "new-home", "button-chatbot")
    data object ClickButtonNewHomeStartInvestment : WebEngageEvent("ClickButton_StartInvestment", "new-home", "button-start-investment")
    data object ClickButtonNewHomeAssetManagement : WebEngageEvent("ClickButton_AssetManagement", "new-home", "button-asset-management")
    data object ClickButtonNewHomeWelnovikCardReceive : WebEngageEvent("ClickButton_WelnovikCardReceive", "new-home", "button-welnovik-card-receive")
    data object ClickButtonNewHomeWelnovikCardDetail : WebEngageEvent("ClickButton_WelnovikCardDetail", "new-home", "button-welnovik-card-detail")
    data object ClickButtonNewHomeCreditReceive : WebEngageEvent("ClickButton_CreditReceive", "new-home", "button-credit-receive")
    data object ClickButtonNewHomeCreditDetail : WebEngageEvent("ClickButton_CreditDetail", "new-home", "button-credit-detail")
    data object ClickButtonNewHomeTrackingOrder : WebEngageEvent("ClickButton_TrackingOrder", "new-home", "button-tracking-order")
    data object ClickButtonNewHomeEye : WebEngageEvent("ClickButton_Eye", "new-home", "button-eye")
    data object ClickButtonNewHomeUpdate : WebEngageEvent("ClickButton_Update", "new-home", "button-update")
    data object ClickItemNewHomeService : WebEngageEvent("ClickItem_ClickItemService", "new-home", "item-service")

    /**
     * Credit-flow home clicks, category "credit-flow-home".
     */
    data object ClickButtonCFHomePurchases : WebEngageEvent("ClickButton_Purchases", "credit-flow-home", "button-purchases")
    data object ClickButtonCFHomeDetailWallet : WebEngageEvent("ClickButton_DetailWallet", "credit-flow-home", "button-detail-wallet")
    data object ClickButtonCFHomeGetWallet : WebEngageEvent("ClickButton_GetWallet", "credit-flow-home", "button-get-wallet")
    data object ClickButtonCFHomeViewAllWallet : WebEngageEvent("ClickButton_ViewAllWallet", "credit-flow-home", "button-view_all-wallet")
    data object ClickButtonCFHomeInstallments : WebEngageEvent("ClickButton_Installments", "credit-flow-home", "button-installments")
    data object ClickButtonCFHomeStores : WebEngageEvent("ClickButton_Stores", "credit-flow-home", "button-stores")
    data object ClickButtonCFHomeBanner : WebEngageEvent("ClickButton_Banner", "credit-flow-home", "button-banner")
    data object ClickButtonCFHomeAllCategory : WebEngageEvent("ClickButton_AllCategory", "credit-flow-home", "button-all-category")
    data object ClickButtonCFHomeCategoryItem : WebEngageEvent("ClickButton_CategoryItem", "credit-flow-home", "button-category-item")
    data object ClickButtonCFHomeAllStore : WebEngageEvent("ClickButton_AllStore", "credit-flow-home", "button-all-store")
    data object ClickButtonCFHomeStoreItem : WebEngageEvent("ClickButton_StoreItem", "credit-flow-home", "button-store-item")

    /**
     * Wallet get-wallet click, with the same eventName and action as the credit-flow home
     * get-wallet click; only the category differs.
     */
    data object ClickButtonCFWalletGetWallet : WebEngageEvent("ClickButton_GetWallet", "credit-flow-wallet", "button-get-wallet")

    /**
     * Wallet detail clicks under "credit-flow-wallet". The detail-wallet, purchases, installments,
     * banner, all-store and store-item names match those in the credit-flow home group.
     */
    data object ClickButtonCFWalletDetailWallet : WebEngageEvent("ClickButton_DetailWallet", "credit-flow-wallet", "button-detail-wallet")
    data object ClickButtonCFWalletDetailPurchases : WebEngageEvent("ClickButton_Purchases", "credit-flow-wallet", "button-purchases")
    data object ClickButtonCFWalletDetailInstallments : WebEngageEvent("ClickButton_Installments", "credit-flow-wallet", "button-installments")
    data object ClickButtonCFWalletDetailPlans : WebEngageEvent("ClickButton_Plans", "credit-flow-wallet", "button-plans")
    data object ClickButtonCFWalletDetailBanner : WebEngageEvent("ClickButton_Banner", "credit-flow-wallet", "button-banner")
    data object ClickButtonCFWalletDetailAllStore : WebEngageEvent("ClickButton_AllStore", "credit-flow-wallet", "button-all-store")
    data object ClickButtonCFWalletDetailStoreItem : WebEngageEvent("ClickButton_StoreItem", "credit-flow-wallet", "button-store-item")
    data object ClickButtonCFWalletDetailCompleteSettlement : WebEngageEvent("ClickButton_CompleteSettlement", "credit-flow-wallet", "button-complete-settlement")

    /**
     * Plan details click, category "credit-flow-plan".
     */
    data object ClickButtonCFPlanDetails : WebEngageEvent("ClickButton_PlanDetails", "credit-flow-plan", "button-plan-details")

    /**
     * Store list clicks under "credit-flow-stores". The category-item click shares its eventName
     * and action with the credit-flow home category-item click.
     */
    data object ClickButtonCFStoresCategoryItem : WebEngageEvent("ClickButton_CategoryItem", "credit-flow-stores", "button-category-item")
    data object ClickButtonCFStoresBanner : WebEngageEvent("ClickButton_Banner", "credit-flow-stores", "button-banner")
    /**
     * Stores-categories click, eventName "ClickButton_Stores_CategoryItem", distinct from the
     * plain "ClickButton_CategoryItem" used above.
     */
    data object ClickButtonCFStoresCategoriesCategoryItem : WebEngageEvent("ClickButton_Stores_CategoryItem", "credit-flow-stores-categories", "button-stores_category-item")

    /**
     * Store detail clicks, category "credit-flow-store-detail".
     */
    data object ClickButtonCFStoreDetailWebsite : WebEngageEvent("ClickButton_Website", "credit-flow-store-detail", "button-website")
    data object ClickButtonCFStoreDetailBanner : WebEngageEvent("ClickButton_Banner", "credit-flow-store-detail", "button-banner")
    data object ClickButtonCFStoreDetailBuyOnline : WebEngageEvent("ClickButton_BuyOnline", "credit-flow-store-detail", "button-buy-online")

    /**
     * Installment payment click. Its eventName "ClickButton_Payment" and action "button-payment"
     * match the recommendation payment click; only the category differs.
     */
    data object ClickButtonCFInstallmentsPayment : WebEngageEvent("ClickButton_Payment", "credit-flow-installments", "button-payment")

    /**
     * Promotion notify-me click, the last entry in the catalogue and the target of the mapper's
     * final branch.
     */
    data object ClickButtonCFPromotionNotifyMe : WebEngageEvent("ClickButton_NotifyMe", "credit-flow-promotion", "button-notify-me")

}
