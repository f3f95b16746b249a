/*
 * Derives the filled and remaining amounts and the progress for partially executed orders. Buy
 * orders are measured in money (unit price times filled units, against the order amount), and sell
 * orders in units (filled units against the total unit count). Missing fields fall back to 0, or
 * to 1 when they are a divisor.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util

import com.welnovik.domain.repository.fund.model.OrderDetailUiModel

fun calculateBuyCompletedAmount(orderData: OrderDetailUiModel): Long {
    return (orderData.unitPrice?.times(orderData.filledUnitCount ?: 0))?.toLong() ?: 0
}

fun calculateSellCompletedAmount(orderData: OrderDetailUiModel): Int {
    return (orderData.filledUnitCount ?: 0)
}

fun calculateBuyProgress(orderData: OrderDetailUiModel): Float {
    return orderData.unitPrice
        ?.times(orderData.filledUnitCount ?: 0)
        ?.div(orderData.amount ?: 1)
        ?.toFloat() ?: 0f
}

fun calculateSellProgress(orderData: OrderDetailUiModel): Float {
    // Converting to Float before dividing keeps the fraction, e.g. 3 filled of 4 units gives 0.75.
    return orderData.filledUnitCount?.toFloat()?.div(orderData.unitCount ?: 1) ?: 0f
}

fun calculateBuyInProgressAmount(orderData: OrderDetailUiModel): Long {
    return (orderData.amount ?.minus(calculateBuyCompletedAmount(orderData))) ?: 0
}

fun calculateSellInProgressAmount(orderData: OrderDetailUiModel): Int {
    return (orderData.unitCount ?: 0).toInt() - (orderData.filledUnitCount ?: 0)
}
