package com.welnovik.mobile_ui.fund.buyFund.screen

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.fund.FundSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BuyFundJobTest : FundSession() {

    /** F4: the amount, the terms and the OTP make a buy order, and the payment shows the amount sent. */
    @Test
    fun buyReachesThePaymentOfTheAmountGiven() {
        buyUpToPaymentMethods("4500000")
        assertTrue(has("۴٬۵۰۰٬۰۰۰"))
        @Suppress("UNCHECKED_CAST")
        val order = ((backend.data.entry("GET fund/api/v2/orders/")!!["body"] as Map<String, Any?>)["items"] as List<Map<String, Any?>>)[0]
        assertEquals(listOf("BUY", "12180", 4500000.0), listOf(order["order_type"], order["ds_code"], order["amount"]))
    }

    /** X3: a buy in a fund the user isn't onboarded in answers ONB-REQUIRED, which opens that fund's activation. */
    @Test
    fun onboardingRequiredOpensActivation() {
        enter()
        open("BuyFund?fundId=10789")
        type("6000000")
        compose.onNode(isToggleable()).performClick()
        settle()
        click(string(R.string.choose_payment_type))
        awaitRoute("Activation")
        assertEquals("10789", nav().currentBackStackEntry?.arguments?.getString("fundId"))
    }
}
