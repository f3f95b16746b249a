/*
 * Walks through both survey stages: a horizon answer, then two answers about behaviour and risk.
 * It then checks that the result shows the risk level and that asking for a recommendation opens
 * the fund offer under the expected manager id. The offer's information section must repeat the
 * risk and the horizon chosen in the first stage. The same offer opened afresh through its link
 * must show that section once, with the same risk and horizon.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

import android.net.Uri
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
class RecommendationSurveyTest : AppSession() {

    @Test
    fun answeringBothStagesAsksForTheRecommendation() {
        signIn()
        open("RecommendationRoute")
        await { has("بیش از سه سال") }
        // A choice answer enables Confirm; the next stage's survey follows its submission.
        click("بیش از سه سال")
        // Idles so the chosen answer has recomposed before Confirm's enabled ink is read.
        idle()
        assertTrue(inked("Confirm"))
        click("Confirm")
        // An answer from the second stage shows that the first stage was submitted.
        await { has("نگه می‌دارم") }
        click("بیشتر می‌خرم")
        click("کم‌ریسک")
        idle()
        click("Recommendation see survey result")
        await { has("Recommendation get recommendation") }
        assertTrue(has("ریسک‌پذیر", substring = false))
        click("Recommendation get recommendation")
        // The route is matched by prefix because it carries its argument placeholders.
        await { route()?.startsWith("RecommendationFundOffer") == true }
        assertEquals(
            "0023b58e-7c1e-4b2a-9f31-000000000001",
            nav().currentBackStackEntry?.arguments?.getString("recommendation_manager_id"),
        )
        // The offer's "your information" shows the risk this survey gave and the horizon chosen in the first stage.
        await { has(string(R.string.recommendation_your_information_title)) && !has("Recommendation get recommendation") }
        assertTrue(has("ریسک‌پذیر", substring = false))
        assertTrue(has("بیش از سه سال", substring = false))
        // The other horizon option must not show.
        assertFalse(has("یک تا سه سال"))
        // The same offer opened by its link (in place of the one given) reads the same risk and horizon.
        val offerId = "00526a88-7c1e-4b2a-9f31-000000000001"
        // Popping and navigating in one UI-thread block replaces the offer reached through the
        // survey with the one opened by link.
        compose.runOnUiThread {
            nav().popBackStack()
            nav().navigate(Uri.parse("https://app.sample.example/recommendations/offers/$offerId"))
        }
        // Waits for both the new entry's order id and the loaded orders section, so the screen
        // belongs to the linked offer.
        await {
            nav().currentBackStackEntry?.arguments?.getString("recommendation_order_id") == offerId &&
                has("See orders list title")
        }
        // Gives late loads time to finish before the sections are counted.
        idle(1_000)
        // The information section must appear exactly once, not twice.
        assertEquals(1, compose.onAllNodes(hasText(string(R.string.recommendation_your_information_title)), useUnmergedTree = true).fetchSemanticsNodes().size)
        assertTrue(has("ریسک‌پذیر", substring = false))
        assertTrue(has("بیش از سه سال", substring = false))
        assertFalse(has("یک تا سه سال"))
    }
}
