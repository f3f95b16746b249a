package com.welnovik.mobile_ui.bnpl.home.component

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.Ellipses
import com.welnovik.domain.repository.bnpl.common.model.BnplCard
import com.welnovik.mobile_ui.bnpl.component.ItemHeader
import kotlin.math.abs

@Composable
fun BnplCards(
    titleHeader: String,
    cardList: List<BnplCard>,
    onClick: (BnplCard) -> Unit,
    featureNotImplemented: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val listState = rememberLazyListState()

        // Snapping to the center matches how selectedIndex is chosen, so the card that settles is
        // the one marked selected.
        val snapFlingBehaviour: FlingBehavior = rememberSnapFlingBehavior(
            lazyListState = listState,
            snapPosition = SnapPosition.Center
        )

        // Index of the visible item whose center is closest to the viewport center
        val selectedIndex by remember {
            // derivedStateOf makes readers recompose only when the chosen index changes, not on
            // every scroll frame.
            derivedStateOf {
                val layoutInfo = listState.layoutInfo
                // Example: a 0..1080 viewport gives 540; a card at offset 400 with size 300 has
                // center 550, distance 10.
                val centerPosition =
                    (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset) / 2
                layoutInfo.visibleItemsInfo
                    .minByOrNull { item ->
                        val itemCenter = item.offset + item.size / 2
                        abs(itemCenter - centerPosition)
                    }?.index
                    ?: listState.firstVisibleItemIndex
            }
        }

        ItemHeader(
            modifier = Modifier.padding(bottom = 12.dp),
            title = titleHeader,
        )

        LazyRow(
            state = listState,
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            flingBehavior = snapFlingBehaviour
        ) {
            itemsIndexed(
                items = cardList,
                key = { _, item -> item.id },
                contentType = { _, item -> item.type }
            ) { index, item ->
                BnplCardItem(index, item, cardList, onClick)
            }
        }


        // size is the card count, so selectedIndex stays within 0 until size-1 while cards are
        // shown.
        Ellipses(
            size = cardList.size,
            selectedIndex = selectedIndex,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 12.dp)
        )
    }
}
