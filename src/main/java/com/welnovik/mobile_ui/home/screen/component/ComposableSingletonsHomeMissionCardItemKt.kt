/*
 * Holds a composable lambda that places one HomeMissionCardItem in a Column with 16 dp of padding,
 * top arrangement and start alignment. The card gets fixed title and subtitle text, a single
 * sample tile and a see-all callback that does nothing.
 */
package com.welnovik.mobile_ui.home.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.home.model.HomeCardTilesItem

import kotlinx.collections.immutable.persistentListOf

internal object ComposableSingletonsHomeMissionCardItemKt {
  val lambda: @Composable () -> Unit = {
    Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The one tile has id 1, null textBtn, null daysRemaining and showRemainingDays false,
            // which leaves only its icon and title set.
            HomeMissionCardItem(
                title = "ماموریت‌ها",
                subtitle = "فیروزه کارت خود را فعال کنید",
                homeCardTiles = persistentListOf(
                    HomeCardTilesItem(
                        id = 1,
                        textBtn = null,
                        daysRemaining = null,
                        iconBtn = "https://cdn.app.example/public/New%20home/icon-home-prize.svg",
                        title = "۲۰ واحد ساحل",
                        showRemainingDays = false
                    )

                ),
                onSeeAllClicked = {}
            )
        }
        
  }
}
