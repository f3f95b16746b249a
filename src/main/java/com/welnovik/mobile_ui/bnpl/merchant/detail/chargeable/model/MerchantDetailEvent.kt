package com.welnovik.mobile_ui.bnpl.merchant.detail.chargeable.model

/**
 * Sealed interface representing one-time side effects that should be executed by the UI.
 */
sealed interface MerchantDetailEvent {
    /**
     * url is nullable, so this event can carry no link.
     */
    data class LaunchBrowser(val url: String?) : MerchantDetailEvent
    data class Error(val msg: String) : MerchantDetailEvent
}
