/*
 * Goes from the home screen's tile to the portfolio list. It checks that one portfolio's return
 * and one plan's hurdle rate are shown, and that the Details button at index 2 opens the plan
 * route.
 */
package com.welnovik.mobile_ui.pma.pmaList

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
class PmaListTest : AppSession() {

    @Test
    fun homeTileListsMyPortfoliosAndThePlans() {
        signInToHome()
        click("سبدگردانی")
        assertEquals("PmaList", route())
        // My second portfolio's return and the second plan's hurdle rate.
        assertTrue(has("15.75%"))
        // With substring = false only a node whose text is exactly 13.5 passes, so a longer number
        // that contains it does not count.
        assertTrue(has("13.5", substring = false))
        assertTrue(inked(string(R.string.view_pma_list)))
        click("Details", index = 2)
        // The route is compared with its placeholder, not with the filled-in plan id.
        assertEquals("PmaPlan?pmaId={pmaId}", route())
    }
}
