/*
 * Draws a tappable video card. A cover image sits above a title, and a rotated play badge is
 * overlaid in the bottom-end corner. One click handler covers the whole card and hands the video
 * URL back to the caller. The card holds no playback state, so what happens on tap is left
 * entirely to onPlay.
 */
package com.welnovik.designSystem.video

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designsystem.R

@Composable
fun WelnovikBankVideo(
    modifier: Modifier = Modifier,
    title: String = "",
    videoUrl: String,
    coverUrl: String,
    onPlay: (String) -> Unit,
    backgroundColor: Color = Color.White
) {
    WelnovikCard(modifier.padding(4.dp), 0.dp, 1.dp) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(4.dp)
                .debounceClickable { onPlay(videoUrl) },
            contentAlignment = Alignment.Center
        ) {
            // The Column stacks the image and title. The badge is declared after it in the same
            // Box, so it is drawn on top of both.
            Column {
                // With FillWidth the image is scaled to the card's width, keeping its aspect
                // ratio, so the cover's height follows the image.
                NetworkImage(
                    Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent, RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp)),
                    coverUrl,
                    ContentScale.FillWidth
                )
                // With the default empty title, this Text still reserves its 8dp top padding.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 12.dp),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 28.sp
                    )
                )
            }

            // The 45° rotation turns the square into a diamond, and the icon's -45° undoes it so
            // the arrow stays upright. Padding comes before rotate, so the corner inset is not
            // rotated.
            WelnovikIcon(
                R.drawable.ic_play_arrow,
                modifier = Modifier
                    .padding(end = 16.dp, bottom = 12.dp)
                    .rotate(45f)
                    .size(40.dp)
                    .background(Color.Black, RoundedCornerShape(4.dp))
                    .border(1.dp, Color.White, RoundedCornerShape(4.dp))
                    .align(Alignment.BottomEnd),
                iconModifier = Modifier
                    .size(20.dp)
                    .rotate(-45f),
            )
        }
    }
}

@Preview
@Composable
fun WelnovikBankVideoPrev() {
    PreviewWrapper {

    }
}
