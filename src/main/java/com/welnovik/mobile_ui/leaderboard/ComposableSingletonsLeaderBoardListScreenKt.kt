/*
 * Holds two composable lambdas as stored values so that the leaderboard screen can be shown with
 * fixed sample data. The outer lambda builds a Scaffold and passes the inner lambda as its content
 * slot. Scaffold hands the inner lambda its PaddingValues, which become the screen's padding
 * modifier. The inner lambda feeds LeaderBoardListScreen two DataState.Success values, one for the
 * page settings and one for the ranked rows, plus callbacks that do nothing, so taps and reloads
 * have no effect. Both values are created once, when the object is first accessed, and nothing in
 * it is mutable.
 */
package com.welnovik.mobile_ui.leaderboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnovik.domain.repository.leaderboard.model.InfoItem
import com.welnovik.domain.repository.leaderboard.model.LeaderboardListItem
import com.welnovik.domain.repository.leaderboard.model.LeaderboardSettingItem
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.collections.immutable.persistentListOf

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsLeaderBoardListScreenKt {
    /**
     * Entry lambda that shows a Scaffold whose content is the inner lambda below. It is declared
     * before that property, but it reads the property only when the lambda runs, which is after
     * the object has finished initializing, so the reference is already set at call time.
     * Scaffold's content parameter takes PaddingValues, which is why the inner lambda is typed
     * (PaddingValues) -> Unit.
     */
    internal val `lambda$_1005477688`: @Composable () -> Unit = {
        Scaffold(content = `lambda$2031213657`)
    }

    /**
     * Renders the screen with fixed data, passing Scaffold's padding through Modifier.padding so
     * the content stays within its insets. The settings list holds three items with ids 0, 1 and
     * 2: a header with an image URL and a hex colour string, a banner group with one InfoItem, and
     * the table. The row list has 16 entries: ranks 1 to 15, then 92345, a rank far larger than
     * the others. Titles are null from rank 11 onward, and only the rank-12 row has currentUser =
     * true. The reload callback ignores its two arguments, and every callback is empty.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda$2031213657`: @Composable (PaddingValues) -> Unit = {
        LeaderBoardListScreen(
            modifier = Modifier.padding(it),
            leaderboardSettings = DataState.Success(
                persistentListOf(
                    LeaderboardSettingItem.LeaderboardHeaderItem(0, "https://cdn.rewards.example/public/cover-leader-board.png", "#000c24"),
                    LeaderboardSettingItem.LeaderboardBanners(
                        1,
                        persistentListOf(
                            InfoItem(
                                1,
                                link = "https://cdn.rewards.example/public/new-home-banner-leader-board.png",
                                null,
                            ),
                        ),
                    ),
                    LeaderboardSettingItem.LeaderboardTable(2),
                ),
            ),
            dataList = DataState.Success(
                persistentListOf(
                    LeaderboardListItem(
                        userName = "0912****190",
                        title = "آیفون 17 پرومکس",
                        reward = "189500 واحد ساحل",
                        socialIndex = 1,
                        invitationCount = "389068 دعوت",
                        currentUser = false,
                    ),
                    LeaderboardListItem(
                        userName = "0912****190",
                        title = "آیفون 17",
                        reward = "129500 واحد ساحل",
                        socialIndex = 2,
                        invitationCount = "2456 دعوت",
                        currentUser = false,
                    ),
                    LeaderboardListItem(
                        userName = "0912****190",
                        title = "آیفون 17",
                        reward = "60450 واحد ساحل",
                        socialIndex = 3,
                        invitationCount = "1209 دعوت",
                        currentUser = false,
                    ),
                    LeaderboardListItem(
                        userName = "0912****190",
                        title = "پلی استیشن  5",
                        reward = "33500 واحد ساحل",
                        socialIndex = 4,
                        invitationCount = "1000 دعوت",
                        currentUser = false,
                    ),
                    LeaderboardListItem(
                        userName = "0912****190",
                        title = "اپل واچ 11",
                        reward = "29500 واحد ساحل",
                        socialIndex = 5,
                        invitationCount = "950 دعوت",
                        currentUser = false,
                    ),
                    LeaderboardListItem(
                        userName = "0912****190",
                        title = "10000 واحد",
                        reward = "29500 واحد ساحل",
                        socialIndex = 6,
                        invitationCount = "900 دعوت",
                        currentUser = false,
                    ),
                    LeaderboardListItem(
                        userName = "0912****190",
                        title = "5000 واحد",
                        reward = "29500 واحد ساحل",
                        socialIndex = 7,
                        invitationCount = "650 دعوت",
                        currentUser = false,
                    ),
                    LeaderboardListItem(
                        userName = "0912****190",
                        title = "4000 واحد",
                        reward = "29500 واحد ساحل",
                        socialIndex = 8,
                        invitationCount = "650 دعوت",
                        currentUser = false,
                    ),
                    LeaderboardListItem(
                        userName = "0912****190",
                        title = "3000 واحد",
                        reward = "29500 واحد ساحل",
                        socialIndex = 9,
                        invitationCount = "650 دعوت",
                        currentUser = false,
                    ),
                    LeaderboardListItem(
                        userName = "0912****190",
                        title = "2000 واحد",
                        reward = "29500 واحد ساحل",
                        socialIndex = 10,
                        invitationCount = "650 دعوت",
                        currentUser = false,
                    ),
                    LeaderboardListItem(
                        userName = "0912****190",
                        title = null,
                        reward = "1234 واحد ساحل",
                        socialIndex = 11,
                        invitationCount = "3258 دعوت",
                        currentUser = false,
                    ),
                    LeaderboardListItem(
                        userName = "سارا احمدی",
                        title = null,
                        reward = "1234 واحد ساحل",
                        socialIndex = 12,
                        invitationCount = "3258 دعوت",
                        currentUser = true,
                    ),
                    LeaderboardListItem(
                        userName = "0912****190",
                        title = null,
                        reward = "1234 واحد ساحل",
                        socialIndex = 13,
                        invitationCount = "3258 دعوت",
                        currentUser = false,
                    ),
                    LeaderboardListItem(
                        userName = "0912****190",
                        title = null,
                        reward = "1234 واحد ساحل",
                        socialIndex = 14,
                        invitationCount = "3258 دعوت",
                        currentUser = false,
                    ),
                    LeaderboardListItem(
                        userName = "0912****190",
                        title = null,
                        reward = "1234 واحد ساحل",
                        socialIndex = 15,
                        invitationCount = "3258 دعوت",
                        currentUser = false,
                    ),
                    LeaderboardListItem(
                        userName = "0912****190",
                        title = null,
                        reward = "1234 واحد ساحل",
                        socialIndex = 92345,
                        invitationCount = "3258 دعوت",
                        currentUser = false,
                    ),
                ),
            ),
            onPercentageToReachClick = {},
            onRewardClick = {},
            onNavigationClick = {},
            onReload = { _, _ -> },
            onBackClick = {},
            onBannerClick = {},
        )
    }
}
