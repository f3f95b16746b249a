/*
 * Declares the two directions an order transaction can take.
 */
package com.welnovik.mobile_ui.fund.historyDetail.model

enum class OrderTransactionType {
    INCREASE,
    DECREASE,
}
