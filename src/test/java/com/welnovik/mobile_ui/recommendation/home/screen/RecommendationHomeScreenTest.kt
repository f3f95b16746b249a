/*
 * Opens the recommendation home and waits for its intro and its new-recommendation button. It
 * checks that the latest recommendation's amount sits on one line. Two later sections are scrolled
 * to and must exist.
 */
package com.welnovik.mobile_ui.recommendation.home.screen

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RecommendationHomeScreenTest : AppSession() {

    @Test
    fun theRoboAdviceHomeShowsItsSectionsAndTheLatestRecommendation() {
        signIn()
        open("RecommendationHome")
        // The intro is matched as a substring because its text continues past this part.
        awaitText("مشاور هوشمند با چند پرسش", substring = true)
        awaitText(string(R.string.recommendation_home_new_button_text))
        assertTrue(inked(string(R.string.recommendation_home_new_button_text)))
        // The latest recommendation's amount reads on one line beside its title.
        val amount = compose.onNode(hasText("۱٬۵۰۰٬۰۰۰", substring = true), true).fetchSemanticsNode()
        assertTrue(amount.size.width > amount.size.height)
        for (text in listOf("به پرسش‌نامه ریسک پاسخ دهید", "مسئولیت تصمیم سرمایه‌گذاری با شماست.")) {
            // The single scrollable container is scrolled to each text, which brings lower
            // sections into view before has looks for them.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
            assertTrue(has(text))
        }
    }
}
