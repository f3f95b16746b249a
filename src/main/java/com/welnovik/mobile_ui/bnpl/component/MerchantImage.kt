/*
 * Shows a merchant image loaded from a URL inside the gray rounded border. The discountable
 * variant stacks an optional red percentage badge over that image in a Box and uses zIndex to keep
 * the badge drawn on top.
 */
package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.welnovik.app.R
import com.welnovik.designSystem.NetworkImage

@Composable
fun DiscountableMerchantImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    hasDiscount: Boolean = false,
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The 14 dp badge aligned TopEnd is offset by (-6, -6) dp, so it rises 6 dp above the
        // image and its right edge sits 6 dp inside. Clip and background follow the offset and
        // move with it.
        if (hasDiscount) {
            // Percentage badge drawn above the image's top-end corner
            Icon(
                modifier = Modifier
                    .zIndex(2f)
                    .size(14.dp)
                    .offset((-6).dp, (-6).dp)
                    .clip(CircleShape)
                    .background(Color.Red)
                    .align(Alignment.TopEnd),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_percentage),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
        // zIndex 1 keeps the image under the badge's zIndex 2, whatever the child order.
        MerchantImage(
            imageUrl,
            modifier.zIndex(1f)
        )
    }
}

@Composable
fun MerchantImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // The caller's modifier goes to NetworkImage inside this bordered Box, not to the Box, so a
    // caller-set size sizes the image and the border follows it.
    Box(
        modifier = Modifier
            .grayBorder(),
        contentAlignment = Alignment.Center
    ) {
        NetworkImage(
            contentScale = contentScale,
            modifier = modifier,
            url = imageUrl,
        )
    }
}
