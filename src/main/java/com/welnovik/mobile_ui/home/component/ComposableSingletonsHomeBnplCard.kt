/*
 * Holds composable lambdas that draw HomeBnplCardItem with fixed text, amount 300_000_000 and an
 * empty click handler, once with CardType.WALLET and once with CardType.PLAN. Each card lambda is
 * handed as content to a wrapper lambda that provides LayoutDirection.Rtl through
 * LocalLayoutDirection, so the card is laid out right to left.
 */
package com.welnovik.mobile_ui.home.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.bnpl.common.model.CardType

object `ComposableSingletons$HomeBnplCardKt` {

    /**
     * As a property of an object, this lambda is created once and reused on every composition.
     */
    internal val `lambda$243100894`: @Composable () -> Unit = {
        HomeBnplCardItem(
            modifier = Modifier.padding(20.dp),
            cardTitle = "وام و اعتبار",
            label = "دریافت",
            cardType = CardType.WALLET,
            cardAmount = 300_000_000,
            onCardClick = {}
        )
    }

    /**
     * The property named in content is read when this object initializes, so it must be declared
     * above this one.
     */
    internal val `lambda$748050462`: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = `lambda$243100894`
        )
    }

    internal val `lambda$37113902`: @Composable () -> Unit = {
        HomeBnplCardItem(
            modifier = Modifier.padding(20.dp),
            cardTitle = "وام و اعتبار",
            label = "جزییات",
            cardType = CardType.PLAN,
            cardAmount = 300_000_000,
            onCardClick = {}
        )
    }

    internal val `lambda$739314542`: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = `lambda$37113902`
        )
    }

}
