package com.welnovik.mobile_ui.bank.fastInvest.viewModel

/**
 * Fixed string constants internal to this module.
 */
internal const val FAST_INVEST_DESTINATION_TYPE = "MIDDLE_EAST"
internal const val FAST_INVEST_ONB_TYPE = "BANK"
