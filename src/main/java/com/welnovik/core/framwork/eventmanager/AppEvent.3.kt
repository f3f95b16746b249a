package com.welnovik.core.framwork.eventmanager

/**
 * Sealed, so a when over AppEvent with no else branch must list every object here, and adding an
 * event makes such code fail to compile until it is handled. Each data object is a single instance
 * whose toString is its bare name, such as "VisitHome", so renaming one changes that text.
 */
sealed class AppEvent : Event {
    // ===== SIGN-UP =====
    data object VisitLogin : AppEvent()
    data object VisitSignUp : AppEvent()

    // ===== NAVIGATION =====
    data object VisitHome : AppEvent()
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
    data object VisitFunds : AppEvent()
    data object VisitPmas : AppEvent()
    data object VisitPmasEkhtesasi : AppEvent()
    data object VisitPmasTaghsimsood : AppEvent()
    data object VisitPmasKhord : AppEvent()
    data object VisitPmasTala : AppEvent()
    data object VisitPmasAmn : AppEvent()
    data object VisitPmasBibak : AppEvent()
    data object VisitPmasMotmaen : AppEvent()


    data object VisitFundTransactions :  AppEvent()
    data object VisitFundOrders :  AppEvent()

    // ===== FUND =====
    data object VisitFundShakhesi : AppEvent()
    data object VisitFundSahel : AppEvent()
    data object VisitFundMovafaghiat : AppEvent()
    data object VisitFundVc : AppEvent()
    data object VisitFundServat : AppEvent()

    // ===== RECOMMENDATION =====
    data object VisitRecommendation : AppEvent()

    // ===== ADVISOR =====
    data object VisitPMADetail:AppEvent()

    data object VisitPmaOnboarding:AppEvent()
}
