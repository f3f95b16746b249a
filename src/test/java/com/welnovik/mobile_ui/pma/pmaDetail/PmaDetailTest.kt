package com.welnovik.mobile_ui.pma.pmaDetail

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // The assets sheet lists this portfolio's own assets, each with its share of the whole in percent and its worth.
        tap(string(R.string.more_detail))
        awaitText("%24.0")
        assertTrue(has("پتروشیمی خلیج آبی") && has("۴۰۵٬۰۰۰") && has("%16.0"))
    }

    @Test
    fun myOtherPortfolioShowsItsOwnValue() {
        signInToHome()
        click("سبدگردانی")
        click("Details", index = 1)
        // Its 3,000,000 put in and its profit, as the list gives its value.
        awaitText("۳٬۴۷۲٬۵۰۰")
        assertTrue(has("۴۷۲٬۵۰۰"))
        // Its assets sheet lists its own assets, not the first portfolio's.
        tap(string(R.string.more_detail))
        awaitText("%25.92")
        assertTrue(has("معادن روی زرین") && !has("پتروشیمی خلیج آبی"))
    }

    @Test
    fun theChartDrawsTheRefreshedReturnsOnComingBack() {
        signInToHome()
        click("سبدگردانی")
        click("Details")
        awaitText("12.50%")
        val before = chart()
        // The portfolio's returns change while its deposit screen is open; coming back fetches them again.
        @Suppress("UNCHECKED_CAST")
        val detail = backend.data.entry("GET pma/api/v1/portfolio/mwrr/{id}/")!!["body"] as MutableMap<String, Any?>
        detail["pure_money_weighted_return"] = 0.2
        detail["mwrrs"] = listOf(0.3 to 0.01, 0.05 to 0.15, 0.2 to 0.02).mapIndexed { i, (pure, index) ->
            mapOf("date" to "2024-05-1${i}T10:30:00", "impure_money_weighted_return" to pure, "index_return" to index, "pure_money_weighted_return" to pure)
        }
        click(string(R.string.pma_deposit_title))
        compose.runOnUiThread { nav().popBackStack() }
        awaitText("20.00%")
        settle(5_000)
        assertFalse(before.contentEquals(chart()))
    }

    /** The chart's pixels under its legend, as the screen draws them now. */
    private fun chart(): IntArray {
        val legend = compose.onAllNodes(hasText(string(R.string.pma_return), substring = false), useUnmergedTree = true)[0]
        legend.performScrollTo()
        settle()
        val box = legend.fetchSemanticsNode().boundsInWindow
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(bitmap)) }
        val top = box.bottom.toInt()
        val height = minOf(view.height, (box.top + 200 * view.resources.displayMetrics.density).toInt()) - top
        return IntArray(view.width * height).also { bitmap.getPixels(it, 0, view.width, 0, top, view.width, height) }
    }
}
