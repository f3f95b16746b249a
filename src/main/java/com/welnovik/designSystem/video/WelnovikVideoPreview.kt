/*
 * Renders a tappable video card: a cover image with a bold title below it, a minutes-and-seconds
 * badge in the top-right corner, and a diamond-shaped play button in the bottom-right, all layered
 * in one Box inside a WelnovikCard. A tap anywhere in the Box passes videoUrl to onPlay through
 * debounceClickable. The duration arrives as whole seconds and is split into minutes and leftover
 * seconds before formatting. A preview function renders the card at a fixed size.
 */
package com.welnovik.designSystem.video

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.designSystem.ui.theme.NumberFont
import com.welnovik.designsystem.R

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * coverUrl feeds only the image, videoUrl is only handed to onPlay, and duration is read as
 * seconds.
 */
@Composable fun WelnovikVideoPreview(
    modifier: Modifier = Modifier,
    title: String = "",
    videoUrl : String,
    coverUrl : String,
    duration : Int,
    onPlay : (url : String) -> Unit,
    backgroundColor : Color = Color.White,
) {
    WelnovikCard(
        modifier = modifier,
        elevation = 1.dp
    ) {
        // Box stacks its children in order, so the Column is drawn first and the badge and play
        // button are overlaid on it. The background comes before the padding, so backgroundColor
        // also fills the 4 dp margin.
        Box(modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(4.dp)
            .debounceClickable {
                onPlay(videoUrl)
            },
            contentAlignment = Alignment.Center
        ){
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // FillBounds stretches the cover to the fixed 120 dp height and full width without
                // keeping its aspect ratio. The clip rounds its corners.
                NetworkImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            color = Color.Transparent,
                            shape = RoundedCornerShape(8.dp),
                        ),
                    url = coverUrl,
                    contentScale = ContentScale.FillBounds
                )
                Text(modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(vertical = 8.dp),
                    text = title,
                    color = Gray4,
                    style = MaterialTheme.typography.bodyMedium
                    .copy(
                        fontWeight = FontWeight.Bold,
                    )
                )
            }
            //time
            val durationDuration = duration.toDuration(DurationUnit.SECONDS)

            // inWholeMinutes is the total number of minutes and is not capped at 59, so any hours
            // fold into it: 3725 seconds gives 62.
            val minutes = durationDuration.inWholeMinutes
            // The three-argument toComponents yields minutes, seconds and nanoseconds, so this
            // takes only the 0 to 59 remainder. For 1000 seconds that is 40.
            val seconds = durationDuration.toComponents { _, seconds, _ -> seconds }
            // Each field is zero-padded to at least two digits: 1000 seconds shows as 16:40 and 65
            // seconds as 01:05. Totals of 100 minutes or more simply widen the minutes field.
            val formattedTime = String.format("%02d:%02d", minutes, seconds)
            // Aligned to TopEnd, the badge sits over the cover image, and its white text depends
            // on that image for contrast.
            Text(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(vertical = 6.dp)
                    .align(Alignment.TopEnd),
                text = formattedTime,
                color = Color.White,
                style = MaterialTheme.typography.titleSmall
                .copy(
                    fontWeight = FontWeight.Normal,
                    fontFamily = NumberFont
                ),
            )
            // The outer modifier rotates the 45 dp square by 45 degrees into a diamond, and the
            // icon is turned back by -45 degrees so the arrow stays upright. Padding is applied
            // before the rotation, so the corner offset is not rotated.
            WelnovikIcon(
                iconModifier = Modifier
                    .size(24.dp)
                    .rotate(-45f),
                icon = R.drawable.ic_play_arrow,
                modifier = Modifier
                    .padding(
                        end = 16.dp,
                        bottom = 16.dp,
                    )
                    .rotate(45f)
                    .size(45.dp)
                    .background(
                        color = Color.Black,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .border(
                        width = 1.5.dp,
                        color = Color.White,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .align(Alignment.BottomEnd)

            )
        }
    }
}




@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun WelnovikVideoPreviewPrev() {


    PreviewWrapper {
        // A duration of 1000 renders the badge as 16:40.
        WelnovikVideoPreview(
            modifier = Modifier.size(250.dp, 195.dp),
            title = "مارکسیسم برای مبتدیان",
            videoUrl = "https://media.example/product/lecture1.srt",
            coverUrl = "https://media.example/course/session2.vtt",
            duration = 1000,
            onPlay = {},
        )
    }

}
