/*
 * Builds a lookup from every OrderStatus to its label string, icon and theme colour. The map is
 * computed once, from OrderStatus.entries. The `when` lists each status, so a status added to
 * OrderStatus has to be given an entry here before this compiles.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.mobile_ui.fund.history.model.OrderStatus

/**
 * Display info of each order status, keyed by the lowercased status name ("pending", "done", ...).
 */
val ORDER_STATUS_INFO_MAP: Map<String, OrderStatusInfo> = OrderStatus.entries.associate { status ->
    status.name.lowercase() to when (status) {
        // PENDING shares the waiting icon and warning colour but keeps its own label.
        OrderStatus.PENDING -> OrderStatusInfo(status, R.string.order_status_pending, R.drawable.ic_waiting_square, warning)
        // PARTIALLY_FILLED reuses the waiting label, so the key "partially_filled" shows the same
        // text as "waiting".
        OrderStatus.WAITING, OrderStatus.PARTIALLY_FILLED ->
            OrderStatusInfo(status, R.string.order_status_waiting, R.drawable.ic_waiting_square, warning)
        OrderStatus.SUCCESS -> OrderStatusInfo(status, R.string.order_status_success, R.drawable.ic_tick_square, success)
        OrderStatus.DONE -> OrderStatusInfo(status, R.string.order_status_done, R.drawable.ic_tick_square, success)
        // The three ending statuses share the close icon and the error colour, and differ only in
        // label.
        OrderStatus.FAILED -> OrderStatusInfo(status, R.string.order_status_failed, R.drawable.ic_close_square, error)
        OrderStatus.CANCELED -> OrderStatusInfo(status, R.string.order_status_canceled, R.drawable.ic_close_square, error)
        OrderStatus.REJECTED -> OrderStatusInfo(status, R.string.order_status_rejected, R.drawable.ic_close_square, error)
    }
}
