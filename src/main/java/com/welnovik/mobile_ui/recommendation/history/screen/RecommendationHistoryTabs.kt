/*
 * Keeps the selected history tab index in Compose snapshot state, so that composables reading it
 * recompose when it changes. Through rememberSaveable, the index also survives activity
 * recreation.
 */
package com.welnovik.mobile_ui.recommendation.history.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable

class RecommendationHistoryTabs(private val initialTabIndex: Int = 0) {
    /**
     * initialTabIndex only sets the starting value. After that, tabIndex reads and writes this
     * state.
     */
    private val tabIndexState = mutableIntStateOf(initialTabIndex)

    var tabIndex: Int
        get() = tabIndexState.intValue
        set(value) {
            tabIndexState.intValue = value
        }


    companion object {
        // Persists only the selected tab index across recreation.
        private val Saver: Saver<RecommendationHistoryTabs, Any> = listSaver(
            save = { listOf(it.tabIndex) },
            restore = { list ->
                RecommendationHistoryTabs((list.first() as Number).toInt())
            }
        )

        /**
         * When nothing has been saved, this starts at tab 0. Otherwise the Saver rebuilds the
         * holder from the stored index, so a saved 2 gives a holder at tab 2.
         */
        @Composable
        fun rememberRecommendationHistoryTabState(): RecommendationHistoryTabs {
            return rememberSaveable(saver = Saver) {
                RecommendationHistoryTabs()
            }
        }
    }
}
