/*
 * Renders a header row for a lazily built list, with three medium-weight gray labels spread across
 * a rounded panel. Modifier order sets the layers: the bottom 16dp gap stays unpainted, the white
 * fill covers the top 16dp gap and everything inside it, and the clip rounds only the gray_11
 * background, which keeps 16dp of inner padding around the labels.
 */
package com.welnovik.mobile_ui.leaderboard.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_11

// Sticky header row of the leaderboard list: rank, mobile and prizes columns.
internal val lambda: @Composable LazyItemScope.(Int) -> Unit = {
    val width =  Modifier.fillMaxWidth()
        .padding(bottom = 16.dp)
        .background(Color.White)
        .padding(top = 16.dp)
        .clip(
            shape = MaterialTheme.shapes.small
        )
        .background(
            color = gray_11
        ).padding(16.dp)
    Row(
        modifier = width,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights 1, 3 and 3 split the padded row width into sevenths, so this label gets 1/7; on
        // a 350dp inner row that is 50dp.
        Text(
            modifier = Modifier.weight(1f),
            text = "رتبه",
            style = MaterialTheme.typography
                .bodyMedium
                .copy(
                    color = gray, fontWeight = FontWeight.Medium
                )
        )
        // The 4dp horizontal padding sits inside this label's 3/7 share, narrowing its text space
        // but not the share itself.
        Text(
            modifier = Modifier
                .weight(3f)
                .padding(horizontal = 4.dp, vertical = 0.dp),
            text = "موبایل",
            style = MaterialTheme.typography
                .bodyMedium
                .copy(
                    color = gray, fontWeight = FontWeight.Medium
                )
        )
        // End alignment puts this text at the right edge in left-to-right layouts and at the left
        // edge in right-to-left ones.
        Text(
            modifier = Modifier
                .weight(3f),
            text = "جوایز",
            style = MaterialTheme.typography
                .bodyMedium
                .copy(
                    color = gray, fontWeight = FontWeight.Medium, textAlign = TextAlign.End
                )
        )
    }
}
