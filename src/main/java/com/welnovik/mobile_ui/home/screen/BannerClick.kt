/*
 * Turns a tapped banner into an analytics event followed by navigation. It is a function object,
 * so it can be passed wherever a (CardInfoItem) -> Unit callback is expected.
 */
package com.welnovik.mobile_ui.home.screen

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.home.model.CardInfoItem
import com.welnovik.mobile_ui.common.util.navigate
import kotlinx.collections.immutable.ImmutableList

internal class BannerClick(
    private val sendUserInteractionEvent: (event: AppEvent, properties: ImmutableList<Pair<String, String>>) -> Unit,
    private val navigateToRoute: (route: String) -> Unit,
    private val navigateWithWebView: (route: String, arg: String?) -> Unit,
) : (CardInfoItem) -> Unit {
    override fun invoke(banner: CardInfoItem) {
        // The event is sent before navigation, even when the banner has no action details.
        sendHomeBannerWebEngageEvent(banner.title, sendUserInteractionEvent)
        // A banner with null action details is tracked but navigates nowhere.
        banner.actionDetails?.let { actionDetails ->
            actionDetails.navigate(
                navigateToRoute,
                navigateWithWebView
            )
        }
    }
}
