package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.viewModel

// 30 minutes in milliseconds
private const val UPDATE_TRANSACTION_INTERVAL = 1800000L
