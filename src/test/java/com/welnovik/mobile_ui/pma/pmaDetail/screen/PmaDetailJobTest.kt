/*
 * Drives the portfolio detail screen for portfolio PRX-7 and checks that its deposit and
 * transactions buttons each push a route that carries that id. The deposit screen is popped before
 * the second button is clicked.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.screen

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.fund.FundSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** PMA5's way on: the portfolio detail's deposit and transactions buttons open their screens for that portfolio. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PmaDetailJobTest : FundSession() {

    @Test
    fun depositAndTransactionsOpenForThePortfolio() {
        enter()
        open("PmaDetail?pmaId=PRX-7&pmaName=Portfolio")
        click(string(R.string.pma_deposit_title))
        assertEquals("PMA_DEPOSIT_ROUTE?prx={prx}", route())
        // The deposit route names its argument prx rather than pmaId, so the id is read under that
        // key.
        assertEquals("PRX-7", nav().currentBackStackEntry?.arguments?.getString("prx"))
        // The NavController is touched only on the UI thread, and settle() runs before the next
        // click looks for the transactions button.
        compose.runOnUiThread { nav().popBackStack() }
        settle()
        click(string(R.string.transactions))
        assertEquals("PmaTransaction?pmaId={pmaId}", route())
        assertEquals("PRX-7", nav().currentBackStackEntry?.arguments?.getString("pmaId"))
    }
}
