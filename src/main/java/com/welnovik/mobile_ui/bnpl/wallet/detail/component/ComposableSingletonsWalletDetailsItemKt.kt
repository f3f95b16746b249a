/*
 * Holds three composable lambdas that build on each other. The first draws a WalletDetailsItem
 * filled with fixed sample values. The second places that item in a Material Surface, and the
 * third puts the surfaced item under a right-to-left layout direction.
 */
package com.welnovik.mobile_ui.bnpl.wallet.detail.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.bnpl.common.model.CredentialPaymentMethods

object ComposableSingletonsWalletDetailsItemKt {
    /**
     * The sample amounts are consistent: 150,000,000 used plus 50,000,000 remaining equals the
     * 200,000,000 total, with nothing frozen.
     */
    internal val walletDetailsItemContent: @Composable (() -> Unit) = { 
        WalletDetailsItem(
            modifier = Modifier.padding(20.dp),
            logoUrl = "https://cdn.example/img/logo.jpg",
            cardName = "اعتباری نمونه",
            totalCredit = 200_000_000,
            remainingCredit = 50_000_000,
            frozenCredit = 0,
            cardColor = Color.Blue,
            expirationDate = "1405/06/01",
            planType = CredentialPaymentMethods.ALL
        )
    }

    /**
     * Surface takes its background and content colors from the Material theme, so the item is
     * drawn over a themed surface rather than straight onto the parent.
     */
    internal val surfaceContent: @Composable (() -> Unit) = {
        Surface {
            walletDetailsItemContent()
        }
    }

    // Renders the item inside a right-to-left layout
    internal val rtlContent: @Composable (() -> Unit) = {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The direction is provided around this call, so every composable inside
            // surfaceContent, including WalletDetailsItem, reads Rtl from LocalLayoutDirection.
            surfaceContent()
        }
    }
}
