package com.welnovik.mobile_ui.onBoarding.referral.page.screen

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.JobSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ReferralScreenTest : JobSession() {

    @Test
    fun showsTheUsersCodeTheInvitesAndTheStepsAndOpensThePrizes() {
        signIn()
        open("Referral")
        waitFor("ALI1234")
        waitFor("کد دعوت شما")
        waitFor(string(R.string.referral_screen_insert_referral_code_button_text))
        assertTrue(has("دعوت‌های موفق") && has("کد خود را بفرستید") && has("هر کاربر فقط یک بار می‌تواند کد دعوت وارد کند."))

        tap(string(R.string.observe))
        assertEquals("prize", route())
    }
}
