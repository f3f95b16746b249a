/*
 * Handles a tap on a home asset. It first reports the item's own analytics event, if it has one.
 * It then navigates by the item's action details, or falls back to navigateToBnplCardsScreen.
 */
package com.welnovik.mobile_ui.home.screen

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.mobile_ui.common.util.navigate
import com.welnovik.mobile_ui.home.viewModel.model.HomeAssetsUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

internal class HomeAssetsClick(
    private val navigateToRoute: (route: String) -> Unit,
    private val navigateWithWebView: (route: String, arg: String?) -> Unit,
    private val navigateToBnplCardsScreen: () -> Unit,
    private val sendUserInteractionEvent: (event: AppEvent, properties: ImmutableList<Pair<String, String>>) -> Unit,
) : (HomeAssetsUiModel) -> Unit {
    override fun invoke(item: HomeAssetsUiModel) {
        // Items without an appEvent send nothing, and the event carries no properties.
        item.appEvent?.let { appEvent ->
            sendUserInteractionEvent(
                appEvent,
                persistentListOf()
            )
        }
        // Null action details go straight to navigateToBnplCardsScreen.
        when (item.actionDetails) {
            null -> {
                navigateToBnplCardsScreen.invoke()
            }

            else -> {
                val actionDetails = item.actionDetails
                // The let re-checks the value read from item. If navigate yields null, the elvis
                // operator also falls back to navigateToBnplCardsScreen.
                actionDetails?.let { safeDynamicActionDetails ->
                    safeDynamicActionDetails.navigate(
                        navigateToRoute,
                        navigateWithWebView
                    ) ?: navigateToBnplCardsScreen()
                }
            }
        }
    }
}
