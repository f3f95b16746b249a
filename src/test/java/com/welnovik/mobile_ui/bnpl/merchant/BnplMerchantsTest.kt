package com.welnovik.mobile_ui.bnpl.merchant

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

    @Test
    fun merchantsListOpensAMerchant() {
        signInToHome()
        click("اعتبار")
        await { has("فروشگاه‌ها") }
        click("فروشگاه‌ها")
        assertEquals("bnpl_merchants", route())
        await { has("ورزشی نمونه") }
        click("ورزشی نمونه")
        assertEquals(
            "00fd4d0c-7c1e-4b2a-9f31-000000000007",
            nav().currentBackStackEntry?.arguments?.getString("merchant_id"),
        )
    }
}
