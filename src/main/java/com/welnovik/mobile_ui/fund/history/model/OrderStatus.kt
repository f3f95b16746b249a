package com.welnovik.mobile_ui.fund.history.model

/**
 * Lifecycle states of an order as displayed on the history screen.
 */
enum class OrderStatus {
    /**
     * Declaration order fixes ordinal and compareTo, so reordering constants changes both.
     */
    PENDING,
    SUCCESS,
    FAILED,
    CANCELED,
    REJECTED,
    WAITING,
    PARTIALLY_FILLED,
    DONE,
}
