/*
 * Renders UserAssetsItem with fixed values: no lastUpdateAt, no priceChangePercentage,
 * RefreshState.UpToDate and empty click handlers. A wrapper lambda provides LayoutDirection.Rtl
 * through LocalLayoutDirection, so the item is laid out right to left.
 */
package com.welnovik.mobile_ui.home.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.welnovik.mobile_ui.home.model.RefreshState

object `ComposableSingletons$UserAssetItemKt` {

    internal val `lambda$1138470981`: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = `lambda$1745560837`
        )
    }

    /**
     * The literal 10_000_000_0_00 equals 1_000_000_000, because underscores are only digit
     * separators in Kotlin.
     */
    internal val `lambda$1745560837`: @Composable () -> Unit = {
        UserAssetsItem(
            modifier = Modifier.padding(30.dp),
            userAssetsAmount = 10_000_000_0_00,
            lastUpdateAt = null,
            priceChangePercentage = null,
            refreshState = RefreshState.UpToDate,
            onPortfolioButtonClick =  {},
            onHeaderButtonClick = {}
        )
    }

}
