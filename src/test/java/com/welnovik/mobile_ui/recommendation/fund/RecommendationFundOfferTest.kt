/*
 * Opens a recommendation offer through its web deep link. It checks that a free offer shows the
 * user's information section rather than the VIP title, and that a label fits on one line. The
 * orders link must pass the offer's tracking code.
 */
package com.welnovik.mobile_ui.recommendation.fund

import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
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
class RecommendationFundOfferTest : AppSession() {

    @Test
    fun orderLinkShowsTheOfferAndItsOrders() {
        signIn()
        compose.runOnUiThread {
            // Navigating by URI makes the NavController match it against the deep links, as an
            // opened link would.
            nav().navigate(Uri.parse("https://app.sample.example/recommendations/offers/00526a88-7c1e-4b2a-9f31-000000000001"))
        }
        // The offer loads after navigation, so the orders link is awaited before anything is
        // checked.
        await { has("See orders list title") }
        assertTrue(has("صندوق سپهر"))
        // A free offer shows its details, not the VIP teaser.
        assertTrue(has(string(R.string.recommendation_your_information_title)))
        assertTrue(fitsOneLine("رشد سرمایه"))
        assertFalse(has(string(R.string.recommendation_vip_welnovik_title)))
        click("See orders list title")
        // The tracking code reaches the orders screen as its serviceTrackingCode argument.
        assertEquals("TRK100231", nav().currentBackStackEntry?.arguments?.getString("serviceTrackingCode"))
    }
}
