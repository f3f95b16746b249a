/*
 * Lays out HomeCardTileItem tiles in a WelnovikFlowRow. A row-scoped lambda turns one
 * HomeCardTilesItem into a tile. A second lambda builds a fixed persistent list of four items and
 * passes it to the flow row, with the first lambda as itemContent.
 */
package com.welnovik.mobile_ui.home.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.WelnovikFlowRow
import com.welnovik.domain.repository.home.model.HomeCardTilesItem

import kotlinx.collections.immutable.persistentListOf

object `ComposableSingletons$HomeCardTilesRowKt` {

    /**
     * The RowScope receiver makes Modifier.weight available. With weight 1f on every tile, the
     * tiles in a row split its free width equally, for example a quarter each when four share a
     * row.
     */
    internal val `lambda$_1078636877`: @Composable RowScope.(HomeCardTilesItem) -> Unit = {
        HomeCardTileItem(
            modifier = Modifier.weight(weight = 1f),
            cardItem = it,
            onCardClick = {},
        )
    }

    /**
     * The four items differ only in itemId (1 to 4) and isSelected, which is true just for itemId
     * 2. The itemContent property is read when this object initializes, so it has to be declared
     * above this one.
     */
    internal val `lambda$646072167`: @Composable () -> Unit = {
        WelnovikFlowRow(
            modifier = Modifier.padding(16.dp),
            items = persistentListOf(
                HomeCardTilesItem(
                    null,
                    "https://www.pikpng.com/pngl/m/273-2734490_rookie-order-sample-example-icon-png-white-clipart.png",
                    itemId = 1,
                    title = "صندوق",
                    type = "fund",
                    isSelected = false
                ),
                HomeCardTilesItem(
                    null,
                    "https://www.pikpng.com/pngl/m/273-2734490_rookie-order-sample-example-icon-png-white-clipart.png",
                    itemId = 2,
                    title = "صندوق",
                    type = "fund",
                    isSelected = true
                ),
                HomeCardTilesItem(
                    null,
                    "https://www.pikpng.com/pngl/m/273-2734490_rookie-order-sample-example-icon-png-white-clipart.png",
                    itemId = 3,
                    title = "صندوق",
                    type = "fund",
                    isSelected = false
                ),
                HomeCardTilesItem(
                    null,
                    "https://www.pikpng.com/pngl/m/273-2734490_rookie-order-sample-example-icon-png-white-clipart.png",
                    itemId = 4,
                    title = "صندوق",
                    type = "fund",
                    isSelected = false
                )
            ),
            maxItemRow = 4,
            itemContent =  `lambda$_1078636877`
        )
    }

}
