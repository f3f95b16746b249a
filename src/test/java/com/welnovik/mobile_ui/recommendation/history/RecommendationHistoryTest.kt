/*
 * Opens the recommendation history and checks that the free tab's label is as tall as All's. It
 * switches to the VIP tab and checks that it lists recommendation 3 but not 1. It then opens 3 and
 * checks that the offer shown is that recommendation's VIP one.
 */
package com.welnovik.mobile_ui.recommendation.history

import androidx.compose.ui.test.hasText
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
class RecommendationHistoryTest : AppSession() {

    @Test
    fun paidTabListsOnlyPaidRecommendationsAndOneOpensItsOffer() {
        signIn()
        open("RecommendationHistory")
        // Exact matching keeps recommendation 1 apart from any title that starts with the same
        // text.
        await { has("سبد پیشنهادی 1", substring = false) }
        // The tabs' labels each keep to one line, as "All" does.
        val all = compose.onNode(hasText("All"), true).fetchSemanticsNode()
        val free = compose.onNode(hasText(string(R.string.recommendation_history_free_title)), true).fetchSemanticsNode()
        // Equal heights mean the free label did not wrap onto a second line.
        assertEquals(all.size.height, free.size.height)
        click(string(R.string.recommendation_history_vip_title))
        // Recommendation 3 is awaited first so that the tab switch has finished before checking
        // that 1 is gone.
        await { has("سبد پیشنهادی 3", substring = false) }
        assertFalse(has("سبد پیشنهادی 1", substring = false))
        click("سبد پیشنهادی 3")
        // The opened offer receives the recommendation's id under recommendation_manager_id.
        assertEquals(
            "0060d57b-7c1e-4b2a-9f31-000000000003",
            nav().currentBackStackEntry?.arguments?.getString("recommendation_manager_id"),
        )
        // The offer is that recommendation's own, and it starts on its VIP offer, not a free one.
        awaitText("سبد پیشنهادی 3")
        assertTrue(has(string(R.string.recommendation_vip_welnovik_title)))
        assertFalse(has(string(R.string.recommendation_your_information_title)))
    }
}
