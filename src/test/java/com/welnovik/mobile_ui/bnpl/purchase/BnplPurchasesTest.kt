/*
 * Robolectric UI test of the purchases list reached from the credit tab. It checks that the
 * shop-kind label stays on one line next to its amount and that choosing a wallet chip narrows the
 * list to that wallet's purchases.
 */
package com.welnovik.mobile_ui.bnpl.purchase

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BnplPurchasesTest : AppSession() {

    @Test
    fun purchasesFilterByWallet() {
        signInToHome()
        click("اعتبار")
        await { has("خریدهای من") }
        click("خریدهای من")
        await { has("کتاب‌فروشی پارسه") }
        // The shop's kind keeps to one line, clear of the amount beside it.
        assertTrue(fitsOneLine(string(R.string.bnpl_merchant_branch_shopping_type_online_title)))
        // Choosing this wallet must both show its own purchase and hide one from another wallet
        // that was listed a moment before.
        click("کیف اعتبار فروشگاهی")
        await { has("موبایل سینا") }
        assertFalse(has("کتاب‌فروشی پارسه"))
    }

    /** How many lines the [index]th text holding [text] takes (a long label squeezes its neighbours onto more). */
}
