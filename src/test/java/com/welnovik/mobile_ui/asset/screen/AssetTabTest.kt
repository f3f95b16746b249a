package com.welnovik.mobile_ui.asset.screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Assets tab lists the user's funds; an ETF held at another broker offers the change-broker request. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AssetTabTest : AppSession() {

    @Test
    fun anEtfHeldElsewhereOffersTheChangeBrokerRequest() {
        signIn()
        click("دارایی")
        awaitText("صندوق فیروزا")
        // The list row's warning icon, beside the fund's name (the chart above names it too).
        val row = compose.onAllNodesWithText("صندوق فیروزا", useUnmergedTree = true).onLast().performScrollTo()
        row.onParent().onChildren().filter(hasClickAction()).onFirst().performClick()
        val changeBroker = string(com.welnovik.designsystem.R.string.change_broker)
        // The notice's button, the last of the texts.
        click(changeBroker, compose.onAllNodesWithText(changeBroker).fetchSemanticsNodes().size - 1)
        awaitRoute("ChangeBroker")
    }

    @Test
    fun anInProgressOrderAndAStockReadAsTheyAre() {
        signIn()
        click("دارایی")
        // Firouza's paid buy (the orders asked with status SUCCESS): its type beside the fund's name.
        awaitText(string(R.string.asset_tab_inprogress_orders_order_type_buy))
        assertTrue(has("۴٬۰۰۰٬۰۰۰ " + string(R.string.rial)))
        assertTrue(fitsOneLine(string(R.string.asset_tab_inprogress_orders_order_type_buy)))
        // Foolad: 1,500,000 Rial at 150,000 a share.
        assertTrue(has("فولاد") && has("۱۰ " + string(R.string.unit)))
    }

    @Test
    fun tappingASliceShowsItsKindAndShareInTheRingUntilTappedAgain() {
        signIn()
        click("دارایی")
        val chartTitle = string(R.string.home_user_asset_chart_title)
        awaitText(chartTitle)
        val centre = compose.onAllNodesWithText(chartTitle, useUnmergedTree = true).onFirst()
            .fetchSemanticsNode().boundsInWindow.center
        // Mid-stroke: the tab's chart is 180dp across and its stroke 7.5% of the 411dp width (about 31dp).
        val radius = 75 * compose.activity.resources.displayMetrics.density
        // The texts drawn in the ring's hole.
        fun ringTexts() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().filter { (it.boundsInWindow.center - centre).getDistance() < radius / 2 }
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        fun tapRing() {
            compose.onAllNodes(isRoot()).onFirst().performTouchInput { this.click(centre + Offset(-radius, 0f)) }
            settle()
        }
        tapRing()
        // The asset data's shares: funds 60.02, PMA 21.36, stocks 18.62.
        val shares = mapOf(string(R.string.fund) to "60.02%", string(R.string.pma) to "21.36%", string(R.string.stock) to "18.62%")
        val shown = ringTexts()
        assertTrue(shown.toString(), shown.size == 2 && shares[shown[0]] == shown[1])
        tapRing()
        assertEquals(listOf(chartTitle), ringTexts())
    }
}
