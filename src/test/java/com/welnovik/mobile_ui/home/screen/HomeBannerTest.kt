/*
 * Signs in to the home screen of the app session and checks the home feed. An image banner and the
 * orders-in-progress card each navigate to their route, the wallet card shows its credit, and the
 * asset card's up-to-date tag passes the inked check.
 */
package com.welnovik.mobile_ui.home.screen

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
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
class HomeBannerTest : AppSession() {

    /** A page of a banner pager: an image with nothing but its click. */
    private val banner = hasClickAction() and hasParent(
        SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange) and hasScrollToIndexAction()
    )

    @Test
    fun anImageBannerOpensWhereItsActionPoints() {
        signInToHome()
        // A banner is as tall as its image, so it can be tapped once the image has come.
        await { compose.onAllNodes(banner).fetchSemanticsNodes().firstOrNull()?.let { it.size.height > 0 } == true }
        // The feed's BANNER_LIST: its first banner is INTERNAL, action_type funds.
        compose.onAllNodes(banner)[0].performClick()
        // The route is compared after waiting, so a mismatch reports the route actually reached.
        awaitRoute("funds")
        assertEquals("funds", route())
    }

    /** H1: the orders-in-progress card opens the orders history, which lists the pending orders it counts. */
    @Test
    fun theOrdersInProgressCardOpensThePendingOrders() {
        signInToHome()
        // The feed is a lazy list: the card is laid out once scrolled to.
        val feed = compose.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        // Scrolling fails while the card's text is not yet in the feed, so await retries it until
        // the feed has loaded that far.
        await { runCatching { feed.performScrollToNode(hasText(string(R.string.follow_fund_requests))) }.isSuccess }
        tap(string(R.string.follow_fund_requests))
        awaitRoute("History")
        // Reaching the History route is not enough: a pending-status label must also appear in the
        // list.
        awaitText(string(R.string.order_status_pending))
    }

    @Test
    fun creditCardsShowTheWalletsCredit() {
        signInToHome()
        // The wallet's available balance, as GET cf/api/v1/wallet/ gives it for the BNPL tab.
        awaitText("کیف اعتبار ولنویک")
        // The exact string, digit glyphs and separators included, must be present, so a different
        // grouping or digit set fails.
        assertTrue(has("۱۲٬۵۰۰٬۰۰۰"))
    }

    @Test
    fun theAssetCardsUpToDateTagCanBeRead() {
        signInToHome()
        awaitText("بروز شده")
        // The text is awaited first, then checked with inked as well as found.
        assertTrue(inked("بروز شده"))
    }
}
