/*
 * Shows a bank card image that flips when tapped, animating its turn, width and aspect ratio
 * together over 600 ms. One local flag drives all three animated values. The current turn angle
 * picks which of the card's two image links is drawn. When the back is showing, extra rotations
 * keep that face from being drawn in its turned-over orientation.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.card.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.NetworkImage
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.card.BankCard

@Composable
fun CardItem(
    item: BankCard
) {
    // The flag lives only while this composable stays in composition, and the card starts on its
    // front.
    var isFlipped by remember { mutableStateOf(false) }

    val rotation by animateFloatAsState(
        targetValue = if (isFlipped) 180f else 0f,
        animationSpec = tween(600),
        label = "rotation"
    )

    // The size swaps orientation: the front is 303 dp wide at 1.54, about 197 dp tall, and the
    // back is 196.5 dp wide at 0.65, about 302 dp tall.
    val width by animateDpAsState(
        targetValue = if (isFlipped) 196.5.dp else 303.dp,
        animationSpec = tween(600),
        label = "width"
    )

    val aspectRatio by animateFloatAsState(
        targetValue = if (isFlipped) 0.65f else 1.54f,
        animationSpec = tween(600),
        label = "aspectRatio"
    )

    // The back image is shown once the card has turned past its edge
    val isFrontVisible = rotation <= 90f || rotation >= 270f
    // Rotation here only moves between 0 and 180, so at 120 degrees the back link is already
    // chosen.
    val displayedImage = if (isFrontVisible) item.frontLink else item.backLink

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .width(width)
                .aspectRatio(aspectRatio)
                .rotate(if (isFrontVisible) 0f else 180f)
                .graphicsLayer {
                    // These turns apply only past 90 degrees and offset the flip, so the back
                    // image is not left turned over.
                    rotationX = if (isFrontVisible) 0f else 180f
                    rotationY = rotation
                    // Scaling by density keeps the perspective depth the same across screen
                    // densities.
                    cameraDistance = 12f * density
                }
                .clickable { isFlipped = !isFlipped },
            contentAlignment = Alignment.TopStart
        ) {

            // A null link leaves the box empty, but it can still be tapped to flip.
            displayedImage?.let {
                NetworkImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp)),
                    url = it,
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }
}
