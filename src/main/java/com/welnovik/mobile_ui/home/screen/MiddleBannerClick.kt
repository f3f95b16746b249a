/*
 * Click handler for the middle home banner. It logs a middle-banner click tagged with the banner's
 * title, then navigates by the banner's action details.
 */
package com.welnovik.mobile_ui.home.screen

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.home.model.CardInfoItem
import com.welnovik.mobile_ui.common.util.navigate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

internal class MiddleBannerClick(
    private val sendUserInteractionEvent: (event: AppEvent, properties: ImmutableList<Pair<String, String>>) -> Unit,
    private val navigateToRoute: (route: String) -> Unit,
    private val navigateWithWebView: (route: String, arg: String?) -> Unit,
) : (CardInfoItem) -> Unit {
    override fun invoke(item: CardInfoItem) {
        sendUserInteractionEvent(
            AppEvent.ClickButtonNewHomeMiddleBanner,
            persistentListOf("Object ID" to (item.title ?: ""))
        )
        // Without action details the click is only tracked.
        item.actionDetails?.let { actionDetails ->
            actionDetails.navigate(
                navigateToRoute,
                navigateWithWebView
            )
        }
    }
}
