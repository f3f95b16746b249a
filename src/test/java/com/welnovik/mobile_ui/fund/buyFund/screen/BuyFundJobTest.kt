/*
 * Runs buys through the fund screens against the backend's data. The first test counts the
 * backend's orders before and after a buy and checks the new one is a BUY for the fund with the
 * typed amount. The second checks that a buy in a fund the user is not onboarded in lands on its
 * activation route with that fund id.
 */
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

    /** F4: the amount, the terms and the OTP (a wrong one first) make one buy order, and the payment shows the amount sent. */
    @Test
    fun buyReachesThePaymentOfTheAmountGiven() {
        @Suppress("UNCHECKED_CAST")
        val orders = (backend.data.entry("GET fund/api/v2/orders/")!!["body"] as Map<String, Any?>)["items"] as List<Map<String, Any?>>
        val before = orders.size
        buyUpToPaymentMethods("4500000", "000000", "123456")
        // The payment screen is expected to show the amount in Persian digits with grouping marks.
        assertTrue(has("۴٬۵۰۰٬۰۰۰"))
        // orders[0] is taken as the new order, so new orders are expected at the front of the
        // list.
        val order = orders[0]
        assertEquals(listOf(before + 1, "BUY", "12180", 4500000.0), listOf(orders.size, order["order_type"], order["ds_code"], order["amount"]))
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
