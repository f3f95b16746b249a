/*
 * Renders a leaderboard as a scrolling list under a sticky column header, and floats a copy of the
 * current user's row at the bottom while their real row is below the visible area.
 * LeaderBoardListComponent finds the first item flagged currentUser and decides whether to show
 * the floating copy from two signals: a flag written from that row's layout callback, and a
 * derived state comparing the list's first visible index with the user's index. LeaderboardItemRow
 * draws one entry for both the list and the floating copy, highlighting the current user's entry.
 * Each row splits its width by weight into rank, name with description, and prizes.
 */
package com.welnovik.mobile_ui.leaderboard.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.buildMoneyAnnotatedString
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.designSystem.ui.theme.turquoise_3
import com.welnovik.designSystem.ui.theme.turquoise_6
import com.welnovik.designSystem.ui.theme.turquoise_7
import com.welnovik.domain.repository.leaderboard.model.LeaderboardListItem

@Composable
fun LeaderBoardListComponent(
    modifier: Modifier = Modifier,
    items: List<LeaderboardListItem>,
) {
    // Takes the first item flagged currentUser, or null when no item is flagged.
    val pinnedUser = items.find { it.currentUser }
    // With a null pinnedUser no element matches, so this is -1; the initial flag below is then
    // true and the skip check is always true, which keeps the floating row hidden.
    val pinnedIndex = items.indexOfFirst { it == pinnedUser }
    // The current user is assumed to be on screen initially when among the first rows
    val isPinnedRowVisibleIntially = remember { mutableStateOf(pinnedIndex < 3) }
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the comparison flips, not on every scroll
    // frame; like the flag above it keeps the pinnedIndex from first composition.
    val hasSkippedPinnedUserState = remember {

        // The sticky header takes lazy index 0, so the list item at pinnedIndex sits at lazy index
        // pinnedIndex + 1. With pinnedIndex 5 this turns true once the first visible index reaches
        // 6, the user's own row, and stays true further down.
        derivedStateOf {
            listState.firstVisibleItemIndex > pinnedIndex
        }
    }

    // The Box lets the floating row be aligned to the bottom edge on top of the list.
    Box(contentAlignment = Alignment.TopStart) {

        LazyColumn(
            modifier = modifier,
            state = listState
        ) {
            // Stays pinned at the top while the rows scroll beneath it.
            stickyHeader {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {

                    // Header weights 1.3, 3 and 3 sit close to the row's 1, 3 and 3 so the labels
                    // line up roughly with the columns.
                    Text(
                        text = stringResource(id = R.string.ranking),
                        modifier = Modifier.weight(1.3f),
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontFamily = numberFont, color = gray4, textAlign = TextAlign.Center
                        )
                    )
                    Text(
                        text = stringResource(id = R.string.name),
                        modifier = Modifier
                            .weight(3f)
                            .padding(end = 12.dp),
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontFamily = numberFont, color = gray4, textAlign = TextAlign.Start
                        )
                    )
                    Text(
                        text = stringResource(id = R.string.prize),
                        modifier = Modifier.weight(3f),
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontFamily = numberFont,
                            color = gray4,
                            textAlign = TextAlign.End,
                        )
                    )
                }

            }

            itemsIndexed(items) { index, _ ->

                val itemRow = items[index]
                // The callback runs after the row is placed and again when its position changes,
                // for example while scrolling. Once the lazy list disposes the row it stops firing
                // and the flag keeps its last value, which is why the derived skip state is also
                // checked.
                LeaderboardItemRow(
                    modifier = Modifier.onGloballyPositioned { coordinates ->

                        // Track whether the current user's row lies fully inside the list viewport
                        if (itemRow.currentUser) {
                            // Compares window bounds: with a parent spanning 100 to 900 and the
                            // row spanning 880 to 940, the bottom exceeds 900, so the row counts
                            // as not visible. Without parent coordinates it is treated as not
                            // visible.
                            val isVisible = coordinates.parentCoordinates?.let { parent ->
                                val parentBounds = parent.boundsInWindow()
                                val bounds = coordinates.boundsInWindow()
                                bounds.top >= parentBounds.top && bounds.bottom <= parentBounds.bottom
                            } ?: false
                            // Writing this state from the layout callback triggers recomposition
                            // of the AnimatedVisibility below.
                            isPinnedRowVisibleIntially.value = isVisible
                        }
                    },
                    item = itemRow
                )
            }
        }
        // Shows only when both signals are false, meaning the user's row is not fully inside the
        // parent bounds and the list has not been scrolled to or past it. In practice that is when
        // the row lies below the visible area.
        AnimatedVisibility(
            visible = !isPinnedRowVisibleIntially.value && !hasSkippedPinnedUserState.value,
            enter = slideInVertically {
                +it
            },
            exit = slideOutVertically {
                +it
            },
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .align(Alignment.BottomCenter),

            label = "Pinned current user animation"
        ) {
            // No modifier is passed, so the floating copy does not report its own position. If
            // pinnedUser is null the lambda returns and nothing is drawn.
            LeaderboardItemRow(
                item = pinnedUser
                    ?: return@AnimatedVisibility,
            )

        }
    }
}


@Composable
fun LeaderboardItemRow(
    modifier: Modifier = Modifier,
    item: LeaderboardListItem,
) {

    // Caller modifier comes first, then border and background; the Row adds fillMaxWidth and
    // padding after these, so the highlight covers the padded area too.
    val itemModifier = if (item.currentUser) modifier
        .border(
            width = 1.dp,
            color = turquoise_3,
            shape = MaterialTheme.shapes.small
        )
        .background(
            color = turquoise_6,
            shape = MaterialTheme.shapes.small
        ) else modifier

    Row(
        modifier = itemModifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,

        ) {

        // Weight 1 of 7 fixes the width and aspectRatio derives the height: a 58dp wide tile is
        // 50dp tall.
        Box(
            modifier = Modifier
                .weight(1f)
                .aspectRatio(1.16f)
                .clip(MaterialTheme.shapes.small)
                .background(
                    if (item.currentUser) Color.White
                    else turquoise_7
                )
        ) {

            // A null rank is shown as a dash.
            Text(
                text = item.rank?.toString() ?: "-",
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = turquoise1,
                    fontWeight = FontWeight.Bold,
                    fontFamily = numberFont,
                    lineHeight = 24.sp
                ),
                modifier = Modifier.align(Alignment.Center)
            )
        }

        Column(
            modifier = Modifier.weight(3f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // A null name becomes empty text. It is cut to one line with an ellipsis, and its
            // direction follows the content, falling back to left-to-right.
            Text(
                text = item.name.orEmpty(),
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (item.currentUser) gray4 else gray_2,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = numberFont,
                    textDirection = TextDirection.ContentOrLtr
                ),
                maxLines = 1
            )


            Text(
                text = item.description,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray4,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = numberFont
                ),
                modifier = Modifier.padding(top = 1.dp)
            )
        }

        Column(
            modifier = Modifier.weight(3f),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.End
        ) {
            // The badge with the prize icon is drawn only when extraPrize is non-null; otherwise
            // the column holds only the prize text.
            item.extraPrize?.let { extraPrize ->

                Row(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.small)
                        .background(
                            if (item.currentUser) Color.White
                            else turquoise_6
                        )
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(
                        4.dp
                    )
                ) {

                    WelnovikIcon(
                        icon = R.drawable.ic_prize_badge_filled,
                        modifier = Modifier.Companion.size(20.dp)
                    )

                    Text(
                        text = extraPrize,
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = turquoise1,
                            fontWeight = FontWeight.Medium,
                            fontFamily = numberFont
                        )
                    )
                }
            }

            // Always drawn, right-aligned by the column's End alignment, below the optional badge.
            Text(
                text = buildMoneyAnnotatedString(item.prize),
                fontFamily = numberFont,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(top = 1.dp)
            )
        }
    }
}
