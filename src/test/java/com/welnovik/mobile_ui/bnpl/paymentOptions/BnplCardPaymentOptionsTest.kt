/*
 * Robolectric UI test of a wallet's payment-plans screen, reached from the wallet detail page
 * opened by route. It checks that the wallet_id is carried over to the plans destination and that
 * a plan is listed with its fee tag and a separate tag holding its installment count.
 */
package com.welnovik.mobile_ui.bnpl.paymentOptions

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
class BnplCardPaymentOptionsTest : AppSession() {

    @Test
    fun walletListsItsPaymentPlans() {
        signIn()
        open("BnplWalletDetailRoute?wallet_id=00a67766-7c1e-4b2a-9f31-000000000001")
        await { has("طرح‌های پرداخت") }
        click("طرح‌های پرداخت")
        assertEquals("00a67766-7c1e-4b2a-9f31-000000000001", nav().currentBackStackEntry?.arguments?.getString("wallet_id"))
        await { has("Bnpl plans options page hint") }
        assertTrue(has("پرداخت دوماهه"))
        // Its tags read, and the number of installments is on its own tag.
        assertTrue(has("بدون کارمزد"))
        // The formatted string must contain the count itself, otherwise the next check could pass
        // while the tag shows no number at all.
        assertTrue(string(R.string.bnpl_plans_options_default_tag_text, 2).contains("2"))
        assertTrue(has(string(R.string.bnpl_plans_options_default_tag_text, 2)))
    }
}
