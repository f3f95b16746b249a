/*
 * Shows a titled horizontal row of cards that snaps a card to the middle after a fling, with a dot
 * indicator beneath it. One list state drives the row, the snap behaviour and the derived index of
 * the card nearest the middle, which the indicator marks as selected. Each card is drawn by its
 * type through BnplCardItem, and a tap calls onClick with that card.
 */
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
import com.welnovik.domain.repository.bnpl.common.model.BnplWalletStatus
import com.welnovik.domain.repository.bnpl.common.model.CardType
import com.welnovik.mobile_ui.bnpl.component.ItemHeader
import com.welnovik.mobile_ui.bnpl.component.wallet.BnplPlanItem
import com.welnovik.mobile_ui.bnpl.component.wallet.BnplWalletItem
import com.welnovik.mobile_ui.bnpl.component.wallet.OtherWallets
import com.welnovik.mobile_ui.common.util.toComposeColor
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

        // Shared by the row, the snap fling and selectedIndex, so all three see the same scroll
        // position.
        val listState = rememberLazyListState()

        // Snapping to the center matches the center-distance rule used for selectedIndex below.
        val snapFlingBehaviour: FlingBehavior = rememberSnapFlingBehavior(
            lazyListState = listState,
            snapPosition = SnapPosition.Center
        )

        // Index of the visible item whose center is closest to the viewport center
        val selectedIndex by remember {
            // derivedStateOf reruns as layoutInfo changes while scrolling, but readers recompose
            // only when the resulting index changes.
            derivedStateOf {
                val layoutInfo = listState.layoutInfo
                // Half the viewport width, e.g. a viewport from 0 to 1000 gives 500.
                val centerPosition =
                    (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset) / 2
                layoutInfo.visibleItemsInfo
                    .minByOrNull { item ->
                        val itemCenter = item.offset + item.size / 2
                        // An item at offset 350 with size 300 has center 500, distance 0, so it
                        // wins over any item further off.
                        abs(itemCenter - centerPosition)
                    }?.index
                    ?: listState.firstVisibleItemIndex
            }
        }

        ItemHeader(
            modifier = Modifier.padding(bottom = 12.dp),
            startText = titleHeader,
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


        // One dot per card; selectedIndex picks the dot of the card nearest the middle.
        Ellipses(
            count = cardList.size,
            selectedIndex = selectedIndex,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 12.dp)
        )
    }
}

/**
 * One card of the row by its type: a wallet, a plan, or the "show all" folder drawn with the
 * colours of the other cards. index is the card's place in cardList.
 */
@Composable
private fun BnplCardItem(
    index: Int,
    item: BnplCard,
    cardList: List<BnplCard>,
    onClick: (BnplCard) -> Unit,
) {
    when (item.type) {
        CardType.WALLET -> BnplWalletItem(
            title = item.title,
            cardColor = item.color.toComposeColor(),
            logoUrl = item.logoUlr,
            credit = item.availableBalance,
            isInactive = item.status == BnplWalletStatus.INACTIVE,
            tags = item.tags,
            onClick = { onClick(item) },
        )

        CardType.PLAN -> BnplPlanItem(
            title = item.title,
            cardColor = item.color.toComposeColor(),
            logoUrl = item.logoUlr,
            credit = item.amount,
            buttonEnabled = item.buttonEnabled,
            onClick = { onClick(item) },
            tags = item.tags,
        )

        CardType.SHOW_ALL -> OtherWallets(
            title = item.title,
            colors = cardList.take(index).map { it.color.toComposeColor() },
            navigateToWalletList = { onClick(item) },
        )
    }
}
