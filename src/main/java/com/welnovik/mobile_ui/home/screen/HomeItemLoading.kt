/*
 * Draws a static skeleton placeholder for a home list item while the real content loads, with no
 * parameters or state. A white padded column holds a row with a round avatar shape beside four
 * stacked text bars, followed by one full-width bar. Every shape is clipped to rounded corners,
 * made to shimmer, then filled with Gray_2.
 */
package com.welnovik.mobile_ui.home.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray_2
import com.valentinilk.shimmer.shimmer

@Composable
fun HomeItemLoading() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A corner radius of 20dp is half the 40dp side, so this box is drawn as a circle;
            // shimmer() comes before background(Gray_2) so the grey fill is the layer it animates.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .shimmer()
                    .background(Gray_2),
            )
            // In a Row this gives a 16dp horizontal gap; its 16dp height is below the 40dp avatar,
            // so it does not change the row height.
            Spacer(modifier = Modifier.requiredSize(16.dp))
            // fillMaxWidth takes whatever width is left after the 40dp avatar and 16dp gap.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // requiredHeight and requiredWidth pin each bar to an exact size regardless of
                // incoming constraints, so the bars keep the widths 80, 180, 180 and 120dp.
                Box(
                    modifier = Modifier
                        .requiredHeight(16.dp)
                        .requiredWidth(80.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .shimmer()
                        .background(Gray_2),
                )
                // Four 16dp bars with three 8dp gaps make the text column 88dp tall, which sets
                // the row height above the avatar's 40dp.
                Spacer(modifier = Modifier.requiredSize(8.dp))
                Box(
                    modifier = Modifier
                        .requiredHeight(16.dp)
                        .requiredWidth(180.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .shimmer()
                        .background(Gray_2),
                )
                Spacer(modifier = Modifier.requiredSize(8.dp))
                Box(
                    modifier = Modifier
                        .requiredHeight(16.dp)
                        .requiredWidth(180.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .shimmer()
                        .background(Gray_2),
                )
                Spacer(modifier = Modifier.requiredSize(8.dp))
                Box(
                    modifier = Modifier
                        .requiredHeight(16.dp)
                        .requiredWidth(120.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .shimmer()
                        .background(Gray_2),
                )
            }
        }
        Spacer(modifier = Modifier.requiredSize(20.dp))
        // Full-width 24dp bar with an empty content block, so contentAlignment has no children to
        // place.
        Box(
            modifier = Modifier
                .requiredHeight(24.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .shimmer()
                .background(Gray_2),
            contentAlignment = Alignment.TopStart
        ) {}
    }
}

/**
 * Renders the placeholder inside PreviewWrapper for the IDE preview only.
 */
@Preview
@Composable
fun HomeItemLoadingPrev() {
    PreviewWrapper {
        HomeItemLoading()
    }
}
