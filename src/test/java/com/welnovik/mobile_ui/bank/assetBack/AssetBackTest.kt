/*
 * Drives the signed-in app from the bank tab into the fund linked to the bank and on to that
 * fund's full history. Each step checks the route reached and the texts shown, on a fixed 411dp by
 * 891dp xxhdpi screen.
 */
package com.welnovik.mobile_ui.bank.assetBack

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.bank.assetBack.screen.navigation.ASSET_BACK_ROUTE
import com.welnovik.mobile_ui.bank.fundAndBankHistory.screen.navigation.FUND_AND_BANK_HISTORY_ROUTE
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AssetBackTest : AppSession() {

    // B12: from the bank tab, the bank-linked fund's yearly return and its orders, then all of its history
    @Test
    fun theLinkedFundShowsItsReturnAndOrdersAndOpensItsHistory() {
        signIn()
        click("بانک")
        // The entry is found through the fund-info description's string resource, so the test
        // follows that resource's text. Tapping with substring matches it inside a longer label.
        val linkedFund = compose.activity.getString(R.string.bank_tab_fund_info_description)
        awaitText(linkedFund)
        tap(linkedFund, substring = true)
        awaitRoute(ASSET_BACK_ROUTE)
        awaitText("12.5%")
        // The fund's type and return read on a line beside their labels, not a character a line
        assertTrue(fitsOneLine("Fixed income") && fitsOneLine("12.5%"))
        awaitText(compose.activity.getString(R.string.asset_back_done_order_section_buy))

        tap(compose.activity.getString(R.string.bank_tab_card_transaction_list_see_all))
        awaitRoute(FUND_AND_BANK_HISTORY_ROUTE)
    }
}
