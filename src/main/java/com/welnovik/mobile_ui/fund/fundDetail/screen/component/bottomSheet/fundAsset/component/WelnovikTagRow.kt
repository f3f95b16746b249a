/*
 * Lays out a list of strings as Tag badges inside a FlowRow, which wraps them onto new lines when
 * the width runs out. Every tag shares one text colour and one background colour, defaulting to
 * the theme blues.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.blue_7
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun WelnovikTagRow(
    tags: ImmutableList<String>,
    modifier: Modifier = Modifier,
    textColor: Color = blue,
    backgroundColor: Color = blue_7,
) {
    FlowRow(modifier = modifier) {
        tags.forEachIndexed { index, tag ->
            Tag(
                text = tag,
                textColor = textColor,
                backgroundColor = backgroundColor,
            )
            // The 8.dp spacer goes only between tags, never after the last one, so three tags get
            // two spacers and an empty list draws nothing.
            if (index < tags.lastIndex) {
                Spacer(modifier = Modifier.size(8.dp))
            }
        }
    }
}

@Preview
@Composable
fun WelnovikTagRowPrev() {
    // Preview with three short tags, wrapped in PreviewWrapper and using the default colours.
    PreviewWrapper {
        WelnovikTagRow(
            tags = listOf(
                "1",
                "2",
                "3",
            ).toImmutableList()
        )
    }
}
