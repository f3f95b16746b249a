package com.welnovik.mobile_ui.app

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.onBoarding.profileDetail.screen.navigation.PROFILE_DETAIL_ROUTE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MessagesAndLinksTest : AppSession() {

    /** X3: copying an account number reports it in WelnovikApp's snackbar, and the screen stays. */
    @Test
    fun aMessageShowsAndTheScreenStays() {
        signIn()
        open(PROFILE_DETAIL_ROUTE)
        click("0102-810-1234567")

        assertTrue(has(compose.activity.getString(R.string.general_copy_to_clip_board)))
        assertEquals(PROFILE_DETAIL_ROUTE, route())
    }

    /**
     * X9: a link sent while HOME shows. The system hands it to a new MainActivity, as the manifest's launch mode
     * asks (singleTask would hand it to onNewIntent of the running one, which MainActivity does not take), and that
     * activity's NavHost opens the fund.
     */
    @Test
    fun aLinkArrivingWhileTheAppRunsOpensItsScreen() {
        signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.sample-host.example/funds/1/"))
        val target = compose.activity.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name to ActivityInfo.LAUNCH_MULTIPLE, target.name to target.launchMode)

        Robolectric.buildActivity(MainActivity::class.java, link).setup().use {
            await { has(compose.activity.getString(R.string.fund_info)) }
        }
    }
}
