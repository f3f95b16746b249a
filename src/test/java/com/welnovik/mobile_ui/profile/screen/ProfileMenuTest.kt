/*
 * Checks the profile tab's menu. Each entry's label is paired with the route it should reach, then
 * scrolled to and tapped in turn, with a pop back after each one; support stays on the profile and
 * starts a dial intent. A second test makes the regulations fetch fail and checks that the retry
 * loads the list.
 */
package com.welnovik.mobile_ui.profile.screen

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.onBoarding.regulation.screen.REGULATIONS_ROUTE
import com.welnovik.mobile_ui.profile.screen.navigation.PROFILE_SCREEN_ROUTE
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** P1: each entry of the profile tab's menu opens its screen; support opens the dialer. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileMenuTest : AppSession() {
    @Test
    fun eachEntryOpensItsScreen() {
        signIn()
        open(PROFILE_SCREEN_ROUTE)
        val screens = listOf(
            R.string.user_info to "ProfileDetail",
            R.string.profile_tab_item_prize to "prize",
            R.string.profile_tab_item_invite_friends to "Referral",
            R.string.profile_tab_item_voucher to "Voucher",
            R.string.requests_history to "History",
            R.string.transactions to "Transactions",
            R.string.frequently_questions to "FaqList",
            R.string.terms_of_service to "RegulationList",
            R.string.support to PROFILE_SCREEN_ROUTE,
        )
        for ((entry, screen) in screens) {
            tap(compose.activity.getString(entry))
            // The label is the failure message, and the route is compared without its query part.
            assertEquals(compose.activity.getString(entry), screen, route()?.substringBefore('?'))
            // Support leaves the route on the profile, so popping there would remove the profile
            // screen itself.
            if (screen != PROFILE_SCREEN_ROUTE) compose.runOnUiThread { nav().popBackStack() }
            settle()
        }
        // Support is the last entry, and its dialer intent is checked once the loop ends.
        assertEquals(Intent.ACTION_DIAL, shadowOf(compose.activity).nextStartedActivity.action)
    }

    @Test
    fun aFailedRegulationListIsFetchedAgainFromItsErrorView() {
        @Suppress("UNCHECKED_CAST")
        val list = backend.data.entry("GET general/api/v1/settings/regulations-setting/") as MutableMap<String, Any?>
        // A 500 status on the backend data entry makes the list fail, so the error view's retry
        // text shows. Removing it before the retry lets the second fetch succeed.
        list["status"] = 500
        signIn()
        open(REGULATIONS_ROUTE)
        awaitText(string(R.string.try_again))
        list.remove("status")
        click(string(R.string.try_again))
        awaitText("حریم خصوصی کاربران")
    }

    /**
     * Entries low in the menu may be off screen, so the first matching node in the unmerged tree
     * is scrolled into view before the click.
     */
    private fun tap(text: String) {
        compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].performScrollTo()
        click(text)
    }
}
