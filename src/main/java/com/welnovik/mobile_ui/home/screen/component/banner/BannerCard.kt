/*
 * Draws a tappable banner image for a home item and hands the tap to the caller as a
 * BannerListInfoUiModel built from the item's fields. When the item has no media, nothing is drawn
 * at all.
 */
package com.welnovik.mobile_ui.home.screen.component.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.NetworkImage
import com.welnovik.domain.repository.home.model.BannerListInfoUiModel
import com.welnovik.domain.repository.home.model.HomeItemDtoInfoUiModel

@Composable
fun BannerCard(
    item: HomeItemDtoInfoUiModel,
    modifier: Modifier = Modifier,
    onClick: (BannerListInfoUiModel) -> Unit
) {
    // remember is keyed on item and onClick, so the click lambda is rebuilt only when either one
    // changes.
    item.media?.let { image ->
        val onClickLambda = remember(item, onClick) {
            {
                // Each null field is replaced with an empty string before the callback gets it.
                onClick(
                    BannerListInfoUiModel(
                        action = item.action ?: "",
                        actionType = item.actionType ?: "",
                        link = item.link ?: "",
                        media = item.media ?: ""
                    )
                )
            }
        }

        // Padding comes before clip and clickable, so the white background covers the padded area,
        // while the rounded corners and touch target cover only the inner image, which is at most
        // 92dp tall.
        NetworkImage(
            modifier = modifier.then(
                Modifier
                    .background(Color.White)
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .heightIn(max = 92.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = onClickLambda)
            ),
            url = image
        )
    }
}
