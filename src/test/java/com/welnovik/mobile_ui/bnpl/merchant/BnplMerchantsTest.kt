/*
 * Opens the merchants list from the BNPL home and waits for its merchants, its category row and a
 * banner that has taken its size. It then opens a merchant and checks the id passed to it.
 */
package com.welnovik.mobile_ui.bnpl.merchant

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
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
class BnplMerchantsTest : AppSession() {

    /**
     * A banner is a clickable node whose parent scrolls horizontally and can scroll to an index,
     * which tells the pager's pages apart from other clickable nodes.
     */
    private val banner = hasClickAction() and hasParent(
        SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange) and hasScrollToIndexAction()
    )

    @Test
    fun merchantsListOpensAMerchant() {
        signInToHome()
        click("اعتبار")
        await { has("فروشگاه‌ها") }
        click("فروشگاه‌ها")
        assertEquals("bnpl_merchants", route())
        await { has("ورزشی المپیا") }
        // Its categories row and its banner, a page of a pager that is as tall as its image once it has come.
        assertTrue(has("دیجیتال"))
        // firstOrNull keeps the wait going while no banner exists yet, instead of failing.
        await { compose.onAllNodes(banner).fetchSemanticsNodes().firstOrNull()?.let { it.size.height > 0 } == true }
        click("ورزشی المپیا")
        assertEquals(
            "00fd4d0c-7c1e-4b2a-9f31-000000000007",
            nav().currentBackStackEntry?.arguments?.getString("merchant_id"),
        )
    }
}
