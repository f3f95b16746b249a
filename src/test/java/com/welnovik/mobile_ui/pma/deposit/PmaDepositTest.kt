package com.welnovik.mobile_ui.pma.deposit

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PmaDepositTest : AppSession() {

    @Test
    fun depositGoesToPaymentWithTheAmountTyped() {
        signInToHome()
        click("سبدگردانی")
        click("Details")
        click("Pma deposit title")
        type("5000000")
        compose.onAllNodes(isToggleable())[0].performClick()
        click("Pma onboarding continue button")
        await { route() == "PaymentMethod?title={title}&id={id}" }
        assertTrue(has("۵٬۰۰۰٬۰۰۰ Rial"))
    }
}
