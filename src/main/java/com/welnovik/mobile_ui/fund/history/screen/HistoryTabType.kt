/*
 * Four categories a HistoryTab can carry, one per history tab.
 */
package com.welnovik.mobile_ui.fund.history.screen

enum class HistoryTabType { ALL, BUY, SELL, PRIZE }
