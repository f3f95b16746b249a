/*
 * Drives the profile detail screen after sign-in. It checks that the phone number and a bank name
 * appear, then runs the update flow twice: first with a confirmation code the app refuses, waiting
 * for the error text, then with the accepted code, waiting for the success message.
 */
package com.welnovik.mobile_ui.onBoarding.profileDetail.screen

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
class ProfileDetailScreenTest : AppSession() {

    @Test
    fun updatesTheSejamProfileWithTheTextedCode() {
        signIn()
        open("ProfileDetail")
        awaitText("09121234567")
        // The user's bank accounts name their bank.
        assertTrue(has("بانک پارسیان"))

        click(string(R.string.profile_detail_update_sejam_button_text))
        awaitText(string(R.string.confirm_code))
        // This code has five digits, the same length as the accepted one, so length is not what
        // sets the two attempts apart.
        type("00000")
        awaitText("کد تایید اشتباه است.")

        // The second attempt starts again from the update button, so a refused code must leave
        // that button reachable.
        click(string(R.string.profile_detail_update_sejam_button_text))
        awaitText(string(R.string.confirm_code))
        type("12345")
        awaitText("اطلاعات شما از سجام به‌روز شد.")
    }
}
