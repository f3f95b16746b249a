/*
 * Opens the BNPL announcement screen directly, checks its title, and taps the notify-me button
 * until the confirmation that the user will be told by SMS appears.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BnplAnnouncementTest : AppSession() {

    @Test
    fun notifyMeRegistersForCounselling() {
        signIn()
        open("bnpl_announcement")
        await { has("با خبرم کن") }
        assertTrue(has("خرید اقساطی ولنویک"))
        click("با خبرم کن")
        // The wait ends only once that confirmation text is on screen.
        await { has("از طریق پیامک با خبر می‌شوید.") }
    }
}
