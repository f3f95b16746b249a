/*
 * Renders a horizontally scrolling row of home asset cards from a list of per-item load states.
 * Loaded items become cards, loading items show a fixed-size placeholder, and errors show nothing
 * but report their message. HomeAssetsRow walks the states in order and hands each loaded model to
 * EachAssetCardItem, which picks the card composable by model subtype. Every card click sends its
 * model back through the single onClick callback.
 */
package com.welnovik.mobile_ui.home.component

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.edgePaddingForIndex
import com.welnovik.mobile_ui.home.screen.component.cards.WelnovikCardHomeItem
import com.welnovik.mobile_ui.home.screen.component.cards.GetWelnovikCardHomeItem
import com.welnovik.mobile_ui.home.viewModel.model.HomeAssetsUiModel
import kotlinx.collections.immutable.PersistentList

@Composable
fun HomeAssetsRow(
    modifier: Modifier = Modifier,
    items: PersistentList<DataState<HomeAssetsUiModel>>,
    onRefreshUserAssets: () -> Unit,
    onDisplayMessage: (String) -> Unit,
    onClick: (HomeAssetsUiModel) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        items.forEachIndexed { index, state ->
            when (state) {
                is DataState.Success -> {
                    val data = state.data

                    // A null model, or a model that is an empty List, is skipped. Nothing is
                    // emitted for it, so spacedBy adds no gap for it either.
                    val isEmpty = data == null || (data is List<*> && data.isEmpty())
                    if (!isEmpty) {
                        data?.let {
                            // The index counts every entry in items, including Loading and Error
                            // ones, so edge padding follows position in the full list, not among
                            // the rendered cards.
                            EachAssetCardItem(
                                modifier = Modifier.edgePaddingForIndex(index, items.lastIndex),
                                item = it,
                                onRefreshUserAssets = onRefreshUserAssets,
                                onClick = onClick
                            )
                        }
                    }
                }

                DataState.Loading -> {
                    // Placeholders get a fixed 151 by 200 dp size and no edge padding.
                    LoadingItem(
                        modifier = Modifier
                            .width(151.dp)
                            .height(200.dp)
                    )
                }

                is DataState.Error -> {
                    // Keying on the state means the message is sent once while this Error stays in
                    // composition, not on every recomposition. A new, unequal Error state launches
                    // it again.
                    LaunchedEffect(state) {
                        onDisplayMessage(state.errorMessage)
                    }
                }
            }
        }

    }
}

@Composable
private fun EachAssetCardItem(
    modifier: Modifier = Modifier,
    item: HomeAssetsUiModel,
    onRefreshUserAssets: () -> Unit,
    onClick: (HomeAssetsUiModel) -> Unit
) {
    // Each branch passes the whole HomeAssetsUiModel to onClick, so the caller decides the
    // destination by subtype.
    when (item) {
        is HomeAssetsUiModel.UserAssets -> {
            // Refresh goes to the row-level callback, which takes no argument identifying the
            // item.
            UserAssetsItem(
                modifier,
                title = item.title,
                buttonText = item.buttonText,
                credit = item.credit,
                refreshState = item.refreshState,
                refresh = onRefreshUserAssets,
                onNavigate = {
                    onClick(item)
                }
            )
        }

        is HomeAssetsUiModel.HomeBankAssetUiModel -> {

            // Only a Success with null data shows the get-card item. Loading, Error and non-null
            // data go to WelnovikCardHomeItem with the full state.
            if (item.amount is DataState.Success && item.amount.data == null) {
                GetWelnovikCardHomeItem(
                    modifier,
                    name = item.title,
                    onGetCardClicked = {
                        onClick(item)
                    }
                )
            } else {
                WelnovikCardHomeItem(
                    modifier,
                    title = item.title,
                    balance = item.amount,
                    onGoToCardDetails = {
                        onClick(item)
                    }
                )
            }
        }

        is HomeAssetsUiModel.BnplCard -> {
            // One card is emitted per entry in cards, and an empty list emits none. Every card
            // shares the same modifier and the parent's buttonText. Each click reports the whole
            // BnplCard, not the individual entry.
            item.cards.forEach {
                HomeBnplCardItem(
                    modifier,
                    title = it.title,
                    buttonText = item.buttonText,
                    type = it.type,
                    credit = it.totalAvailable,
                    onClick = {
                        onClick(item)
                    }
                )
            }

        }
    }
}
