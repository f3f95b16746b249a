/*
 * Holds three stacked composable lambdas that render a sample row of two merchant category cards.
 * The first is the bare row, the second is that row under a right-to-left layout direction, and
 * the third is the right-to-left row inside the app theme. Each outer lambda invokes the one
 * defined above it, so the wrapping runs theme, then direction, then row.
 */
package com.welnovik.mobile_ui.bnpl.merchant.categories.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.WelnovikTheme

object ComposableSingletonsBnplMerchantCategoryItem {

    /**
     * The row fills the width with 20 dp padding on every side, and it top-aligns the cards so
     * cards of different heights share a top edge.
     */
    internal val categoryRow: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {

            // Weight 1f on both cards splits the width left after the 16 dp gap equally between
            // them.
            BnplMerchantCategoryItem(
                backgroundImageUrl = "https://cdn.example/library/files/icons/digikala.jpeg",
                merchantLogoUrl = "https://cdn.example/library/files/icons/digikala.jpeg",
                merchantName = "دیجی‌کالا",
                merchantAvailability = "آنلاین",
                modifier = Modifier.weight(1f)
            )

            BnplMerchantCategoryItem(
                backgroundImageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSBvEwau0FTsOqga6VkuDO1fuTE0V-y3AqIcg&s",
                merchantLogoUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSBvEwau0FTsOqga6VkuDO1fuTE0V-y3AqIcg&s",
                merchantName = "بانی‌مد",
                merchantAvailability = "آنلاین",
                modifier = Modifier.weight(1f)
            )
        }
    }

    internal val rtlCategoryRow: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ) {
            // Because Rtl is provided here, the first card lays out at the right edge.
            categoryRow()
        }
    }

    internal val themedCategoryRow: @Composable () -> Unit = {
        WelnovikTheme {
            rtlCategoryRow()
        }
    }
}
