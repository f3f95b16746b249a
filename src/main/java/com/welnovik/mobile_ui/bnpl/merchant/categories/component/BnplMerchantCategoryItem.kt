/*
 * Draws one merchant card for a category list: a 231 dp rounded box that stacks a background
 * image, a darkening gradient and a bottom-left column with the logo, name and optional
 * availability line. Children of the Box are layered in call order, so later ones paint over
 * earlier ones.
 */
package com.welnovik.mobile_ui.bnpl.merchant.categories.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.ui.theme.numberFont

/**
 * The caller's modifier is applied first, so its width and other settings come before the fixed
 * height and corner clip added here.
 */
@Composable
fun BnplMerchantCategoryItem(
    modifier: Modifier = Modifier,
    backgroundImageUrl: String,
    merchantLogoUrl: String,
    merchantName: String,
    merchantAvailability: String?,
) {
    // Clipping the box makes every child, including the background image, follow the 8 dp rounded
    // corners.
    Box(
        modifier = modifier
            .height(231.dp)
            .clip(RoundedCornerShape(8.dp))
    ) {
        // FillHeight scales the image to the card height and lets its width follow its aspect
        // ratio. The clip crops wide images, and narrow ones leave part of the card uncovered.
        NetworkImage(
            modifier = Modifier.fillMaxHeight(),
            url = backgroundImageUrl,
            contentScale = ContentScale.FillHeight
        )
        // The linearGradient's default direction runs from the top-left corner to the
        // bottom-right, so the card darkens toward the lower area where the white text sits.
        Box(
            modifier = Modifier.fillMaxSize().background(
                brush = Brush.linearGradient(
                    colors = listOf(Color.Transparent, Color.Black.copy(0.8f))
                ),
                shape = RoundedCornerShape(8.dp)
            )
        )
        // BottomStart pins the text block to the lower-left corner whatever the card's height.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp).align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Modifier order matters here: the white background fills the 40 dp square and the 1
            // dp inner padding shrinks the image, leaving a thin white rim around the logo.
            NetworkImage(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .size(40.dp)
                    .background(Color.White, RoundedCornerShape(6.dp))
                    .padding(1.dp),
                url = merchantLogoUrl
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Long names are cut to one line with an ellipsis, so the card height stays fixed.
            Text(
                text = merchantName,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = numberFont,
                    lineHeight = 24.sp
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The 2 dp spacer is kept even when there is no availability text.
            Spacer(modifier = Modifier.height(2.dp))
            // A null availability draws nothing. An empty string still adds an empty Text.
            if(merchantAvailability != null) {
                Text(
                    text = merchantAvailability,
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = numberFont,
                        lineHeight = 16.sp
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}


/**
 * Preview with sample URLs and right-to-left sample text.
 */
@Preview
@Composable
private fun Preview_MerchantCategoryItem() {
    Surface {
        BnplMerchantCategoryItem(
            backgroundImageUrl = "https://cdn.example/staging/M-image/16/sample-background.jpeg",
            merchantLogoUrl = "https://cdn.example/prod/M-image/10/sample-logo.jpeg",
            merchantName = "فروشگاه نمونه",
            merchantAvailability = "64 پذیرنده",
        )
    }
}
