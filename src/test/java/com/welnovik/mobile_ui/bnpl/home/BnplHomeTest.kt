/*
 * Walks from the home's credit tile into BNPL and checks its plans, categories and offers. An
 * offer's shown price is the discounted one: 1,500,000 less 45,000 is 1,455,000. The test then
 * scrolls the offers row to its end and the page to a merchant, and opens that merchant by id.
 */
package com.welnovik.mobile_ui.bnpl.home

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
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
class BnplHomeTest : AppSession() {

    @Test
    fun homeCreditTileShowsPlansOffersAndMerchantsAndOpensAMerchant() {
        signInToHome()
        // The home's credit tile opens BNPL where the credit tab does.
        click("اعتبار")
        assertEquals("CF", route())
        await { has("اعتبار با وثیقه صندوق") }
        assertTrue(has("دیجیتال"))
        assertTrue(has("هدفون بی‌سیم"))
        // An offer's price to pay is the discounted one, 3% off 1,500,000.
        assertTrue(has("۱٬۴۵۵٬۰۰۰ " + string(R.string.rial)))
        // The offers row swipes to its last offer.
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("هدفون بی‌سیم"))).performScrollToIndex(4)
        awaitText("ساعت هوشمند")
        // The true argument searches the unmerged semantics tree; the first match is scrolled into
        // view so the click lands on a shown node.
        compose.onAllNodes(hasText("اسباب‌بازی شادی"), true)[0].performScrollTo()
        click("اسباب‌بازی شادی")
        // The merchant screen receives the merchant's id as its merchant_id argument.
        assertEquals(
            "00fd4d0c-7c1e-4b2a-9f31-000000000008",
            nav().currentBackStackEntry?.arguments?.getString("merchant_id"),
        )
    }
}
