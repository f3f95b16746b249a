/*
 * Defines the app's event values as one sealed hierarchy under AppEvent, which implements Event.
 * Parameterless data objects mark a single click or screen visit. Data classes carry payloads for
 * messages, dialogs, popups, connectivity, logging and logout. A nested sealed Navigation type
 * holds the arguments for a navigation request. The file holds no logic or shared state beyond
 * fixed toString texts, so what an event triggers, and in what order, is decided wherever these
 * values are consumed.
 */
package com.welnovik.core.framwork.eventmanager

import android.os.Bundle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

// Click-event objects for the banner, account activation, voucher, asset and
// bank screens. Each event is a data object, so equals, hashCode and toString follow its name.
sealed class AppEvent : Event {
    /**
     * The override returns a fixed literal, so the text no longer follows the object's name.
     * Renaming ClickButtonBankNavbar to another name would still print "ClickButtonBankNavbar".
     * equals and hashCode are unaffected, because a data object has exactly one instance.
     */
    data object ClickButtonBankNavbar : AppEvent() {
        override fun toString(): String {
            return "ClickButtonBankNavbar"
        }
    }

    /**
     * Each override here returns the object's own name, spelled out by hand. If a literal drifts
     * from its name, only the printed text changes; identity comparison still tells the objects
     * apart.
     */
    data object ClickButtonBankHomeBanner : AppEvent(){
        override fun toString(): String {
            return "ClickButtonBankHomeBanner"
        }
    }
    data object ClickButtonBankAddress : AppEvent(){
        override fun toString(): String {
            return "ClickButtonBankAddress"
        }
    }
    data object ClickButtonBankContinue : AppEvent(){
        override fun toString(): String {
            return "ClickButtonBankContinue"
        }
    }
    /**
     * The literal must be kept in step with the name by hand. Any code that matches events by
     * their toString text relies on these strings rather than on the Kotlin names.
     */
    data object ClickButtonBankHomeEditInformation : AppEvent(){
        override fun toString(): String {
            return "ClickButtonBankHomeEditInformation"
        }
    }
    data object ClickButtonBankHomeShowMore : AppEvent(){
        override fun toString(): String {
            return "ClickButtonBankHomeShowMore"
        }
    }
    data object ClickButtonBankHomeRequest : AppEvent(){
        override fun toString(): String {
            return "ClickButtonBankHomeRequest"
        }
    }
    data object ClickButtonBankHomeAssetBack : AppEvent(){
        override fun toString(): String {
            return "ClickButtonBankHomeAssetBack"
        }
    }
    data object ClickButtonBankHomeMoneyTransfer : AppEvent(){
        override fun toString(): String {
            return "ClickButtonBankHomeMoneyTransfer"
        }
    }
    data object ClickButtonBankHomeTracking : AppEvent(){
        override fun toString(): String {
            return "ClickButtonBankHomeTracking"
        }
    }
    data object ClickButtonBankHomeReceived : AppEvent(){
        override fun toString(): String {
            return "ClickButtonBankHomeReceived"
        }
    }
    data object ClickButtonBankHomeC2C : AppEvent(){
        override fun toString(): String {
            return "ClickButtonBankHomeC2C"
        }
    }
    /**
     * These LimitAmount objects are separate singletons from VisitBankLimitAmountModal and
     * VisitBankLimitAmountFastInvest further down. A when branch for one never matches the others.
     */
    data object ClickButtonBankLimitAmountModalViewFund : AppEvent(){
        override fun toString(): String {
            return "ClickButtonBankLimitAmountModalViewFund"
        }
    }
    data object ClickButtonBankLimitAmountFastInvestPayment : AppEvent(){
        override fun toString(): String {
            return "ClickButtonBankLimitAmountFastInvestPayment"
        }
    }
    data object ClickButtonBankLimitAmountModalFastInvest : AppEvent(){
        override fun toString(): String {
            return "ClickButtonBankLimitAmountModalFastInvest"
        }
    }
    data object ClickButtonBankConfirmInformationConfirmation : AppEvent(){
        override fun toString(): String {
            return "ClickButtonBankConfirmInformationConfirmation"
        }
    }
    data object ClickButtonAssetsNavbar : AppEvent() {
        override fun toString(): String {
            return "ClickButtonAssetsNavbar"
        }
    }
    data object ClickButtonAssetsHome : AppEvent() {
        override fun toString(): String {
            return "ClickButtonAssetsHome"
        }
    }
    data object ClickBannerHome : AppEvent() {
        override fun toString(): String {
            return "ClickBannerHome"
        }
    }
    data object ClickButtonAssetsBackAll : AppEvent() {
        override fun toString(): String {
            return "ClickButtonAssetsBackAll"
        }
    }
    data object ClickButtonAssetPendingOrders : AppEvent(){
        override fun toString(): String {
            return "ClickButtonAssetPendingOrders"
        }
    }
    data object ClickButtonAssetAllOrders : AppEvent(){
        override fun toString(): String {
            return "ClickButtonAssetAllOrders"
        }
    }
    data object ClickButtonAssetFundsDetails : AppEvent(){
        override fun toString(): String {
            return "ClickButtonAssetFundsDetails"
        }
    }
    data object ClickButtonAssetStocksDetails : AppEvent(){
        override fun toString(): String {
            return "ClickButtonAssetStocksDetails"
        }
    }
    data object ClickButtonAssetPmasDetails : AppEvent(){
        override fun toString(): String {
            return "ClickButtonAssetPmasDetails"
        }
    }
    data object ClickButtonAssetChangeBroker : AppEvent(){
        override fun toString(): String {
            return "ClickButtonAssetChangeBroker"
        }
    }
    /**
     * ClickButtonAccountActivationHome and ClickButtonAccountActivationProfile are different
     * objects with different texts. They are also distinct from ClickButtonFundAccountActivation,
     * declared later, which has no toString override.
     */
    data object ClickButtonAccountActivationHome : AppEvent(){
        override fun toString(): String {
            return "ClickButtonAccountActivationHome"
        }
    }
    data object ClickButtonAccountActivationProfile : AppEvent(){
        override fun toString(): String {
            return "ClickButtonAccountActivationProfile"
        }
    }
    /**
     * This is not the same event as ClickButtonVoucherSubmitted, declared later. The two differ
     * both in identity and in printed text.
     */
    data object ClickButtonAfterVoucherSubmitted : AppEvent(){
        override fun toString(): String {
            return "ClickButtonAfterVoucherSubmitted"
        }
    }

    /**
     * Payload events are data classes, so equality is structural. ShowAppVersion("a") equals
     * another ShowAppVersion("a"), and hashCode and toString include the message.
     */
    data class ShowAppVersion(val message: String) : AppEvent()
    /**
     * token is nullable, so an event can be built with no token at all. Two SmsTokenReceived(null)
     * values compare equal.
     */
    data class SmsTokenReceived(val token: String?) : AppEvent()
    data class DateSelected(val date: String) : AppEvent()
    /**
     * CameraPosition has no import here, so it resolves to a type declared in this package.
     * Equality of the event then depends on that type's own equals.
     */
    data class ChangeMapPosition(val cameraPosition: CameraPosition) : AppEvent()
    /**
     * The single-message events share one shape but are distinct classes. ShowSnackbarMessage("x")
     * never equals ShowToastMessage("x"), and a consumer must match on the class to tell them
     * apart. A null message is accepted by each of them.
     */
    data class ShowSnackbarMessage(val message: String?) : AppEvent()
    data class ShowToastMessage(val message: String?) : AppEvent()
    data class ShowBackDialog(val message: String?) : AppEvent()
    data class RequireOtpCode(val message: String?) : AppEvent()
    data class ShowInfoDialog(val message: String?) : AppEvent()
    /**
     * WarningTransitionDialog and ShowTransitionDialog have identical fields but are separate
     * types. The same email, uid and manageType in each still yields two unequal events.
     */
    data class WarningTransitionDialog(
        val email: String,
        val uid: String,
        val manageType: String
    ) : AppEvent()

    /**
     * points is typed Any?, so equality delegates to whatever object is passed. An array there
     * compares by reference, so two popups built with equal but separate arrays are not equal.
     * icon and pointIcon are plain Ints with no range check.
     */
    data class ShowPopup(
        val message: String?,
        val icon: Int,
        val points: Any?,
        val pointIcon: Int,
        val button: String?
    ) : AppEvent()

    data class WarningDialog(val message: String?) : AppEvent()
    /**
     * backToHome is a nullable Boolean, which gives three states: null, true and false. A consumer
     * has to decide how to treat null, since it is distinct from false.
     */
    data class SuccessDialog(
        val message: String?,
        val shimmerMessage: String?,
        val backToHome: Boolean?
    ) : AppEvent()

    data class FailureDialog(val message: String?) : AppEvent()
    data class ShowWelcomeBack(val message: String, val photo: String) : AppEvent()
    /**
     * ErrorOtp is likewise resolved from this package, because there is no import. ShowErrorOtp
     * equality follows ErrorOtp's equals.
     */
    data class ShowErrorOtp(val error: ErrorOtp) : AppEvent()

    data class ShowTransitionDialog(
        val email: String,
        val uid: String,
        val manageType: String
    ) : AppEvent()

    /**
     * Connectivity(true) equals any other Connectivity(true). Only the Boolean distinguishes these
     * events from one another.
     */
    data class Connectivity(val isNetworkAvailable: Boolean) : AppEvent()
    data class Logging(val text: String) : AppEvent()
    /**
     * Logging and Logout each take a non-null text. They are distinct types, so the same text in
     * both still gives unequal events.
     */
    data class Logout(val text: String) : AppEvent()

    /**
     * Because Navigation extends AppEvent, each navigation request is also an AppEvent. A when
     * over AppEvent can handle Navigation in one branch or split it by subtype. Adding a subtype
     * here breaks any exhaustive when that has no else branch.
     */
    sealed class Navigation : AppEvent() {
        // Only destinationId is required; args, options and navigatorExtras default to null.
        // Bundle does not override equals, so two To events holding separate Bundles with the same
        // contents compare unequal.
        data class To(
            val destinationId: Int,
            val args: Bundle? = null,
            val options: NavOptions? = null,
            val navigatorExtras: Navigator.Extras? = null
        ) : Navigation()

        // popUpToId defaults to null and popUpToInclusive to false. So
        // ToAndDeleteInclusive(destinationId = 5) carries popUpToId = null and popUpToInclusive =
        // false, despite the type's name. popUpToInclusive is nullable, so an explicit null can
        // also be passed and must be handled separately from false.
        data class ToAndDeleteInclusive(
            val destinationId: Int,
            val args: Bundle? = null,
            val options: NavOptions? = null,
            val navigatorExtras: Navigator.Extras? = null,
            val popUpToId: Int? = null,
            val popUpToInclusive: Boolean? = false
        ) : Navigation()

        // A deep-link request takes the place of a destination id and argument Bundle. The
        // NavDeepLinkRequest carries the URI, action or MIME type to match against the navigation
        // graph.
        data class ToDeepLink(
            val deepLink: NavDeepLinkRequest,
            val options: NavOptions? = null,
            val navigatorExtras: Navigator.Extras? = null
        ) : Navigation()

        // PopBackStack has no arguments and a single instance, so every back request is the same
        // value and compares equal by identity.
        data object PopBackStack : Navigation()
    }

    /**
     * distance is a Long and the coordinates are Doubles. Nothing here validates ranges, so any
     * latitude or longitude value is accepted as given.
     */
    data class DialogDestination(
        val distance: Long,
        val lat: Double,
        val lng: Double
    ) : AppEvent()

    /**
     * Both dates are plain Strings with no parsing or ordering check. A beginDate later than
     * endDate is stored unchanged.
     */
    data class DialogDateSelected(
        val beginDate: String,
        val endDate: String
    ) : AppEvent()

    // Buttons

    data object ClickButtonOrdersTransactions : AppEvent()
    /**
     * These objects do not override toString, so the generated data object toString applies.
     * ClickButtonPmaContinue prints "ClickButtonPmaContinue", and renaming the object changes that
     * text.
     */
    data object ClickButtonPmaContinue : AppEvent()
    data object ClickButtonPmaContractsOTPSubmit : AppEvent()
    data object ClickButtonPmaCounselling : AppEvent()
    data object ClickButtonPmaDetails : AppEvent()
    data object ClickButtonPmaMoreDetails : AppEvent()
    data object ClickButtonPmaPaymentCompletion : AppEvent()
    data object ClickButtonPmaRiskAssessmentNext : AppEvent()
    data object ClickButtonPmaRiskAssessmentRepeat : AppEvent()
    data object ClickButtonPmaRiskAssessmentSubmit : AppEvent()
    data object ClickButtonPmaVideo : AppEvent()
    /**
     * Each Prize click is its own singleton; ClickButtonPrizeBanner and ClickButtonReferralBanner,
     * for example, never compare equal. Names inside AppEvent must be unique, or the file fails to
     * compile.
     */
    data object ClickButtonPrizeBanner : AppEvent()
    data object ClickButtonPrizeFirstOrder : AppEvent()
    data object ClickButtonPrizeGift : AppEvent()
    data object ClickButtonPrizeMission : AppEvent()
    data object ClickButtonPrizeMore50 : AppEvent()
    data object ClickButtonPrizeOnboarding : AppEvent()
    data object ClickButtonPrizeReferral : AppEvent()
    /**
     * Profile clicks are separate from the later NewHome and Home clicks.
     * ClickButtonProfileReferral and ClickButtonReferralBanner are different objects.
     */
    data object ClickButtonProfileAccount : AppEvent()
    data object ClickButtonProfileFaq : AppEvent()
    data object ClickButtonProfileLogout : AppEvent()
    data object ClickButtonProfileOrders : AppEvent()
    data object ClickButtonProfilePrize : AppEvent()
    data object ClickButtonProfileReferral : AppEvent()
    data object ClickButtonProfileRegulation : AppEvent()
    data object ClickButtonProfileSupport : AppEvent()
    data object ClickButtonProfileTransactions : AppEvent()
    data object ClickButtonProfileUpdate : AppEvent()
    data object ClickButtonRecommendationActivation : AppEvent()
    data object ClickButtonRecommendationCard : AppEvent()

    // Each data object is a single instance whose toString is its bare name, such as "VisitHome",
    // so renaming one changes that text.
    // ===== SIGN-UP =====
    data object VisitLogin : AppEvent()
    data object VisitSignUp : AppEvent()

    // ===== NAVIGATION =====
    data object VisitHome : AppEvent()
    /**
     * Visit objects have no payload. Which prize or fund was viewed cannot be carried by the event
     * itself, only by which object is sent.
     */
    data object VisitPrize : AppEvent()

    data object VisitReceiptFund : AppEvent()

    data object VisitSellFund : AppEvent()

    data object VisitTransactionReceiptBank : AppEvent()

    data object VisitWithdrawFund : AppEvent()

    data object VisitVoucher : AppEvent()

    data object VisitReferral : AppEvent()

    data object VisitProfitShare : AppEvent()
    data object VisitProfile : AppEvent()

    data object VisitPayment : AppEvent()

    data object VisitPaymentResult : AppEvent()

    // ===== Investment =====
    data object VisitInvestment : AppEvent()
    /**
     * VisitFunds, VisitPmas and the VisitPmas variants below are all distinct singletons. A
     * consumer that needs a group of them has to list each one.
     */
    data object VisitFunds : AppEvent()
    data object VisitPmas : AppEvent()
    /**
     * These names are used as they stand. Their printed text matches them exactly because no
     * toString is overridden.
     */
    data object VisitPmasEkhtesasi : AppEvent()
    data object VisitPmasTaghsimsood : AppEvent()
    data object VisitPmasKhord : AppEvent()
    data object VisitPmasTala : AppEvent()
    data object VisitPmasAmn : AppEvent()
    data object VisitPmasBibak : AppEvent()
    data object VisitPmasMotmaen : AppEvent()


    /**
     * VisitFundTransactions and VisitFundOrders are distinct from ClickButtonFundOrders and
     * ClickButtonOrdersTransactions, which are clicks rather than visits.
     */
    data object VisitFundTransactions :  AppEvent()
    data object VisitFundOrders :  AppEvent()

    // ===== FUND =====
    data object VisitFundShakhesi : AppEvent()
    /**
     * The VisitFund objects are spread across this group and the later one (VisitFundFirouza,
     * VisitFundDarya and others). A complete list of fund visits has to gather them from both
     * places.
     */
    data object VisitFundSahel : AppEvent()
    data object VisitFundMovafaghiat : AppEvent()
    data object VisitFundVc : AppEvent()
    data object VisitFundServat : AppEvent()

    // ===== RECOMMENDATION =====
    data object VisitRecommendation : AppEvent()

    // ===== ADVISOR =====
    data object VisitPMADetail:AppEvent()

    /**
     * VisitPMADetail and VisitPmaOnboarding differ in letter case as well as in name. Their
     * generated toString texts keep that case exactly.
     */
    data object VisitPmaOnboarding:AppEvent()

    // ===== Events the WebEngage and Metrix mappings and the screens send =====
    data object ClickButtonHomeFundsSlider : AppEvent()
    data object ClickButtonHomeFundsList : AppEvent()
    data object ClickButtonHomePmaSlider : AppEvent()
    data object ClickButtonHomePmaList : AppEvent()
    data object ClickButtonHomeVideo : AppEvent()
    data object ClickButtonHomeStartInvestment : AppEvent()
    data object ClickButtonHomeEye : AppEvent()
    data object ClickButtonHomeUpdate : AppEvent()
    /**
     * ClickButtonHomeTrackingOrder and ClickButtonNewHomeTrackingOrder are separate objects. The
     * same is true of the Home and NewHome pairs for Eye and Update.
     */
    data object ClickButtonHomeTrackingOrder : AppEvent()
    data object ClickButtonHomeOrderHistory : AppEvent()
    data object VisitAssets : AppEvent()
    data object ClickButtonInvestVideo : AppEvent()
    data object ClickButtonInvestEye : AppEvent()
    data object ClickButtonInvestFundsDetails : AppEvent()
    /**
     * VisitFundDetail is a single object, so it does not say which fund was opened. Per-fund
     * visits use the separate VisitFund objects.
     */
    data object VisitFundDetail : AppEvent()
    data object VisitFundFirouza : AppEvent()
    data object VisitFundMojFixed : AppEvent()
    data object VisitFundDarya : AppEvent()
    data object VisitFundMojLeverage : AppEvent()
    data object ClickButtonFundVideo : AppEvent()
    data object ClickButtonFundOrders : AppEvent()
    data object ClickButtonFundInfo : AppEvent()
    data object ClickButtonFundCounselling : AppEvent()
    /**
     * ClickButtonReinvest and ClickButtonSubmitReinvest are two events, and so are
     * ClickButtonSellFundSubmit and ClickButtonSubmitSell. Each pair compares unequal.
     */
    data object ClickButtonReinvest : AppEvent()
    data object ClickButtonBuyFund : AppEvent()
    data object ClickButtonSellFund : AppEvent()
    data object ClickButtonFundChangeBroker : AppEvent()
    data object ClickButtonFundFundOnboardingSubmit : AppEvent()
    data object ClickButtonFundFundProfitConfig : AppEvent()
    data object ClickButtonSubmitReinvest : AppEvent()
    data object ClickButtonOrdersDetails : AppEvent()
    data object VisitBuyFund : AppEvent()
    data object ClickButtonBuyFundTerms : AppEvent()
    data object ClickButtonBuyFundSubmit : AppEvent()
    data object ClickButtonBuyFundConfirmOtp : AppEvent()
    data object ClickButtonBuyFundPayment : AppEvent()
    data object ClickButtonBuyFundUploadReceipt : AppEvent()
    data object ClickButtonBuyFundSubmitReceipt : AppEvent()
    data object ClickButtonBuyFundAfterPayment : AppEvent()
    data object ClickButtonSellFundSubmit : AppEvent()
    data object ClickButtonSubmitSell : AppEvent()
    data object ClickButtonSellFundConfirmOtp : AppEvent()
    /**
     * These bank events carry no toString override, unlike the bank click objects at the top of
     * AppEvent. Their printed text therefore follows the name.
     */
    data object VisitBankHome : AppEvent()
    data object ClickButtonBankVideo : AppEvent()
    data object ClickButtonBankSettings : AppEvent()
    data object ClickButtonBankTransferInitialized : AppEvent()
    data object ClickButtonBankTransferVerified : AppEvent()
    data object ClickButtonBankTransferOTPVerified : AppEvent()
    data object ClickButtonBankTransferFinished : AppEvent()
    data object ClickButtonOnboardingPmaAmountSubmitted : AppEvent()
    data object ClickButtonOnboardingPmaStarted : AppEvent()
    data object ClickButtonOnboardingPmaPaymentRequested : AppEvent()
    data object ClickButtonOnboardingPmaRiskAssessmentContinue : AppEvent()
    data object ClickButtonOnboardingPmaContractsSigned : AppEvent()
    data object ClickButtonOnboardingPmaAddressSubmitted : AppEvent()
    data object ClickButtonOnboardingPmaReceiptSubmitted : AppEvent()
    /**
     * VisitAssetBack is distinct from ClickButtonBankHomeAssetBack. One is a visit and the other a
     * click, with different printed texts.
     */
    data object VisitAssetBack : AppEvent()
    data object ClickButtonReferralBanner : AppEvent()
    data object ClickButtonReferralPrize : AppEvent()
    data object ClickButtonReferralShareCode : AppEvent()
    data object ClickButtonReferralCopyCode : AppEvent()
    data object ClickButtonVoucherBanner : AppEvent()
    /**
     * This submit event is separate from ClickButtonAfterVoucherSubmitted near the top. It prints
     * its own name, with no fixed literal.
     */
    data object ClickButtonVoucherSubmitted : AppEvent()
    data object VisitChangeBroker : AppEvent()
    data object ClickButtonSubmitChangeBroker : AppEvent()
    data object ClickButtonTransactionsDetails : AppEvent()
    data object VisitFaq : AppEvent()
    data object ClickButtonFaqSupport : AppEvent()
    data object VisitBankLimitAmountFastInvest : AppEvent()
    data object ClickButtonFundAccountActivation : AppEvent()
    data object VisitBankOnboarding : AppEvent()
    data object ClickButtonBankStart : AppEvent()
    data object ClickButtonBankVerification : AppEvent()
    data object ClickButtonBankSelectCardColor : AppEvent()
    data object ClickButtonBankVideoStarted : AppEvent()
    data object ClickButtonBankVideoSubmitted : AppEvent()
    /**
     * The sign-up click objects are separate from the VisitLogin and VisitSignUp visits declared
     * earlier.
     */
    data object ClickButtonLoginPreLogin : AppEvent()
    data object ClickButtonSignUpNationalCodeSubmit : AppEvent()
    data object ClickButtonSignUpOTPSubmit : AppEvent()
    data object ClickButtonSignUpPasswordSet : AppEvent()
    data object ClickButtonSignUpConfirm : AppEvent()
    data object ClickButtonInvestmentFundList : AppEvent()
    data object ClickButtonInvestmentFundSlider : AppEvent()
    data object ClickButtonInvestmentMarketPrediction : AppEvent()
    data object ClickButtonInvestmentMiddleBanner : AppEvent()
    data object ClickButtonInvestmentPMAList : AppEvent()
    data object ClickButtonInvestmentPmaSlider : AppEvent()
    data object ClickButtonInvestmentPodcast : AppEvent()
    data object ClickButtonInvestmentSolutions : AppEvent()
    data object ClickButtonInvestmentTopBanner : AppEvent()
    data object ClickButtonInvestmentVideo : AppEvent()
    data object ClickButtonRecommendationVideo : AppEvent()
    data object ClickButtonRecommendationHistory : AppEvent()
    data object ClickButtonRecommendationStart : AppEvent()
    data object ClickButtonRecommendationNewRecommendation : AppEvent()
    data object ClickButtonRecommendationHistoryDetails : AppEvent()
    data object ClickButtonRecommendationHistoryTransactions : AppEvent()
    data object ClickButtonRecommendationConfirm : AppEvent()
    data object ClickButtonRecommendationShowResult : AppEvent()
    data object ClickButtonRecommendationRiskAssessmentRepeat : AppEvent()
    data object ClickButtonRecommendationGetSuggestion : AppEvent()
    data object ClickButtonRecommendationInvestment : AppEvent()
    data object ClickButtonRecommendationPayment : AppEvent()
    data object ClickButtonRecommendationViewSuggestion : AppEvent()
    data object ClickButtonRecommendationReturnToSuggestion : AppEvent()
    data object ClickButtonRecommendationViewOrders : AppEvent()
    /**
     * VisitChatbot and ClickButtonNewHomeChatbot are two distinct singletons. A visit and a click
     * on the chatbot never compare equal.
     */
    data object VisitChatbot : AppEvent()
    data object ClickButtonNewHomeProfile : AppEvent()
    data object ClickButtonNewHomeVideo : AppEvent()
    data object ClickButtonNewHomeFund : AppEvent()
    data object ClickButtonNewHomePma : AppEvent()
    data object ClickButtonNewHomeCredit : AppEvent()
    data object ClickButtonNewHomeAllServices : AppEvent()
    /**
     * This is the only object here whose name starts with Onboarding. Its printed text is
     * "OnboardingNewHomeStarted".
     */
    data object OnboardingNewHomeStarted : AppEvent()
    data object ClickButtonNewHomeBanner : AppEvent()
    data object ClickButtonNewHomeMiddleBanner : AppEvent()
    data object ClickButtonNewHomeMission : AppEvent()
    data object ClickButtonNewHomeChatbot : AppEvent()
    data object ClickButtonNewHomeStartInvestment : AppEvent()
    data object ClickButtonNewHomeAssetManagement : AppEvent()
    data object ClickButtonNewHomeWelnovikCardReceive : AppEvent()
    data object ClickButtonNewHomeWelnovikCardDetail : AppEvent()
    data object ClickButtonNewHomeCreditReceive : AppEvent()
    data object ClickButtonNewHomeCreditDetail : AppEvent()
    data object ClickButtonNewHomeTrackingOrder : AppEvent()
    data object ClickButtonNewHomeEye : AppEvent()
    data object ClickButtonNewHomeUpdate : AppEvent()
    /**
     * ClickItemNewHomeService uses a ClickItem prefix rather than ClickButton. Any match on the
     * name's prefix would treat it differently from the surrounding clicks.
     */
    data object ClickItemNewHomeService : AppEvent()
    /**
     * The CF objects are grouped by screen name: Home, Wallet, Stores, StoreDetail, Installments
     * and Promotion. Each is a distinct singleton with no payload, so the tapped item is not
     * carried by the event.
     */
    data object ClickButtonCFHomePurchases : AppEvent()
    data object ClickButtonCFHomeDetailWallet : AppEvent()
    data object ClickButtonCFHomeGetWallet : AppEvent()
    data object ClickButtonCFHomeViewAllWallet : AppEvent()
    data object ClickButtonCFHomeInstallments : AppEvent()
    data object ClickButtonCFHomeStores : AppEvent()
    data object ClickButtonCFHomeBanner : AppEvent()
    data object ClickButtonCFHomeAllCategory : AppEvent()
    data object ClickButtonCFHomeCategoryItem : AppEvent()
    data object ClickButtonCFHomeAllStore : AppEvent()
    data object ClickButtonCFHomeStoreItem : AppEvent()
    data object ClickButtonCFWalletGetWallet : AppEvent()
    data object ClickButtonCFWalletDetailWallet : AppEvent()
    data object ClickButtonCFWalletDetailPurchases : AppEvent()
    data object ClickButtonCFWalletDetailInstallments : AppEvent()
    data object ClickButtonCFWalletDetailPlans : AppEvent()
    data object ClickButtonCFWalletDetailBanner : AppEvent()
    data object ClickButtonCFWalletDetailAllStore : AppEvent()
    data object ClickButtonCFWalletDetailStoreItem : AppEvent()
    data object ClickButtonCFWalletDetailCompleteSettlement : AppEvent()
    data object ClickButtonCFPlanDetails : AppEvent()
    data object ClickButtonCFStoresCategoryItem : AppEvent()
    data object ClickButtonCFStoresBanner : AppEvent()
    data object ClickButtonCFStoresCategoriesCategoryItem : AppEvent()
    data object ClickButtonCFStoreDetailWebsite : AppEvent()
    data object ClickButtonCFStoreDetailBanner : AppEvent()
    data object ClickButtonCFStoreDetailBuyOnline : AppEvent()
    data object ClickButtonCFInstallmentsPayment : AppEvent()
    data object ClickButtonCFPromotionNotifyMe : AppEvent()
    /**
     * ClickButtonSubmitBuy is distinct from ClickButtonBuyFundSubmit, declared earlier; the two
     * compare unequal.
     */
    data object ClickButtonSubmitBuy : AppEvent()
    data object ClickButtonHistorySupport : AppEvent()
    data object ClickButtonHomeOrderHistoryBanner : AppEvent()
    data object VisitFaqCategory : AppEvent()
    /**
     * These bank visits sit apart from VisitBankHome and VisitBankOnboarding, declared earlier.
     * Together they make up the bank visit events.
     */
    data object VisitBankPromotion : AppEvent()
    data object VisitBankStaging : AppEvent()
    data object VisitBankConfirmInformation : AppEvent()
    data object VisitBankSelectCard : AppEvent()
    data object VisitBankVideoVerification : AppEvent()
    data object VisitBankAddress : AppEvent()
    data object VisitBankTransactionList : AppEvent()
    data object VisitBankC2C : AppEvent()
    data object VisitBankMoneyTransfer : AppEvent()
    data object VisitBankLimitAmountModal : AppEvent()
    data object ClickButtonBankStagingStart : AppEvent()
    data object ClickButtonBankStagingContinue : AppEvent()
    /**
     * ClickButtonBankVideoVerificationSubmit differs from ClickButtonBankVideoSubmitted. This
     * object is the last subtype of AppEvent, and adding more after it still affects any
     * exhaustive when over AppEvent.
     */
    data object ClickButtonBankVideoVerificationSubmit : AppEvent()
}
