/*
 * Fixed set of home item kinds, each a singleton object with a string name that code can match on
 * or compare.
 */
package com.welnovik.domain.repository.home.model

sealed class HomeItemType(val name: String) {
    data object Asset : HomeItemType(name = "ASSET")
    data object Fund : HomeItemType(name = "FUND")
    data object BannerList : HomeItemType(name = "BANNER_LIST")
    data object CardList : HomeItemType(name = "CARD_LIST")
    data object Banner : HomeItemType(name = "BANNER")
    data object Video : HomeItemType(name = "VIDEO")
    data object Portfolio : HomeItemType(name = "PORTFOLIO")
    data object AccountActivation : HomeItemType(name = "ACCOUNT_ACTIVATION")
    /**
     * The name string here differs from the object name, so string lookups must use this value.
     */
    data object PendingOrders : HomeItemType(name = "INQUIRY_FUND_ORDERS")
}
