/*
 * Opens plan 101's page and checks its fee, its info cards and its buy button. It checks that an
 * investment horizon label sits on one line, and that both of the plan's pending orders are
 * listed. Clicking the order at index 1 resumes onboarding with that order's onbUuid and its
 * amount as a Long.
 */
package com.welnovik.mobile_ui.pma.pmaPlan

import androidx.compose.ui.test.hasText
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
class PmaPlanTest : AppSession() {

    @Test
    fun planShowsItsPendingOrdersAndOneResumesItsOnboarding() {
        signIn()
        open("PmaPlan?pmaId=101")
        assertTrue(has("Pma fee:"))
        // The info cards show plan 101's own minimum and hurdle rate, the fixed fee its management fee.
        assertTrue(has("3 میلیون") && has("13.5") && has("2% Pma plan fee source"))
        // Plan 101 is named as the plans list names it. The buy button's label reads on its fill, and each investment horizon's label keeps a line's width.
        assertTrue(inked(string(R.string.buy_pma, "صندوق آرمان")))
        // A width greater than the height means the label did not wrap into a narrow, tall block.
        val small = compose.onNode(hasText(string(R.string.investment_horizon_small)), true).fetchSemanticsNode()
        assertTrue(small.size.width > small.size.height)
        // Both the PENDING and the START order are listed.
        assertEquals(2, compose.onAllNodes(hasText("Pma plan pending order status"), true).fetchSemanticsNodes().size)
        // Index 1 is the second of those two labels. Its order carries the id ending in 0002 and
        // the amount 3,000,000.
        click("Pma plan pending order status", index = 1)
        val entry = nav().currentBackStackEntry!!
        assertEquals("PmaOnboarding?dsCode={dsCode}&onbUuid={onbUuid}&amount={amount}", entry.destination.route)
        assertEquals("006be2d1-7c1e-4b2a-9f31-000000000002", entry.arguments?.getString("onbUuid"))
        assertEquals(3_000_000L, entry.arguments?.getLong("amount"))
    }
}
