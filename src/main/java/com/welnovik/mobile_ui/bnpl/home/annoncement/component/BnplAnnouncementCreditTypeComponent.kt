/*
 * Shows a rotating set of credit-type entries in a 185 dp area: the selected entry fills a shaped
 * highlight card with its active icon, title, description and tags, and each other entry that has
 * a default icon appears as a small tappable card. The public composable keeps the selected index
 * in saveable state, steps it backwards every five seconds, and passes it through AnimatedContent
 * to the private layout composable. Tapping a small card selects that entry and bumps a counter
 * that restarts the timer. Two helper functions map an index to an alignment for the icons and
 * small cards, and to the outline of the highlight card.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.helper.noRippleClickable
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.gray2
import com.welnovik.designSystem.ui.theme.gray_13
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementCreditTypeEntry
import com.welnovik.mobile_ui.bnpl.home.annoncement.component.shape.LyingLShape
import com.welnovik.mobile_ui.bnpl.home.annoncement.component.shape.TShape
import com.welnovik.mobile_ui.common.util.toComposeColor
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Shared by the small cards and the highlight card so both use the same fill colour.
 */
private val backgroundColor = gray_13

@Composable
fun BnplAnnouncementCreditTypeComponent(
    items: List<BnplAnnouncementCreditTypeEntry>,
    modifier: Modifier = Modifier
) {
    // Returning before any state is created means lastIndex is at least 0 below. With one item the
    // start index is minOf(2, 0) = 0, and with two items it is 1.
    if (items.isEmpty()) return
    //Use Default = 2, or the last index when there are fewer items
    var selectedIndex by rememberSaveable { mutableIntStateOf(minOf(2, items.lastIndex)) }
    // Not a time value. It is a counter used only as the key of the effect below, so each tap
    // changes it and restarts the countdown.
    var resetTimer by rememberSaveable { mutableIntStateOf(0) }
    // A change of key cancels the running loop and starts a new one. A manual pick therefore stays
    // on screen for a full 5000 ms before the automatic step resumes.
    LaunchedEffect(resetTimer) {
        while (isActive) {
            delay(5000)
            // Starting from the default 2 with three items this gives 2 → 1 → 0 → 2 → 1 → 0…, so
            // every index is visited in turn. An empty list returns before this loop is started.
            selectedIndex = abs(selectedIndex - 1 + items.size) % items.size
        }
    }
    // The layout reads the lambda's target and not selectedIndex. This lets the outgoing content
    // keep drawing its old selection while the transition runs.
    AnimatedContent(selectedIndex) { target ->
        BnplAnnouncementItemCreditTypeItem(
            modifier = modifier,
            items = items,
            selectedIndex = target,
            onClick = {
                selectedIndex = it
                resetTimer += 1
            }
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xffffff)
@Composable
private fun Preview_CreditTypes() {
    WelnovikTheme {

    }
}

@Composable
private fun BnplAnnouncementItemCreditTypeItem(
    modifier: Modifier = Modifier,
    items: List<BnplAnnouncementCreditTypeEntry>,
    selectedIndex: Int,
    onClick: (index: Int) -> Unit
) {
    // The fixed 185 dp height leaves room for the 94 dp small cards along the top edge. The
    // highlight card is drawn over them.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(185.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Captured here so the title shadow's offset and blur, given in dp, can be converted to
        // the pixel values Shadow expects. For example, at a density of 2.0 the 4 dp offset
        // becomes 8 px.
        val density = LocalDensity.current
        // Every entry except the selected one gets a small card at its own index's alignment. An
        // entry with a null defaultIcon gets no card at all. These cards come before the highlight
        // card in the Box, so the highlight is drawn on top of them.
        items.forEachIndexed { index, item ->
            if (index != selectedIndex) {
                // Each small card takes 30% of the width. Its tap handler passes the card's own
                // index, which the caller uses to select that entry and reset the timer.
                item.defaultIcon?.let { icon ->
                    Card(
                        modifier = Modifier
                            .fillMaxWidth(0.3f)
                            .height(94.dp)
                            .noRippleClickable { onClick(index) }
                            .align(calculateAlignment(index)),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = backgroundColor,
                        ),
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = 3.dp,
                            pressedElevation = 3.dp,
                        ),
                    ) {
                        // The large padding keeps the icon small and centred inside the 94 dp
                        // card.
                        NetworkImage(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(
                                    horizontal = 32.dp,
                                    vertical = 24.dp
                                ),
                            url = icon
                        )
                    }
                }
            }

        }
        //هایلایت
        Card(
            modifier = Modifier.graphicsLayer {
                // For index 2, the card is mirrored horizontally, so the LyingLShape chosen by
                // calculateShape is drawn flipped compared with index 0.
                if (selectedIndex == 2) {
                    rotationY = 180f
                }
            },
            shape = calculateShape(selectedIndex),
            colors = CardDefaults.cardColors(
                containerColor = backgroundColor,
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // This second 180° turn on the content cancels the card's mirror. The
                        // outline stays flipped, but the text and images read normally.
                        if (selectedIndex == 2) {
                            rotationY = 180f
                        }
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                //Logo
                items[selectedIndex].activeIcon?.let { activeIcon ->
                    NetworkImage(
                        modifier = Modifier
                            .align(calculateAlignment(selectedIndex))
                            .padding(24.dp)
                            .size(
                                width = 66.dp,
                                height = 55.dp
                            ),
                        url = activeIcon
                    )
                }

                // The text block is pinned to the bottom-left of the highlight card with 16 dp
                // padding. The active icon sits at the top, aligned by index.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.BottomStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null title draws nothing. When present, it uses the entry's titleColor,
                    // with a shadow of that same hue at 20% alpha.
                    items[selectedIndex].title?.let {
                        val color = items[selectedIndex].titleColor.toComposeColor()
                        Text(
                            text = it,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = color,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 0.1.em,
                                shadow = Shadow(
                                    color = color.copy(alpha = 0.2f),
                                    offset = Offset(x = 0f, y = with(density) { 4.dp.toPx() }),
                                    blurRadius = with(density) { 6.2f.dp.toPx() }
                                ),
                                lineHeight = 24.sp
                            )
                        )
                    }

                    // The weight(1f) on the description gives it whatever width the tags leave
                    // over. The tags keep their natural width at the right end.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        items[selectedIndex].description?.let {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = it,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = gray2,
                                    fontWeight = FontWeight.Medium,
                                    letterSpacing = 0.1.em,
                                    lineHeight = 24.sp
                                ),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Tags with a null title are skipped. Each tag's text and background
                            // colours come from that tag's own fields.
                            items[selectedIndex].tags.forEach { tag ->
                                tag.title?.let {
                                    Tag(
                                        text = it,
                                        modifier = Modifier,
                                        textColor = tag.textColor.toComposeColor(),
                                        maxLines = 1,
                                        backgroundColor = tag.backgroundColor.toComposeColor(),
                                        textStyle = MaterialTheme.typography.labelMedium.copy(
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Medium,
                                            fontFamily = numberFont
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun calculateAlignment(index: Int): Alignment {
    // Index 0 sits at the top-right and index 2 at the top-left. Every other index, including 1,
    // is placed top-centre. The same mapping positions both a small card and the highlight card's
    // active icon.
    return when (index) {
        0 -> Alignment.TopEnd
        2 -> Alignment.TopStart
        else -> Alignment.TopCenter
    }
}

/**
 * Index 1 uses TShape. Every other index uses LyingLShape, which the highlight card mirrors for
 * index 2.
 */
private fun calculateShape(index: Int): Shape {
    return when (index) {
        1 -> TShape()
        else -> LyingLShape()
    }
}
