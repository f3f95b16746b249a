/*
 * Goes from the home tile through a portfolio's details to its transactions. It checks that buy
 * and sell rows both show and that only this portfolio's trades are listed.
 */
package com.welnovik.mobile_ui.pma.pmaTransaction

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PmaTransactionTest : AppSession() {

    @Test
    fun portfolioTransactionsListBuysAndSells() {
        signInToHome()
        click("سبدگردانی")
        click("Details")
        click("Transactions")
        assertEquals("PmaTransaction?pmaId={pmaId}", route())
        // Exact matching keeps Buy and Sell from passing on longer labels that contain them.
        assertTrue(has("Buy", substring = false))
        assertTrue(has("Sell", substring = false))
        // This portfolio's own trades: its sale of 50 units at 1,530 Rial, not its worth again as the count.
        assertTrue(has("خلیج آبی") && has("۷۶٬۵۰۰ Rial") && !has("روی زرین"))
        // The count is matched exactly, in Persian digits, so a longer number that contains it
        // does not pass.
        assertTrue(has("۵۰", substring = false))
    }
}
