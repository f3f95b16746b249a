/*
 * Holds two fixed sample renderings of BaseFolderContent2, stored as lambdas in object fields so
 * that each lambda is created once and reused on every composition. Each sample has three layers.
 * A body lambda places the content in a padded, centered Column. A Surface lambda hosts that body.
 * An outer lambda forces right-to-left layout before invoking the Surface lambda.
 */
package com.welnovik.mobile_ui.bnpl.component.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object ComposableSingletonsBaseBnplCard {
    /**
     * This is the ineligible sample, with a black background and white content. It passes icon as
     * null explicitly, which variant B does not.
     */
    internal val cardBodyA: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BaseFolderContent2(
                walletName = "سازمانی نمونه",
                tags = emptyList(),
                available = "سقف اعتبار",
                availableAmount = 2000000000,
                isEligible = false,
                detail = "دریافت",
                backGroundColor = Color.Black,
                contentColor = Color.White,
                icon = null,
                onClick = {}
            )
        }
    }
    /**
     * Surface receives the stored body lambda itself rather than a new wrapper lambda.
     */
    internal val cardSurfaceA: @Composable () -> Unit = { Surface(content = cardBodyA) }
    /**
     * LocalLayoutDirection reads Rtl for everything composed below, so start-aligned content lands
     * on the right. Use cardSurfaceA directly for the left-to-right rendering.
     */
    internal val rtlCardA: @Composable () -> Unit = {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            cardSurfaceA()
        }
    }

    /**
     * This is the eligible counterpart of variant A, with inverted colors and different labels. It
     * omits icon, so BaseFolderContent2's default for that parameter applies.
     */
    internal val cardBodyB: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BaseFolderContent2(
                walletName = "با پشتوانه دارایی",
                tags = emptyList(),
                available = "موجودی",
                availableAmount = 2000000000,
                isEligible = true,
                detail = "جزییات",
                backGroundColor = Color.White,
                contentColor = Color.Black,
                onClick = {}
            )
        }
    }

    internal val cardSurfaceB: @Composable () -> Unit = {
        Surface(content = cardBodyB)
    }
    /**
     * This is the same right-to-left wrapper as rtlCardA, applied to the B surface.
     */
    internal val rtlCardB: @Composable () -> Unit = {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            cardSurfaceB()
        }
    }

}
