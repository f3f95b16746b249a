/*
 * Drives the leaderboard screen through the app session against the backend's canned data. The
 * first test signs in, opens the weekly board by route, waits for a player row, then opens the
 * guide and waits for its rules heading and prize line. The second makes the list endpoint answer
 * with status 500 and checks the error view. It then clears the failure and retries until the rows
 * appear.
 */
package com.welnovik.mobile_ui.leaderboard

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
class LeaderboardScreenTest : AppSession() {

    @Test
    fun theLeaderboardListsThePlayersAndItsGuideTellsTheRulesAndPrizes() {
        signIn()
        open("leaderboard_root_route?slug=weekly")
        awaitText("علی محمدی")

        click("راهنما و جوایز")
        awaitText("راهنمای مسابقه")
        awaitText("۱۰ میلیون تومان و سکه طلا")
    }

    // The list failing shows the error view; its "try again", readable on its outline, fetches the list again
    @Test
    fun aFailedListIsFetchedAgainFromItsErrorView() {
        @Suppress("UNCHECKED_CAST")
        val list = backend.data.entry("GET prize/api/v1/leaderboard/{slug}/") as MutableMap<String, Any?>
        // The map is the backend's own entry for the list request, so setting status here makes
        // the next fetch of that request fail until the key is removed.
        list["status"] = 500
        signIn()
        open("leaderboard_root_route?slug=weekly")
        awaitText(string(R.string.try_again))
        assertTrue(inked(string(R.string.try_again)))
        // Cleared only after the error view has shown, so the first fetch has already failed and
        // only the retry can succeed.
        list.remove("status")
        click(string(R.string.try_again))
        awaitText("علی محمدی")
    }
}
