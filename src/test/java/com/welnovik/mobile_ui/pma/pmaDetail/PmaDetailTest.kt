/*
 * Opens each of two portfolios from the portfolio list and checks its detail screen. Returns and
 * shares must read as percents and amounts in Persian digits with separators. The total must equal
 * the money put in plus its profit. Each assets sheet must list only that portfolio's own assets,
 * with their percent shares and worth.
 */
package com.welnovik.mobile_ui.pma.pmaDetail

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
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
class PmaDetailTest : AppSession() {

    @Test
    fun myPortfolioShowsItsReturnsStatusAndComposition() {
        signInToHome()
        click("سبدگردانی")
        click("Details")
        // The route is the declared pattern with its placeholders, not the filled-in portfolio id
        // and name.
        assertEquals("PmaDetail?pmaId={pmaId}&pmaName={pmaName}", route())
        // Returns and shares arrive as fractions and read as percents.
        assertTrue(has("12.50%"))
        assertTrue(has("8.40%"))
        assertTrue(has("60%", substring = false))
        // Each share is named in words.
        assertTrue(has("سهام", substring = false))
        assertTrue(has("۱۸۷٬۵۰۰"))
        // The total is the money put in (1,500,000) and its profit; both of the bar's buttons read.
        assertTrue(has("۱٬۶۸۷٬۵۰۰"))
        assertTrue(inked(string(R.string.transactions)) && inked(string(R.string.pma_deposit_title)))
        // The assets sheet lists this portfolio's own assets, each with its share of the whole in percent and its worth.
        tap(string(R.string.more_detail))
        awaitText("%24.0")
        assertTrue(has("پتروشیمی خلیج آبی") && has("۴۰۵٬۰۰۰") && has("%16.0"))
    }

    @Test
    fun myOtherPortfolioShowsItsOwnValue() {
        signInToHome()
        click("سبدگردانی")
        // index = 1 selects the second portfolio's Details button.
        click("Details", index = 1)
        // Its 3,000,000 put in and its profit, as the list gives its value.
        awaitText("۳٬۴۷۲٬۵۰۰")
        assertTrue(has("۴۷۲٬۵۰۰"))
        // Its assets sheet lists its own assets, not the first portfolio's.
        tap(string(R.string.more_detail))
        awaitText("%25.92")
        assertTrue(has("معادن روی زرین") && !has("پتروشیمی خلیج آبی"))
    }
}
