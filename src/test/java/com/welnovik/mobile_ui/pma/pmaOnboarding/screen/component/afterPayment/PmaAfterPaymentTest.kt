/*
 * Drives the receipt deep link that the bank's page opens after a payment, once for a success and
 * once for a failure. On success, the receipt shows the trace number. Its return button then
 * resumes the onboarding route, with onb_id passed as onbUuid and amount passed as a Long. The
 * portfolio page names plan 100 and loads its logo. The failed receipt returns to the other
 * order's steps, whose gateway loads plan 101's logo. Image loads are confirmed through the app's
 * Coil memory cache.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.afterPayment

import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import coil.imageLoader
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
class PmaAfterPaymentTest : AppSession() {

    @Test
    fun bankReturnShowsThePaymentAndResumesTheOnboarding() {
        signIn()
        compose.runOnUiThread {
            nav().navigate(
                Uri.parse(
                    "https://app.example/pma/receipt/?status=SUCCESS&trace_no=778812&amount=5000000" +
                        "&date=1403-02-21&time=10:30&onb_id=006be2d1-7c1e-4b2a-9f31-000000000001"
                )
            )
        }
        settle()
        assertTrue(has("Pma onboarding success payment"))
        assertTrue(has("778812"))
        click("Pma onboarding return to pma page")
        val entry = nav().currentBackStackEntry!!
        // The destination's route is compared with its placeholders, and the actual values are
        // read from the arguments below.
        assertEquals("PmaOnboarding?dsCode={dsCode}&onbUuid={onbUuid}&amount={amount}", entry.destination.route)
        assertEquals("006be2d1-7c1e-4b2a-9f31-000000000001", entry.arguments?.getString("onbUuid"))
        // The query value 5000000 arrives as the Long 5_000_000, so the amount argument is typed
        // as a number, not a string.
        assertEquals(5_000_000L, entry.arguments?.getLong("amount"))
        // The portfolio-created page names plan 100 and its icon loads.
        awaitText("صندوق سپهر")
        // Coil loads the logo while the test goes on, so await polls until the full URL on the
        // session's backend shows up as a cache key.
        await { loaded(backend.baseUrl + "static/logo-1.png") }

        // A failed payment of plan 101's order returns to that plan's steps, named; its gateway step shows its icon.
        compose.runOnUiThread {
            nav().navigate(
                Uri.parse(
                    "https://app.example/pma/receipt/?status=FAILED&trace_no=778813&amount=3000000" +
                        "&date=1403-02-21&time=10:40&onb_id=006be2d1-7c1e-4b2a-9f31-000000000002"
                )
            )
        }
        settle()
        click("Pma onboarding return to pma page")
        awaitText("صندوق آرمان")
        // tickRules runs before the payment click that opens the gateway step.
        tickRules()
        click(string(R.string.pma_onboarding_payment_button))
        await { loaded(backend.baseUrl + "static/logo-2.png") }
    }

    /** Whether the app's image loader holds [url]'s image: only a link that loads gets there. */
    private fun loaded(url: String) = compose.activity.imageLoader.memoryCache?.keys.orEmpty().any { it.key == url }
}
