/*
 * Lists the overall states an order's status can be shown as.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component

enum class OrderGeneralStatus {
    DONE, FAILURE, CANCELED, PENDING, PARTIALLY_FILLED
}
