/*
 * Runs a wallet's installment flow end to end: it opens the wallet's installments, checks the
 * first one, reads its amount and penalty, and pays, expecting a gateway link that carries its id.
 * It then checks that the paid installment leaves this month's list and that later months come in
 * due-date order. Finally it checks that the wallet's settlement total drops by the paid sum and
 * that the purchase details count two paid installments.
 */
package com.welnovik.mobile_ui.bnpl.installment

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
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
class BnplInstallmentTest : AppSession() {

    @Test
    fun checkedInstallmentOfThisMonthIsPaid() {
        signIn()
        open("BnplWalletDetailRoute?wallet_id=00a67766-7c1e-4b2a-9f31-000000000001")
        await { has("اقساط") }
        click("اقساط")
        await { has("فروشگاه شهر") }
        // The second of three, its amount beside it on one line.
        assertTrue(has("2/3"))
        assertTrue(fitsOneLine("۱٬۰۵۰٬۰۰۰"))
        // The first toggleable node on the list is checked, which selects that installment.
        compose.onAllNodes(isToggleable())[0].performClick()
        // Amount, fee and penalty of the overdue installment.
        awaitText("۱٬۱۷۰٬۰۰۰")
        // Its penalty row reads its amount on one line.
        assertTrue(fitsOneLine("۱۲۰٬۰۰۰"))
        // The total of 1,170,000 is the 1,050,000 amount plus the 120,000 penalty read above.
        click("Payment")
        // openedLink gives the link opened for the payment gateway, which names the paid
        // installment's id.
        assertEquals("https://ipg.welnovik.example/saman/?installments=00fd2d09-7c1e-4b2a-9f31-000000000001", openedLink())
        // Paid, it leaves this month's list and reads as paid among its purchase's installments.
        open("bnplInstallment?wallet_id=00a67766-7c1e-4b2a-9f31-000000000001")
        await { has("دیجیتال آوا") }
        assertFalse(has("فروشگاه شهر"))
        // The next months come in due-date order: دی before بهمن.
        click(string(R.string.bnpl_installment_next_months_tab_title))
        // substring = false matches the month name only as a whole text, so longer labels that
        // contain it do not count.
        await { has("بهمن", substring = false) }
        assertTrue(top("دی") < top("بهمن"))
        // Settling the wallet now asks for its unpaid installments only: 10,620,000 less the 1,170,000 paid.
        open("BnplWalletDetailRoute?wallet_id=00a67766-7c1e-4b2a-9f31-000000000001")
        awaitText("۹٬۴۵۰٬۰۰۰")
        open("bnpl_purchase_details?purchase_id=00b31202-7c1e-4b2a-9f31-000000000001&purchase_date=2024-05-11T10:30:00+03:30")
        await { has("قسط دوم") }
        // Exactly two nodes read as paid, searched in the unmerged tree.
        assertEquals(2, compose.onAllNodes(hasText(string(R.string.bnpl_installment_progress_paid)), true).fetchSemanticsNodes().size)
    }

    /** Where the month header reading exactly [month] starts on screen. */
    private fun top(month: String) =
        compose.onAllNodes(hasText(month, substring = false), true)[0].fetchSemanticsNode().boundsInWindow.top
}
