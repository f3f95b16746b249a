package com.welnovik.mobile_ui.leaderboard

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.mobile_ui.app.AppSession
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
}
