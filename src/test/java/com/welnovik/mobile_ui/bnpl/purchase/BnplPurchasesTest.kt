package com.welnovik.mobile_ui.bnpl.purchase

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
class BnplPurchasesTest : AppSession() {

    @Test
    fun purchasesFilterByWallet() {
        signInToHome()
        click("اعتبار")
        await { has("خریدهای من") }
        click("خریدهای من")
        await { has("کتاب‌فروشی نمونه") }
        click("کیف اعتبار فروشگاهی")
        await { has("موبایل نمونه") }
        assertFalse(has("کتاب‌فروشی نمونه"))
    }
}
