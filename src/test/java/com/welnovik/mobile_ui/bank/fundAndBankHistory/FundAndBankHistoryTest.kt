/*
 * Opens the history screen for one fund. It checks that both the buy and the sell order sections
 * show, and that a buy amount fits on one line with its currency.
 */
package com.welnovik.mobile_ui.bank.fundAndBankHistory

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FundAndBankHistoryTest : AppSession() {

    // B13: the fund's orders, bought and sold, from the fund order list
    @Test
    fun theFundsOrdersAreListed() {
        signIn()
        // The fundId query argument picks the fund whose orders the screen loads.
        open("fundAndBankHistory?fundId=12180")
        awaitText(compose.activity.getString(R.string.asset_back_done_order_section_buy))
        awaitText(compose.activity.getString(R.string.asset_back_done_order_section_sell))
        // The buy's amount reads on a line beside its title, not a character a line
        assertTrue(fitsOneLine("۳٬۷۰۰٬۰۰۰ Rial"))
    }
}
