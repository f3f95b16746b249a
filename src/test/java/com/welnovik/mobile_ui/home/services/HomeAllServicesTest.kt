/*
 * Signs in, opens the all-services route, checks that the fund tile is listed, and checks that
 * clicking the PMA tile navigates to the PmaList route.
 */
package com.welnovik.mobile_ui.home.services

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** H2: all services lists the stand-in's service tiles, and a tile opens its screen. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeAllServicesTest : AppSession() {
    @Test
    fun aServiceTileOpensItsScreen() {
        signIn()
        // The screen is opened by its route rather than through the home screen.
        open(HOME_ALL_SERVICES_ROUTE)
        // The fund tile is named for what it opens (the fund list).
        assertTrue(has("صندوق‌ها"))
        // The PMA tile of GET general/api/v1/settings/home-services/ (action INTERNAL, action_type PmaList).
        click("سبدگردانی")
        assertEquals("PmaList", route())
    }
}
