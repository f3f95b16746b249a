package com.welnovik.mobile_ui.bnpl.home.annoncement.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementItem

/**
 * Draws a header as an optional network image with a centered title and optional description laid
 * over it, all sized to the width given by the caller's modifier.
 */
@Composable
fun BnplAnnouncementHeader(
    modifier: Modifier = Modifier,
    header: BnplAnnouncementItem.Header,

    ) {
    // Box stacks its children at the top-left, and the zIndex values (1f for the image, 2f for the
    // text column) keep the text drawn above the image.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        header.image?.let {
            NetworkImage(
                Modifier
                    .fillMaxWidth()
                    .zIndex(1f),
                it
            )
        }
        // The 48dp top padding starts the text 48dp below the image's top edge, with 4dp between
        // title and description.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 48.dp)
                .zIndex(2f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The description sits inside this block, so it only appears when the title is
            // non-null; with a null title the column stays empty.
            header.title?.let {
                Text(
                    text = header.title?:"",
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = numberFont,
                    letterSpacing = 0.16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp
                )

                header.description?.let {
                    // The description takes bodyMedium and changes only its weight, and without
                    // fillMaxWidth it is centered by the column's alignment.
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }


        }
    }

}

@Preview
@Composable
private fun Preview_BnplAnnouncementHeader() {
    PreviewWrapper {
        // A null image means the preview shows only the title and description.
        BnplAnnouncementHeader(header = BnplAnnouncementItem.Header(title = "salam", description = "salam", image = null))
    }
}
