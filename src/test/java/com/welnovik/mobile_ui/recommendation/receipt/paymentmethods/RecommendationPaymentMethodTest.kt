/*
 * Opens the fund offers for one recommendation manager, chooses the second offer and follows it to
 * the payment step. It checks that the chosen offer's portfolio id is passed on as the navigation
 * argument and that the chosen gateway opens the backend's static Mellat page.
 */
package com.welnovik.mobile_ui.recommendation.receipt.paymentmethods

import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.performClick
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
class RecommendationPaymentMethodTest : AppSession() {

    @Test
    fun chosenOfferIsPaidThroughTheChosenGateway() {
        signIn()
        open("RecommendationFundOffer?recommendation_manager_id=0023b58e-7c1e-4b2a-9f31-000000000001")
        // Waits until the offers have loaded before picking among them.
        await { has("صندوق آرمان") }
        // The second offer's radio button.
        compose.onAllNodes(isSelectable())[1].performClick()
        click("Investment")
        // The `portfolio_id` argument must be the second offer's id, not the first offer's.
        assertEquals("00526a88-7c1e-4b2a-9f31-000000000002", nav().currentBackStackEntry?.arguments?.getString("portfolio_id"))
        // The payment screen is ready once the amount shows.
        await { has("۳٬۰۰۰٬۰۰۰") }
        click("Payment list psp title suffix درگاه ملت")
        click("Payment")
        // The link opened for payment is built on the backend's own base URL.
        assertEquals("${backend.baseUrl}static/ipg-mellat", openedLink())
    }
}
