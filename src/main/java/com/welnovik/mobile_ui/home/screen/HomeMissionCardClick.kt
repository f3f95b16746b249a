/*
 * Click handler for the home mission card. It always records the mission click event with no
 * properties, then navigates by the card's action details if they are present.
 */
package com.welnovik.mobile_ui.home.screen

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.home.model.HomeV2Item
import com.welnovik.mobile_ui.common.util.navigate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

internal class HomeMissionCardClick(
    private val sendUserInteractionEvent: (event: AppEvent, properties: ImmutableList<Pair<String, String>>) -> Unit,
    private val homeItem: HomeV2Item,
    private val navigateToRoute: (route: String) -> Unit,
    private val navigateWithWebView: (route: String, arg: String?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        sendUserInteractionEvent(AppEvent.ClickButtonNewHomeMission, persistentListOf())
        // The cast requires homeItem to be a HomeV2Item.HomeMissionCard. Any other subtype throws
        // ClassCastException after the event above has already been sent.
        val actionDetails = (homeItem as HomeV2Item.HomeMissionCard).actionDetails
        actionDetails?.let { it.navigate(navigateToRoute, navigateWithWebView) }
    }
}
