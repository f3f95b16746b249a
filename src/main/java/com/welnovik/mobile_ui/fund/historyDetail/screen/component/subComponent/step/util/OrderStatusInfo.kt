/*
 * Bundles an order status with the resource ids for its label and icon and the color it is shown
 * in.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util

import androidx.compose.ui.graphics.Color
import com.welnovik.mobile_ui.fund.history.model.OrderStatus

data class OrderStatusInfo(
    val status: OrderStatus,
    val nameId: Int,
    val iconId: Int,
    val color: Color,
)
