/*
 * Shows a full-width header image with a stack of card images laid over its top, and the front
 * card moves to the back on a timer. BankTabHeader places StackedImages over the header inside a
 * Box, 30dp from the top. StackedImages keeps the card order in a snapshot list, and a launched
 * loop rotates that list through reorderCards. Each card then animates its depth, vertical offset
 * and scale toward values taken from its new position.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.welnovik.designSystem.NetworkImage

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay

@Composable
fun BankTabHeader(headerImage: String, cardImages: ImmutableList<String>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(contentAlignment = Alignment.TopCenter) {
            NetworkImage(
                modifier = Modifier.fillMaxWidth(),
                url = headerImage,
                contentScale = ContentScale.FillWidth,
            )
            StackedImages(cardImages, Modifier.padding(top = 30.dp))
        }
    }
}

@Composable
fun StackedImages(
    cardImages: ImmutableList<String>,
    modifier: Modifier,
) {
    // With no remember key, the list is copied from cardImages on first composition only, so a
    // later cardImages value does not change the cards shown.
    val imageOrder = remember { mutableStateListOf(*cardImages.toTypedArray()) }

    // Moves the front card to the back right away and then every 5 seconds
    LaunchedEffect(Unit) {
        // The loop ends only when the effect leaves composition, which cancels it while it waits
        // in delay.
        while (true) {
            reorderCards(imageOrder)
            delay(5000)
        }
    }

    Box(
        modifier = modifier
            .width(228.dp)
            .heightIn(min = 205.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Keying by URL ties each card's animation state to its image, so after a rotation every
        // card animates from its old position instead of jumping.
        imageOrder.forEachIndexed { index, imageUrl -> key(imageUrl) {
            val zIndex by animateFloatAsState(
                targetValue = (imageOrder.size - index).toFloat(),
                animationSpec = tween(durationMillis = 600),
                label = ""
            )
            val offsetY by animateFloatAsState(
                targetValue = index * -40f,
                animationSpec = tween(durationMillis = 600),
                label = ""
            )
            val scale by animateFloatAsState(
                targetValue = if (index == 0) 1f else 1f - (index * 0.1f),
                animationSpec = tween(durationMillis = 600),
                label = ""
            )

            NetworkImage(
                modifier = Modifier
                    .width(228.dp)
                    .aspectRatio(1.54f)
                    .offset(y = offsetY.dp)
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                    }
                    .zIndex(zIndex),
                url = imageUrl
            )
        } }
    }
}

private fun reorderCards(imageOrder: SnapshotStateList<String>) {
    // removeAt(0) would throw on an empty list, so this guard keeps an empty cardImages from
    // crashing the loop.
    if (imageOrder.isEmpty()) return
    // Rotates left by one, so [A, B, C] becomes [B, C, A], and each change to the snapshot list
    // triggers recomposition.
    val firstImage = imageOrder.removeAt(0)
    imageOrder.add(firstImage)
}
