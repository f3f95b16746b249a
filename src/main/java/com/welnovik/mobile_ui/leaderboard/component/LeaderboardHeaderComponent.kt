/*
 * Draws a fixed 300dp leaderboard header: a header image, a loading animation stacked on top, and
 * three podium labels. The labels come from the first three list items, reordered to third, first,
 * second from left to right. Each label is placed by fractions of the box's measured width and
 * height, so it stays on its podium spot at any screen width. Label text uses scaledSp, so the
 * user's font scale does not change its size.
 */
package com.welnovik.mobile_ui.leaderboard.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikLogoLoading
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.leaderboard.model.LeaderboardListItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.valueOrNull

@Composable
fun LeaderboardHeader(
    list: DataState<List<LeaderboardListItem>>,
    headerImageUrl: String,
    backgroundColor: Color,
    modifier: Modifier
) {
    // The first three items are taken in the list's own order and only then reordered. A rank
    // outside 1 to 3, or a null rank, has index -1, so it sorts before the rest. If valueOrNull
    // gives null, top3 is null and no labels are drawn.
    val top3 = list.valueOrNull?.take(3)?.let { items ->
        // Podium order from left to right: third, first, second
        items.sortedWith(compareBy({ listOf(3, 1, 2).indexOf(it.rank) }))
    }?.map { item ->
        val rank = item.rank
        // These are left offsets as a share of maxWidth. In a 400dp wide box, rank 1 starts at
        // 156dp, rank 2 at 32dp and rank 3 at 280dp. Any other rank is pinned to the left edge.
        val leftFraction = when (rank) {
            1    -> 0.39f
            2   -> 0.08f
            3   -> 0.70f
            else -> 0.0f
        }
        // Rank 1 sits higher than the others. In the 300dp box it starts at 147dp, while the
        // others start at 172.5dp.
        val topFraction = when (rank) {
            1 -> 0.49f
            else -> 0.575f
        }
        // A null rank shows "-" in the title, but it is stored as rank 0.
        val rankNumber = rank?.toString() ?: "-"
        OverlayBoxInfo(
            rank = rank ?: 0,
            title = "رتبه $rankNumber",
            descriptions = item.description,
            leftFraction = leftFraction,
            topFraction = topFraction,
            widthFraction = 0.24f,
            heightFraction = 0.16f,
        )
    }
    // BoxWithConstraints is used so that maxWidth and maxHeight can turn the fractions into dp
    // offsets and sizes.
    BoxWithConstraints(
        modifier = modifier
            .height(300.dp)
            .background(backgroundColor)
    ) {
        // zIndex 3 draws this above the image and the labels, which keep the default of 0.
        WelnovikLogoLoading(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(3f),
            loadingId = R.raw.leaderboard_confetti,
        )
        NetworkImage(
            url = headerImageUrl,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxSize()
        )
        // Each label box is 24% by 16% of the header. In a 400 by 300dp box that is 96 by 48dp,
        // with both text lines centered in it.
        top3?.forEach { info ->
            Column(
                modifier = Modifier
                    .offset(
                        x = maxWidth * info.leftFraction,
                        y = maxHeight * info.topFraction
                    )
                    .size(
                        width  = maxWidth  * info.widthFraction,
                        height = maxHeight * info.heightFraction
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = info.title,
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = Color.White,
                        fontSize = 12.scaledSp(),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = numberFont,
                        lineHeight = 16.scaledSp(),
                    )
                )
                Text(
                    text = info.descriptions,
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = Color.White,
                        fontSize = 12.scaledSp(),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = numberFont,
                        lineHeight = 16.scaledSp(),
                    )
                )
            }
        }
    }
}
/**
 * Divides by fontScale so that sp multiplied back by fontScale gives the original number. With
 * fontScale 1.3, 12 becomes about 9.23sp, which still renders at the size of 12sp at scale 1.
 */
@Composable
private fun Int.scaledSp(): TextUnit{
    val fontScale = LocalDensity.current.fontScale
    return (this/fontScale).sp
}
