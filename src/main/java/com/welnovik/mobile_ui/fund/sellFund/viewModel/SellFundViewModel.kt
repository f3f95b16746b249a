package com.welnovik.mobile_ui.fund.sellFund.viewModel

/**
 * A top-level constant that any file in this package can read.
 */
const val maxInputLength = 13
