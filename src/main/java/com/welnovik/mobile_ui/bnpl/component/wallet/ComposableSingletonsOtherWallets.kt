package com.welnovik.mobile_ui.bnpl.component.wallet

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object ComposableSingletonsOtherWallets {
    /**
     * Covers the empty case, with no title and no colors. The Modifier is passed by position
     * after navigateToWalletList, so the parameter order of OtherWallets must not change.
     */
    internal val otherWalletsContent: @Composable () -> Unit = {
        OtherWallets(
            title = null,
            colors = emptyList(),
            navigateToWalletList = {}, Modifier.padding(20.dp)
        )
    }

    internal val otherWalletsSurface: @Composable () -> Unit = { Surface(content = otherWalletsContent) }
    /**
     * Right-to-left is forced, so the mirrored layout is shown whatever the device locale.
     */
    internal val otherWalletsRtl: @Composable () -> Unit = {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            otherWalletsSurface()
        }
    }
}
