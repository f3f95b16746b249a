package com.welnovik.core.framwork.eventmanager

// Click-event objects for the banner, account activation, voucher, asset and
// bank screens. Each event is a data object, so equals, hashCode and toString follow its name.
sealed class AppEvent : Event {
    /**
     * The string each toString returns is fixed text, not taken from the object's name. Renaming
     * an object leaves its string unchanged, so update both together; right now every string
     * matches its object's name exactly.
     */
    data object ClickButtonBankNavbar : AppEvent() {
        override fun toString(): String {
            return "ClickButtonBankNavbar"
        }
    }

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
     * Limit-amount events start here. Every string in this class is unique. Two events returning
     * the same text could not be told apart wherever only toString is read, so a new event needs a
     * new string.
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
    /**
     * Asset events start here. Note that the singular "Asset" prefix from
     * ClickButtonAssetPendingOrders onward differs from the plural "Assets". Each string is
     * matched character for character, so keep the spelling as it stands.
     */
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
     * Account activation events are split by the screen the click came from, home or profile. Each
     * screen has its own object and string, so the two are never merged.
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
    data object ClickButtonAfterVoucherSubmitted : AppEvent(){
        override fun toString(): String {
            return "ClickButtonAfterVoucherSubmitted"
        }
    }

}
