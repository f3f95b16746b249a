/*
 * Signs in, opens the investment tab from the home screen, and checks its fund, portfolio and poll
 * sections and that two card labels fit on one line. It also checks that voting in a poll shows
 * the vote total and percentage.
 */
package com.welnovik.mobile_ui.invest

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
class InvestScreenTest : AppSession() {

    private fun openInvestmentTab() {
        signIn()
        click("سرمایه‌گذاری")
        // This poll question is awaited as the sign that the tab's content has loaded.
        awaitText("شاخص کل بورس امروز رشد می‌کند یا افت؟")
    }

    @Test
    fun theInvestmentTabShowsFundsPortfoliosSolutionsAndTodaysPolls() {
        openInvestmentTab()
        assertTrue(inked(string(R.string.invest_title)))
        assertTrue(has(string(R.string.invest_funds_header_end)))
        assertTrue(has(string(R.string.invest_pma_header_end)))
        // The plans' row is headed by what it lists.
        assertTrue(has("سبدگردانی"))
        // A card's interval (a fund's) and description (a plan's) leave room for the return beside them.
        assertTrue(fitsOneLine(string(R.string.invest_funds_interval_yearly)))
        assertTrue(fitsOneLine("13.5٪"))
        assertTrue(has("قیمت طلا امروز بالا می‌رود یا پایین؟"))
    }

    @Test
    fun aVoteShowsThePollsResult() {
        openInvestmentTab()
        tap("رشد می‌کند")
        // The expected texts are built from the same string resources with 241 and 63 filled in,
        // so only the numbers are checked, not the wording.
        awaitText(string(R.string.invest_forecasting_total_vote_count, "241"))
        assertTrue(has(string(R.string.invest_forecasting_vote_percentage, "63")))
    }
}
