/*
 * Builds three identical right-to-left render chains around PurchaseCard, each split over three
 * object properties so every stage is a single reused lambda instance. In each chain, the
 * CompositionLocalProvider lambda sets LocalLayoutDirection to Rtl and renders a Surface lambda.
 * The Surface lambda renders a Column lambda that pads one PurchaseCard by 20dp. The chains run
 * from lambda$422819003 to lambda$107067478, from lambda$1804454967 to lambda$868596860, and from
 * lambda$_405395098 to lambda$_1921542399. Their PurchaseCard arguments match exactly, so a change
 * to the sample data must be made in all three to keep them alike.
 */
package com.welnovik.mobile_ui.bnpl.purchase.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Shared composable lambdas of the purchase card RTL previews.
internal object `ComposableSingletons$PurchaseCardKt` {

    /**
     * The text fields are given as Unicode escapes, amount is the Long 6000000L, and onClick is an
     * empty lambda, so tapping the card does nothing.
     */
    internal val `lambda$107067478`: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(20.dp)) {
            PurchaseCard(
                logoUrl = "https://assets.example/img/merchant-logo.jpg",
                merchantName = "\u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0646\u0645\u0648\u0646\u0647",
                purchaseType = "\u0622\u0646\u0644\u0627\u06cc\u0646",
                purchaseDate = "\u06f1\u06f4\u06f0\u06f4 /\u06f0\u06f6/\u06f0\u06f4 . \u06f1\u06f4:\u06f2\u06f5",
                amount = 6000000L,
                onClick = {}
            )
        }
    }

    internal val `lambda$_1340470917`: @Composable () -> Unit = {
        Surface(content = `lambda$107067478`)
    }

    /**
     * Entry point of the first chain: everything below it reads LayoutDirection.Rtl from
     * LocalLayoutDirection, so the start and end sides are swapped.
     */
    internal val `lambda$422819003`: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = `lambda$_1340470917`
        )
    }

    /**
     * Uses the same PurchaseCard arguments as lambda$107067478 and is reached through
     * lambda$_421056649 and lambda$1804454967.
     */
    internal val `lambda$868596860`: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(20.dp)) {
            PurchaseCard(
                logoUrl = "https://assets.example/img/merchant-logo.jpg",
                merchantName = "\u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0646\u0645\u0648\u0646\u0647",
                purchaseType = "\u0622\u0646\u0644\u0627\u06cc\u0646",
                purchaseDate = "\u06f1\u06f4\u06f0\u06f4 /\u06f0\u06f6/\u06f0\u06f4 . \u06f1\u06f4:\u06f2\u06f5",
                amount = 6000000L,
                onClick = {}
            )
        }
    }

    internal val `lambda$_421056649`: @Composable () -> Unit = {
        Surface(content = `lambda$868596860`)
    }

    internal val `lambda$1804454967`: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = `lambda$_421056649`
        )
    }

    /**
     * Third copy of the same card, reached through lambda$788200998 and lambda$_405395098.
     */
    internal val `lambda$_1921542399`: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(20.dp)) {
            PurchaseCard(
                logoUrl = "https://assets.example/img/merchant-logo.jpg",
                merchantName = "\u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0646\u0645\u0648\u0646\u0647",
                purchaseType = "\u0622\u0646\u0644\u0627\u06cc\u0646",
                purchaseDate = "\u06f1\u06f4\u06f0\u06f4 /\u06f0\u06f6/\u06f0\u06f4 . \u06f1\u06f4:\u06f2\u06f5",
                amount = 6000000L,
                onClick = {}
            )
        }
    }

    internal val `lambda$788200998`: @Composable () -> Unit = {
        Surface(content = `lambda$_1921542399`)
    }

    internal val `lambda$_405395098`: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = `lambda$788200998`
        )
    }
}
