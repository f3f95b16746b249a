/*
 * Robolectric UI tests of browsing BNPL merchants by category, run on a fixed 411x891dp xxhdpi
 * screen with native graphics so layouts measure as on a phone. Each test signs in, reaches a
 * category either by tapping it from the credit tab or through a web link, and checks that the
 * list holds that category's merchants and not another's.
 */
package com.welnovik.mobile_ui.bnpl.merchant.categories

import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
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
class BnplMerchantsByCategoriesTest : AppSession() {

    @Test
    fun categoryListsItsMerchantsOnly() {
        signInToHome()
        click("اعتبار")
        await { has("دیجیتال") }
        click("دیجیتال")
        assertEquals("bnpl_merchant_categories?categoryId={categoryId}", route())
        await { has("کتاب‌فروشی پارسه") }
        assertFalse(has("دیجیتال آوا"))
        // Switching tabs must replace the list, not add to it: the merchant seen in the first
        // category has to disappear once the second one is chosen.
        click("خانه و آشپزخانه")
        await { has("دیجیتال آوا") }
        assertFalse(has("کتاب‌فروشی پارسه"))
    }

    @Test
    fun aCategorysLinkOpensThatCategory() {
        signIn()
        // The link's id query value has to reach the destination as its categoryId argument, which
        // the next assertion reads from the back stack.
        compose.runOnUiThread { nav().navigate(Uri.parse("https://app.merchant.example/bnpl/merchant?id=101")) }
        settle()
        assertEquals("101", nav().currentBackStackEntry?.arguments?.getString("categoryId"))
        await { has("دیجیتال آوا") }
        assertFalse(has("کتاب‌فروشی پارسه"))
    }
}
