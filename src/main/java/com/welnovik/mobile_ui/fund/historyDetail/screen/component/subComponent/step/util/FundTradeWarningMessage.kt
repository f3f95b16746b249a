/*
 * Builds the warning for a pending fund order as three styled pieces for the design system's
 * multi-style text: a label in labelMedium, the day range in the number font, and the closing
 * unit. The spaces between the pieces live at the end of the first string and the start of the
 * last, so the pieces must stay in this order.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnovik.app.R
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.numberFont
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Message of a pending order: the order kind, then "process until [stringResId1]-[stringResId2]
 * working day" (the two numbers are the working days the order takes).
 */
@Composable
fun getFundTradeWarningMessage(
    stringResId1: Int,
    stringResId2: Int,
    isBuyOrder: Boolean,
    isServicePrize: Boolean,
): ImmutableList<MultiStyleTextItem> {
    val textStyle = MaterialTheme.typography.labelMedium
    // A service prize wins over isBuyOrder. Anything that is neither a prize nor a buy reads as a
    // sell.
    val kind = when {
        isServicePrize -> R.string.prize_receive
        isBuyOrder -> R.string.buy
        else -> R.string.sell
    }
    // For 1 and 3 the middle piece is "1-3". Both values are printed as plain numbers and are
    // never looked up as string resources.
    return persistentListOf(
        MultiStyleTextItem("${stringResource(kind)} ${stringResource(R.string.process)} ${stringResource(R.string.until)} ", textStyle),
        MultiStyleTextItem("$stringResId1-$stringResId2", textStyle.copy(fontFamily = numberFont)),
        MultiStyleTextItem(" ${stringResource(R.string.working_day)}", textStyle),
    )
}
