/*
 * Opens the funds list after signing in and waits for a fund's name. It then checks that the tab
 * labels and the hide balance label each fit on one line. It also checks that the managed total
 * appears in billions with two decimals, and that exactly two items carry the high risk label.
 */
package com.welnovik.mobile_ui.fund.fundList.screen

import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.fund.FundSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** F1: the fund list's tabs and its hidden total read whole. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FundListJobTest : FundSession() {

    @Test
    fun tabsAndTheHiddenTotalReadWhole() {
        enter()
        open("funds")
        // Waiting for a fund name first makes sure the list has loaded before anything is
        // measured.
        awaitText("صندوق ساحل")
        assertTrue(fitsOneLine(string(R.string.fund_list_tab_all)))
        assertTrue(fitsOneLine(string(R.string.fund_list_tab_fixed_income)))
        assertTrue(fitsOneLine(string(R.string.bank_tab_card_info_hide_balance)))
        // Sahel's 1.5 billion Rial under management, as its detail gives it.
        assertTrue(has("1.50 میلیارد"))
        // Both stock funds read high risk.
        assertEquals(2, compose.onAllNodesWithText(string(R.string.risk_type_high)).fetchSemanticsNodes().size)
    }
}
