/*
 * Robolectric UI tests of a wallet's detail page and its full settlement. The first test opens the
 * settle-all gateway link and then follows its effect on the backend across screens: the
 * installments page is empty in both tabs, the settlement card and its sum are gone from the
 * wallet, and another wallet still owes. The second opens the other wallet directly and checks its
 * credit and its own settlement sum.
 */
package com.welnovik.mobile_ui.bnpl.wallet.detail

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
class BnplWalletDetailTest : AppSession() {

    @Test
    fun walletSettlesAllItsInstallmentsThroughTheGateway() {
        signInToHome()
        click("اعتبار")
        await { has("Details") }
        click("Details")
        await { has("تسویه کامل اقساط") }
        assertTrue(has("۱۲٬۵۰۰٬۰۰۰"))
        assertTrue(has("۱۰٬۶۲۰٬۰۰۰"))
        // The credit's expiry and amount under one-line labels (two-line ones cut the values off).
        assertTrue(fitsOneLine(string(R.string.bnpl_credit_details_expiration_date)))
        assertTrue(fitsOneLine(string(R.string.bnpl_credit_details_received_credit)))
        click("تسویه کامل اقساط")
        // The gateway link carries only the wallet id; after it is opened the following checks
        // treat this wallet as settled.
        assertEquals("https://ipg.welnovik.example/saman/?wallet=00a67766-7c1e-4b2a-9f31-000000000001", openedLink())
        // Settled, none of its installments is due, this month or the next.
        open("bnplInstallment?wallet_id=00a67766-7c1e-4b2a-9f31-000000000001")
        awaitText(string(R.string.bnpl_installment_empty_list_title))
        click(string(R.string.bnpl_installment_next_months_tab_title))
        awaitText(string(R.string.bnpl_installment_empty_list_title))
        assertFalse(has("کتاب‌فروشی پارسه"))
        // It asks for nothing more: with a sum of 0 the settlement card is gone.
        open("BnplWalletDetailRoute?wallet_id=00a67766-7c1e-4b2a-9f31-000000000001")
        awaitText("۱۲٬۵۰۰٬۰۰۰")
        // Absence cannot be awaited, so a fixed two-second idle gives the settlement card time to
        // appear before asserting that it does not.
        idle(2_000)
        assertFalse(has("تسویه کامل اقساط"))
        assertFalse(has("۱۰٬۶۲۰٬۰۰۰"))
        // The other wallet's installments stay due.
        open("BnplWalletDetailRoute?wallet_id=00a67766-7c1e-4b2a-9f31-000000000002")
        // The second wallet's sum is awaited before checking its card, so the assertion runs
        // against loaded data rather than an empty screen.
        awaitText("۴٬۰۰۰٬۰۰۰")
        assertTrue(has("تسویه کامل اقساط"))
    }

    @Test
    fun aWalletsDetailIsThatWallets() {
        signIn()
        open("BnplWalletDetailRoute?wallet_id=00a67766-7c1e-4b2a-9f31-000000000002")
        awaitText("کیف اعتبار فروشگاهی")
        // Its credit of 5,000,000, against a settlement sum of 4,000,000 below.
        assertTrue(has("۵٬۰۰۰٬۰۰۰"))
        // Its settlement is its own purchases' unpaid installments.
        assertTrue(has("۴٬۰۰۰٬۰۰۰"))
    }

    /** How many lines the [index]th text holding [text] takes (a long label squeezes its neighbours onto more). */
}
