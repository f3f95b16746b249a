/*
 * Builds the composable row-item lambda that draws each home card tile with a weighted width and a
 * click handler.
 */
package com.welnovik.mobile_ui.home.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.home.model.HomeCardTilesItem
import com.welnovik.mobile_ui.home.component.HomeCardTileItem
import kotlinx.collections.immutable.ImmutableList

/**
 * Modifier.weight(1f) makes tiles in one Row share width evenly, so three tiles each take a third.
 * The remember call is keyed on the item and all three callbacks. A new HomeCardTileClick is built
 * only when one of them changes, which keeps onClick stable across recompositions.
 */
internal fun homeCardTileItemContent(
    sendUserInteractionEvent: (event: AppEvent, properties: ImmutableList<Pair<String, String>>) -> Unit,
    navigateToRoute: (route: String) -> Unit,
    navigateWithWebView: (route: String, arg: String?) -> Unit,
): @Composable RowScope.(item: HomeCardTilesItem) -> Unit = { item ->
    HomeCardTileItem(
        modifier = Modifier.weight(1f),
        item = item,
        onClick = remember(item, sendUserInteractionEvent, navigateToRoute, navigateWithWebView) { HomeCardTileClick(item = item, sendUserInteractionEvent = sendUserInteractionEvent, navigateToRoute = navigateToRoute, navigateWithWebView = navigateWithWebView) },
    )
}
