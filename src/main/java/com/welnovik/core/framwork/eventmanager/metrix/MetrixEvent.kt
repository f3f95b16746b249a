/*
 * Defines a closed set of event values, each a singleton object pairing a hyphenated name with a
 * short slug, and converts the app's own AppEvent values into them. A caller passes an AppEvent to
 * toMetrixEvent and gets back the matching MetrixEvent, or null when the when has no branch for
 * that AppEvent, so the caller can skip it. Several AppEvents collapse onto one MetrixEvent, so
 * the mapping is many-to-one and cannot be reversed. Every value is an immutable object, and no
 * mutable state is shared.
 */
package com.welnovik.core.framwork.eventmanager.metrix

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.Event

/**
 * The private constructor can be called only from inside this class body, so the nested objects
 * below are the whole set of MetrixEvent values. A when over MetrixEvent can therefore be
 * exhaustive without an else branch. The name and slug are read-only and fixed per object.
 */
sealed class MetrixEvent private constructor(
    val name: String,
    val slug: String
) : Event {

    /**
     * Click events. As data objects, equals compares against the single instance, and toString
     * prints the object's own identifier, such as "ClickBannerHome", not the name property
     * "click-banner-home". Code that needs the hyphenated string must read name.
     */
    data object ClickBannerHome : MetrixEvent("click-banner-home", "guvyn")
    /**
     * Shared target. toMetrixEvent sends both AppEvent.ClickButtonFundCounselling and
     * AppEvent.ClickButtonPmaCounselling here, so the two sources cannot be told apart once
     * converted.
     */
    data object ClickButtonCounselling : MetrixEvent("click-button-counselling", "cjejk")
    data object ClickButtonBuy : MetrixEvent("click-button-buy", "gvqgy")
    data object ClickButtonSubmitBuy : MetrixEvent("click-button-submit-buy", "jvoft")
    data object ClickButtonReinvest : MetrixEvent("click-button-reinvest", "hdyih")
    data object ClickButtonSubmitReinvest : MetrixEvent("click-button-submit-reinvest", "jhrwz")
    /**
     * Reached from AppEvent.ClickButtonSellFundSubmit, not from an AppEvent of the same name.
     * ClickButtonSubmitSell below has its own separate source.
     */
    data object ClickButtonSell : MetrixEvent("click-button-sell", "nblse")
    data object ClickButtonSubmitSell : MetrixEvent("click-button-submit-sell", "gxnqn")
    /**
     * Shared target for AppEvent.ClickButtonProfileSupport and AppEvent.ClickButtonHistorySupport.
     */
    data object ClickButtonSupport : MetrixEvent("click-button-support", "hlpaq")
    data object ClickButtonFundInfo : MetrixEvent("click-button-fund-info", "wvdqa")
    data object ClickButtonAccountActivationProfile : MetrixEvent("click-button-account-activation-profile", "fqexw")
    data object ClickButtonAccountActivationHome : MetrixEvent("click-button-account-activation-home", "dzfnz")
    /**
     * Shared target for AppEvent.ClickButtonFundChangeBroker and
     * AppEvent.ClickButtonAssetChangeBroker. ClickButtonSubmitChangeBroker keeps its own single
     * source.
     */
    data object ClickButtonChangeBroker : MetrixEvent("click-button-change-broker", "fghxg")
    data object ClickButtonSubmitChangeBroker : MetrixEvent("click-button-submit-change-broker", "mqqdv")
    data object ClickButtonAssetsHome : MetrixEvent("click-button-assets-home", "wsgza")
    data object ClickButtonAssetsNavbar : MetrixEvent("click-button-assets-navbar", "xmvxz")
    data object ClickButtonHomeOrderHistory : MetrixEvent("click-button-home-order-history", "poqoa")
    data object ClickButtonHomeOrderHistoryBanner : MetrixEvent("click-button-home-order-history-banner", "wbepl")
    data object ClickButtonPrizeOnboarding : MetrixEvent("click-button-prize-onboarding", "gxlqw")
    data object ClickButtonPrizeReferral : MetrixEvent("click-button-prize-referral", "yefgt")
    data object ClickButtonPrizeFirstOrder : MetrixEvent("click-button-prize-firstorder", "idpuv")
    data object ClickButtonPrizeMore50 : MetrixEvent("click-button-prize-more50", "jeyww")

    /**
     * Page-visit events, every name starting with "pagevisit-". The click events above start with
     * "click-", and all of them but ClickBannerHome continue with "button-". Except
     * VisitAccountsSales, each Visit object is reached only from the AppEvent of the same name.
     */
    data object VisitHome : MetrixEvent("pagevisit-home", "mcxni")
    data object VisitFunds : MetrixEvent("pagevisit-funds", "kuiqb")
    data object VisitFundMovafaghiat : MetrixEvent("pagevisit-fund-movafaghiat", "ychlx")
    data object VisitFundSahel : MetrixEvent("pagevisit-fund-sahel", "zbolx")
    data object VisitFundFirouza : MetrixEvent("pagevisit-fund-firouza", "drvmf")
    data object VisitFundMojFixed : MetrixEvent("pagevisit-fund-moj-fixed", "glmgu")
    data object VisitFundShakhesi : MetrixEvent("pagevisit-fund-shakhesi", "dmkma")
    data object VisitFundDarya : MetrixEvent("pagevisit-fund-darya", "rpgma")
    data object VisitFundVc : MetrixEvent("pagevisit-fund-vc", "otlfm")
    data object VisitFundMojLeverage : MetrixEvent("pagevisit-fund-moj-leverage", "ztsql")
    data object VisitFundServat : MetrixEvent("pagevisit-fund-servat", "fdvpz")

    data object VisitAssets : MetrixEvent("pagevisit-assets", "bkwbv")
    data object VisitProfile : MetrixEvent("pagevisit-profile", "edswy")

    data object VisitPmas : MetrixEvent("pagevisit-pmas", "kqzbz")
    data object VisitPmasTaghsimsood : MetrixEvent("pagevisit-pmas-taghsimsood", "ovtlu")
    data object VisitPmasMotmaen : MetrixEvent("pagevisit-pmas-motmaen", "hpeit")
    data object VisitPmasEkhtesasi : MetrixEvent("pagevisit-pmas-ekhtesasi", "zirqa")
    data object VisitPmasKhord : MetrixEvent("pagevisit-pmas-khord", "loqzr")
    data object VisitPmasAmn : MetrixEvent("pagevisit-pmas-amn", "lxccx")
    data object VisitPmasBibak : MetrixEvent("pagevisit-pmas-bibak", "yoorw")
    data object VisitPmasTala : MetrixEvent("pagevisit-pmas-tala", "yfweu")

    data object VisitFundOrders : MetrixEvent("pagevisit-fund-orders", "rpgma")
    data object VisitFundTransactions : MetrixEvent("pagevisit-fund-transactions", "twvza")

    data object VisitPayment : MetrixEvent("pagevisit-payment", "jiljf")
    data object VisitPaymentResult : MetrixEvent("pagevisit-payment-result", "nrnba")

    /**
     * The only Visit object without a same-named source: toMetrixEvent sends
     * AppEvent.VisitWithdrawFund here.
     */
    data object VisitAccountsSales : MetrixEvent("pagevisit-accounts-sales", "zdqrv")

    data object VisitFaq : MetrixEvent("pagevisit-faq", "urrkj")
    data object VisitFaqCategory : MetrixEvent("pagevisit-faq-category", "mscek")

    data object VisitReferral : MetrixEvent("pagevisit-referral", "ddrpe")
    data object VisitPrize : MetrixEvent("pagevisit-prize", "agxhq")

    data object VisitBankPromotion : MetrixEvent("pagevisit-bank-promotion", "jmdpb")
    data object VisitBankHome : MetrixEvent("pagevisit-bank-home", "zuxew")
    data object VisitBankStaging : MetrixEvent("pagevisit-bank-staging", "lkadi")
    data object VisitBankConfirmInformation : MetrixEvent("pagevisit-bank-confirm-information", "haiwu")
    data object VisitBankSelectCard : MetrixEvent("pagevisit-bank-select-card", "hfrru")
    data object VisitBankVideoVerification : MetrixEvent("pagevisit-bank-video-verification", "aetlx")
    data object VisitBankAddress : MetrixEvent("pagevisit-bank-address", "pedki")
    data object VisitBankTransactionList : MetrixEvent("pagevisit-bank-transaction-list", "lhtxf")
    data object VisitBankC2C : MetrixEvent("pagevisit-bank-c2c", "ctrad")
    data object VisitBankMoneyTransfer : MetrixEvent("pagevisit-bank-money-transfer", "puxvm")
    data object VisitBankLimitAmountModal : MetrixEvent("pagevisit-bank-limit-amount-modal", "hysmb")
    data object VisitBankLimitAmountFastInvest : MetrixEvent("pagevisit-bank-limit-amount-fast-invest", "nsbsy")


    /**
     * Bank click events, each reached only from the AppEvent of the identical name. Adding one
     * needs both an object here and a branch in toMetrixEvent. Without the branch, the AppEvent
     * falls through to else and comes back as null.
     */
    data object ClickButtonBankNavbar : MetrixEvent("click-button-bank-navbar", "edntw")
    data object ClickButtonBankHomeRequest : MetrixEvent("click-button-bank-home-request", "hnuxn")
    data object ClickButtonBankHomeEditInformation : MetrixEvent("click-button-bank-home-edit-information", "rvgvh")
    data object ClickButtonBankStagingStart : MetrixEvent("click-button-bank-staging-start", "ssain")
    data object ClickButtonBankStagingContinue : MetrixEvent("click-button-bank-staging-continue", "kghqg")
    data object ClickButtonBankConfirmInformationConfirmation : MetrixEvent("click-button-bank-confirm-information-confirmation", "irimo")
    data object ClickButtonBankSelectCardColor : MetrixEvent("click-button-bank-select-card-color", "kxzvi")
    data object ClickButtonBankVideoVerificationSubmit : MetrixEvent("click-button-bank-video-verification-submit", "dwirn")
    data object ClickButtonBankHomeReceived : MetrixEvent("click-button-bank-home-received", "mwstk")
    data object ClickButtonBankHomeAssetBack : MetrixEvent("click-button-bank-home-asset-back", "hdnjz")
    data object ClickButtonBankHomeC2C : MetrixEvent("click-button-bank-home-c2c", "hhjjt")
    data object ClickButtonBankHomeMoneyTransfer : MetrixEvent("click-button-bank-home-money-transfer", "oqfts")

    data object ClickButtonBankHomeBanner : MetrixEvent("click-button-bank-home-banner", "byfqc")
    data object ClickButtonBankHomeShowMore : MetrixEvent("click-button-bank-home-show-more", "menbn")
    data object ClickButtonBankLimitAmountModalViewFund : MetrixEvent("click-button-bank-limit-amout-modal-view-fund", "stfys")
    data object ClickButtonBankLimitAmountModalFastInvest : MetrixEvent("click-button-bank-limit-amout-modal-fast-invest", "kebzx")
    data object ClickButtonBankLimitAmountFastInvestPayment : MetrixEvent("click-button-bank-limit-amount-fast-invest-payment", "aavfh")

    /**
     * Because the converter is an extension inside the companion, callers need it in scope. They
     * can either import MetrixEvent.Companion.toMetrixEvent or call it within with(MetrixEvent) {
     * ... }.
     */
    companion object {
        // Each branch of the when adds to the method's cyclomatic complexity. The rule of that
        // name is suppressed so this flat lookup can stay in one expression.
        @Suppress("CyclomaticComplexMethod")
        fun AppEvent.toMetrixEvent(): MetrixEvent? = when (this) {
            AppEvent.ClickBannerHome -> ClickBannerHome
            // A comma-joined branch: either counselling AppEvent yields ClickButtonCounselling.
            // For example, AppEvent.ClickButtonPmaCounselling gives name
            // "click-button-counselling".
            AppEvent.ClickButtonFundCounselling,
            AppEvent.ClickButtonPmaCounselling -> ClickButtonCounselling

            // Source and target names differ here and on the sell branch.
            // AppEvent.ClickButtonBuyFund becomes ClickButtonBuy, and
            // AppEvent.ClickButtonSellFundSubmit becomes ClickButtonSell, not
            // ClickButtonSubmitSell.
            AppEvent.ClickButtonBuyFund -> ClickButtonBuy
            AppEvent.ClickButtonSubmitBuy -> ClickButtonSubmitBuy
            AppEvent.ClickButtonReinvest -> ClickButtonReinvest
            AppEvent.ClickButtonSubmitReinvest -> ClickButtonSubmitReinvest
            AppEvent.ClickButtonSellFundSubmit -> ClickButtonSell
            AppEvent.ClickButtonSubmitSell -> ClickButtonSubmitSell
            // Both support clicks, one from the profile source and one from the history source,
            // merge into ClickButtonSupport.
            AppEvent.ClickButtonProfileSupport,
            AppEvent.ClickButtonHistorySupport -> ClickButtonSupport

            AppEvent.ClickButtonFundInfo -> ClickButtonFundInfo
            AppEvent.ClickButtonAccountActivationProfile -> ClickButtonAccountActivationProfile
            AppEvent.ClickButtonAccountActivationHome -> ClickButtonAccountActivationHome
            // Both change-broker clicks merge into ClickButtonChangeBroker, while the submit step
            // maps separately on the next branch.
            AppEvent.ClickButtonFundChangeBroker,
            AppEvent.ClickButtonAssetChangeBroker -> ClickButtonChangeBroker

            AppEvent.ClickButtonSubmitChangeBroker -> ClickButtonSubmitChangeBroker
            AppEvent.ClickButtonAssetsHome -> ClickButtonAssetsHome
            AppEvent.ClickButtonAssetsNavbar -> ClickButtonAssetsNavbar
            AppEvent.ClickButtonHomeOrderHistory -> ClickButtonHomeOrderHistory
            AppEvent.ClickButtonHomeOrderHistoryBanner -> ClickButtonHomeOrderHistoryBanner
            AppEvent.ClickButtonPrizeOnboarding -> ClickButtonPrizeOnboarding
            AppEvent.ClickButtonPrizeReferral -> ClickButtonPrizeReferral
            AppEvent.ClickButtonPrizeFirstOrder -> ClickButtonPrizeFirstOrder
            AppEvent.ClickButtonPrizeMore50 -> ClickButtonPrizeMore50

            // From here through the bank visits, each branch maps an AppEvent to the object of the
            // same identifier. The one exception is the withdraw branch below.
            AppEvent.VisitHome -> VisitHome
            AppEvent.VisitFunds -> VisitFunds
            AppEvent.VisitFundMovafaghiat -> VisitFundMovafaghiat
            AppEvent.VisitFundSahel -> VisitFundSahel
            AppEvent.VisitFundFirouza -> VisitFundFirouza
            AppEvent.VisitFundMojFixed -> VisitFundMojFixed
            AppEvent.VisitFundShakhesi -> VisitFundShakhesi
            AppEvent.VisitFundDarya -> VisitFundDarya
            AppEvent.VisitFundVc -> VisitFundVc
            AppEvent.VisitFundMojLeverage -> VisitFundMojLeverage
            AppEvent.VisitFundServat -> VisitFundServat

            AppEvent.VisitAssets -> VisitAssets
            AppEvent.VisitProfile -> VisitProfile

            AppEvent.VisitPmas -> VisitPmas
            AppEvent.VisitPmasTaghsimsood -> VisitPmasTaghsimsood
            AppEvent.VisitPmasMotmaen -> VisitPmasMotmaen
            AppEvent.VisitPmasEkhtesasi -> VisitPmasEkhtesasi
            AppEvent.VisitPmasKhord -> VisitPmasKhord
            AppEvent.VisitPmasAmn -> VisitPmasAmn
            AppEvent.VisitPmasBibak -> VisitPmasBibak
            AppEvent.VisitPmasTala -> VisitPmasTala

            AppEvent.VisitFundOrders -> VisitFundOrders
            AppEvent.VisitFundTransactions -> VisitFundTransactions

            AppEvent.VisitPayment -> VisitPayment
            AppEvent.VisitPaymentResult -> VisitPaymentResult

            // The renamed case: the AppEvent is named for withdrawing, while the result reports
            // name "pagevisit-accounts-sales".
            AppEvent.VisitWithdrawFund -> VisitAccountsSales

            AppEvent.VisitFaq -> VisitFaq
            AppEvent.VisitFaqCategory -> VisitFaqCategory

            AppEvent.VisitReferral -> VisitReferral
            AppEvent.VisitPrize -> VisitPrize

            // Bank visit branches, one-to-one. VisitBankLimitAmountModal and
            // VisitBankLimitAmountFastInvest are separate values with separate names.
            AppEvent.VisitBankPromotion -> VisitBankPromotion
            AppEvent.VisitBankHome -> VisitBankHome
            AppEvent.VisitBankStaging -> VisitBankStaging
            AppEvent.VisitBankConfirmInformation -> VisitBankConfirmInformation
            AppEvent.VisitBankSelectCard -> VisitBankSelectCard
            AppEvent.VisitBankVideoVerification -> VisitBankVideoVerification
            AppEvent.VisitBankAddress -> VisitBankAddress
            AppEvent.VisitBankTransactionList -> VisitBankTransactionList
            AppEvent.VisitBankC2C -> VisitBankC2C
            AppEvent.VisitBankMoneyTransfer -> VisitBankMoneyTransfer
            AppEvent.VisitBankLimitAmountModal -> VisitBankLimitAmountModal
            AppEvent.VisitBankLimitAmountFastInvest -> VisitBankLimitAmountFastInvest


            // Bank click branches, one-to-one, in the same order as the objects above. The when
            // does not depend on that order, because no two branches test the same AppEvent.
            AppEvent.ClickButtonBankNavbar -> ClickButtonBankNavbar
            AppEvent.ClickButtonBankHomeRequest -> ClickButtonBankHomeRequest
            AppEvent.ClickButtonBankHomeEditInformation -> ClickButtonBankHomeEditInformation
            AppEvent.ClickButtonBankStagingStart -> ClickButtonBankStagingStart
            AppEvent.ClickButtonBankStagingContinue -> ClickButtonBankStagingContinue
            AppEvent.ClickButtonBankConfirmInformationConfirmation -> ClickButtonBankConfirmInformationConfirmation
            AppEvent.ClickButtonBankSelectCardColor -> ClickButtonBankSelectCardColor
            AppEvent.ClickButtonBankVideoVerificationSubmit -> ClickButtonBankVideoVerificationSubmit
            AppEvent.ClickButtonBankHomeReceived -> ClickButtonBankHomeReceived
            AppEvent.ClickButtonBankHomeAssetBack -> ClickButtonBankHomeAssetBack
            AppEvent.ClickButtonBankHomeC2C -> ClickButtonBankHomeC2C
            AppEvent.ClickButtonBankHomeMoneyTransfer -> ClickButtonBankHomeMoneyTransfer

            // Last group of listed branches. Any AppEvent not matched by a branch above, including
            // any new AppEvent given no branch, reaches else and maps to null instead of failing.
            AppEvent.ClickButtonBankHomeBanner -> ClickButtonBankHomeBanner
            AppEvent.ClickButtonBankHomeShowMore -> ClickButtonBankHomeShowMore
            AppEvent.ClickButtonBankLimitAmountModalViewFund -> ClickButtonBankLimitAmountModalViewFund
            AppEvent.ClickButtonBankLimitAmountModalFastInvest -> ClickButtonBankLimitAmountModalFastInvest
            AppEvent.ClickButtonBankLimitAmountFastInvestPayment -> ClickButtonBankLimitAmountFastInvestPayment

            else -> null
        }
    }
}
