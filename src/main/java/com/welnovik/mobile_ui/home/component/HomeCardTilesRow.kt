/*
 * Draws one home-screen shortcut tile and previews a row of them. The tile is a bordered icon with
 * an optional red badge, and under it an optional centered title. A tap passes the tile's
 * ActionDetails to the caller, and taps that come too close together are dropped. The preview
 * feeds two sample tiles from a DataState.Success through the same composable.
 */
package com.welnovik.mobile_ui.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.DropRed
import com.welnovik.designSystem.ui.theme.Gray_6
import com.welnovik.domain.repository.common.model.ActionDetails
import com.welnovik.domain.repository.home.model.HomeCardTilesItem
import com.welnovik.domain.repository.home.model.HomeV2Item
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.collections.immutable.persistentListOf

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A tile whose actionDetails is null still takes taps and runs the throttle, but calls onClick
 * with nothing.
 */
@Composable
fun HomeCardTileItem(
    modifier: Modifier = Modifier,
    item : HomeCardTilesItem,
    onClick: (ActionDetails) -> Unit
) {
    // Sets the lowest gap between accepted taps and also how long each launched job stays active
    // after onClick. For example, a tap at 1000 ms is taken, one at 1300 ms is dropped (300 <
    // 400), and one at 1450 ms is taken.
    val delayMillis = 400L
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.composed {
            var job: Job? = null
            // Kept with remember so the last accepted time survives recomposition; it starts at 0,
            // so the first tap always passes the time check.
            var lastClickTime by remember { mutableLongStateOf(0L) }
            val coroutineScope = rememberCoroutineScope()
            // A dedicated interaction source with indication set to null gives no ripple or press
            // effect on the tile.
            val interactionSource = remember { MutableInteractionSource() }
            clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    // Ignores clicks that arrive while the previous one is still within its delay window.
                    val now = System.currentTimeMillis()
                    if (job?.isActive != true && now - lastClickTime >= delayMillis) {
                        // The time is stored before the coroutine starts, so a second tap in the
                        // same frame is already refused by the time check.
                        lastClickTime = now
                        job = coroutineScope.launch {
                            item.actionDetails?.let { click ->
                                onClick(click)
                            }
                            // The job stays active for the delay after onClick returns, which is
                            // what the isActive check uses to refuse taps.
                            delay(delayMillis)
                        }
                    }
                }
            )
        }
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The badge shows only for an explicit true; null counts as not new.
            if (item.isNewFeature == true) {
                // Padding comes before size, so the circle is 10dp with a 1dp white ring around an
                // 8dp red dot. It sits 3dp right of and 4dp above the icon's top-left corner, and
                // zIndex keeps it drawn above the icon that is declared after it.
                Box(
                    modifier = Modifier
                        .offset(x = 3.dp, y = (-4).dp)
                        .clip(CircleShape)
                        .background(androidx.compose.ui.graphics.Color.White)
                        .padding(1.dp)
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(DropRed)
                        .zIndex(2f)
                )
            }
            WelnovikIcon(
                icon = item.icon,
                iconModifier = Modifier.size(24.dp),
                modifier = Modifier
                    .size(48.dp)
                    .border(1.dp, Gray_6, MaterialTheme.shapes.small)
            )
        }

        // With no title the column holds only the icon, so the 8dp spacing is not added.
        item.title?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Two sample tiles, the first marked as a new feature, for the preview below.
 */
private val cardPreview = DataState.Success(
    HomeV2Item.HomeCardTiles(
        priority = 0,
        info = persistentListOf(
            HomeCardTilesItem(null, null, isNewFeature = true, priority = 1, title = "صندوق", type = "fund"),
            HomeCardTilesItem(null, null, isNewFeature = false, priority = 2, title = "سبدگردانی", type = "pma"),
        ),
    )
)

@Composable
@Preview
private fun Preview_HomeCardTilesRow() {
    val card = cardPreview.data
    PreviewWrapper {
        Row(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(64.dp)
                .background(
                    MaterialTheme.colorScheme.background,
                    MaterialTheme.shapes.large
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // takeLast(2) shows at most the last two tiles, and null entries are skipped, so a
            // shorter list just renders fewer tiles.
            card?.info?.takeLast(2)?.forEach { tile ->
                tile?.let {
                    HomeCardTileItem(
                        item = it,
                        onClick = {}
                    )
                }
            }
        }
    }
}
