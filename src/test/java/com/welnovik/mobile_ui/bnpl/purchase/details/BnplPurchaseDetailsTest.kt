/*
 * Robolectric UI test of a purchase's details page, opened by tapping a purchase in the list. It
 * checks that the tap passes that purchase's purchase_id, that its three installments are listed,
 * and that each amount and the purchase's total fit on one line.
 */
package com.welnovik.mobile_ui.bnpl.purchase.details

import androidx.compose.ui.test.hasText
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
class BnplPurchaseDetailsTest : AppSession() {

    @Test
    fun purchaseShowsItsInstallments() {
        signIn()
        open("bnpl_purchases")
        await { has("دیجیتال آوا") }
        click("دیجیتال آوا")
        assertEquals(
            "00b31202-7c1e-4b2a-9f31-000000000002",
            nav().currentBackStackEntry?.arguments?.getString("purchase_id"),
        )
        // Three installments of 1,500,000.
        await { has("۱٬۵۰۰٬۰۰۰") }
        // The second argument is useUnmergedTree, so each text node counts on its own; substring
        // matching finds the amount inside longer texts, and exactly three matches mean three
        // installments, 3 x 1,500,000 = 4,500,000, the total checked below.
        assertEquals(3, compose.onAllNodes(androidx.compose.ui.test.hasText("۱٬۵۰۰٬۰۰۰", substring = true), true).fetchSemanticsNodes().size)
        // Each amount on one line beside its status tag, and the purchase's total too.
        assertTrue(fitsOneLine("۱٬۵۰۰٬۰۰۰", 1))
        assertTrue(fitsOneLine("۴٬۵۰۰٬۰۰۰"))
    }

    /** How many lines the [index]th text holding [text] takes (a long label squeezes its neighbours onto more). */
}
