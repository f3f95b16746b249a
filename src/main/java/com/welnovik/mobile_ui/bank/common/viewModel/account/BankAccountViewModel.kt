package com.welnovik.mobile_ui.bank.common.viewModel.account

/**
 * Milliseconds: 5 × 60 × 1000 = 300,000. The trailing L makes the result a Long.
 */
private const val UPDATE_BALANCE_INTERVAL = 5 * 60 * 1000L //5 min
