/*
 * Checks the referral page after sign-in. It must show the user's invite code and its label, and
 * the insert-code button drawn with ink. The explanatory message must be laid out wider than tall,
 * and the success counter and steps must appear. Finally the observe action must open the prize
 * route.
 */
package com.welnovik.mobile_ui.onBoarding.referral.page.screen

import androidx.compose.ui.test.hasText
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
class ReferralScreenTest : AppSession() {

    @Test
    fun showsTheUsersCodeTheInvitesAndTheStepsAndOpensThePrizes() {
        signIn()
        open("Referral")
        awaitText("ALI1234")
        awaitText("کد دعوت شما")
        awaitText(string(R.string.referral_screen_insert_referral_code_button_text))
        assertTrue(inked(string(R.string.referral_screen_insert_referral_code_button_text)))
        // Passing true searches the unmerged semantics tree, so the message is found even when its
        // text is merged into a parent node.
        val message = compose.onNode(hasText(string(R.string.referral_screen_insert_referral_code_message)), true)
        // Width greater than height means the message runs across the page rather than being
        // squeezed into a narrow column.
        assertTrue(message.fetchSemanticsNode().size.let { it.width > it.height })
        assertTrue(has("دعوت‌های موفق") && has("کد خود را بفرستید") && has("هر کاربر فقط یک بار می‌تواند کد دعوت وارد کند."))

        tap(string(R.string.observe))
        assertEquals("prize", route())
    }
}
