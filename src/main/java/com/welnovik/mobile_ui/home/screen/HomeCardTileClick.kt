/*
 * Click handler bound at construction to one home card tile. It sends that tile's analytics event,
 * then navigates with the tile's own action details.
 */
package com.welnovik.mobile_ui.home.screen

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.common.model.ActionDetails
import com.welnovik.domain.repository.home.model.HomeCardTilesItem
import com.welnovik.mobile_ui.common.util.navigate
import kotlinx.collections.immutable.ImmutableList

internal class HomeCardTileClick(
    private val item: HomeCardTilesItem,
    private val sendUserInteractionEvent: (event: AppEvent, properties: ImmutableList<Pair<String, String>>) -> Unit,
    private val navigateToRoute: (route: String) -> Unit,
    private val navigateWithWebView: (route: String, arg: String?) -> Unit,
) : (ActionDetails) -> Unit {
    override fun invoke(it: ActionDetails) {
        // The tile's own action details are used, not the clicked argument
        sendHomeCardTileWebEngageEvent(item, sendUserInteractionEvent)
        // Null action details mean the click is only tracked.
        item.actionDetails?.let { actionDetails ->
            actionDetails.navigate(
                navigateToRoute,
                navigateWithWebView
            )
        }
    }
}
