/*
 * Holds one reassignable composable lambda whose default body composes nothing.
 */
package com.welnovik.mobile_ui.fund.sellFund.screen.component

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsSellFundScreenContentKt {
    internal var `lambda$517574506`: @[Composable] Function0<Unit> = {}
}
