package com.welnovik.mobile_ui.fund.buyFund.viewModel

/**
 * Upper bound on the number of characters an input may hold.
 */
const val maxInputLength = 13
