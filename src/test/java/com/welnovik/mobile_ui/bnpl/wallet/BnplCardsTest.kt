/*
 * Robolectric UI test of the credit tab's cards row and the all-wallets page. It scrolls the row
 * to its show-all card, opens the wallets list, checks that both wallets appear and that the
 * inactive one's Details button text fits one line, then opens a wallet and checks its id reaches
 * the detail destination.
 */
package com.welnovik.mobile_ui.bnpl.wallet

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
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
class BnplCardsTest : AppSession() {

    @Test
    fun showAllListsTheWalletsAndPlansAndOpensOne() {
        signInToHome()
        click("اعتبار")
        await { has("کیف اعتبار ولنویک") }
        // The plans row's last card, the show-all folder.
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("کیف اعتبار ولنویک"))).performScrollToIndex(2)
        click("همه اعتبارها")
        // Opening the show-all card must land on the bnpl_wallets route itself, not on a wallet's
        // detail.
        assertEquals("bnpl_wallets", route())
        await { has("کیف اعتبار فروشگاهی") }
        assertTrue(has("اعتبار با وثیقه صندوق"))
        // The inactive wallet's tag leaves its button room for its text.
        assertTrue(fitsOneLine("Details", 1))
        click("Details")
        assertEquals("00a67766-7c1e-4b2a-9f31-000000000001", nav().currentBackStackEntry?.arguments?.getString("wallet_id"))
    }

    /** How many lines the [index]th text holding [text] takes (a long label squeezes its neighbours onto more). */
}
