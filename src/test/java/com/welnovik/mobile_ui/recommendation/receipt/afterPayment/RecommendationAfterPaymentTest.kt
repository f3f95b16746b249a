/*
 * Plays the bank's return after a payment by sending the app a receipt link whose query carries
 * the status, trace number, amount, date and time. It checks that the receipt shows a successful
 * payment with its trace number. It then checks that the button to the offers lands on
 * RecommendationHome and leaves no receipt screen on the back stack.
 */
package com.welnovik.mobile_ui.recommendation.receipt.afterPayment

import android.net.Uri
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
class RecommendationAfterPaymentTest : AppSession() {

    @Test
    fun bankReturnShowsThePaymentAndLeadsBackToTheRecommendationHome() {
        signIn()
        // The NavController is driven on the UI thread, as Compose navigation requires.
        compose.runOnUiThread {
            nav().navigate(
                Uri.parse(
                    "https://app.shop.example/recommendations/receipt/?status=SUCCESS&trace_no=556677" +
                        "&amount=3000000&date=1403-02-21&time=10:30"
                )
            )
        }
        // Lets the navigation and the receipt's composition finish before reading the screen.
        settle()
        assertTrue(has(string(R.string.recommendation_success_payment)))
        assertTrue(has("556677"))

        click(string(R.string.recommendation_see_offered_title))
        awaitText(string(R.string.recommendation_home_new_button_text))
        assertEquals("RecommendationHome", route())
        // No back-stack entry may still be the receipt, so Back cannot return to it.
        assertTrue(nav().currentBackStack.value.none { it.destination.route == "RecommendationAfterPayment" })
    }
}
