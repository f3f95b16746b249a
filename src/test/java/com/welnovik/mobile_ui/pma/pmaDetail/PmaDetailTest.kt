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
        // The assets sheet gives each asset's share of the whole in percent.
        tap(string(R.string.more_detail))
        awaitText("%33.33")
        assertTrue(has("%66.67"))
    }

    @Test
    fun myOtherPortfolioShowsItsOwnValue() {
        signInToHome()
        click("سبدگردانی")
        click("Details", index = 1)
        // Its 3,000,000 put in and its profit, as the list gives its value.
        awaitText("۳٬۴۷۲٬۵۰۰")
        assertTrue(has("۴۷۲٬۵۰۰"))
    }
}
