/*
 * Pairs a tab's numeric id and category with its display label.
 */
package com.welnovik.mobile_ui.fund.history.screen

data class HistoryTab(
    val id: Int,
    val type: HistoryTabType,
    val label: String,
)
