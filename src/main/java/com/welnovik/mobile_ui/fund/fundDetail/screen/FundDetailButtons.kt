/*
 * Holds text and clicks for one or two buttons, plus an optional icon; an omitted second button
 * has null text and a click that does nothing.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen

data class FundDetailButtons(
    val firstButtonText: String,
    val secondButtonText: String? = null,
    val onFirstButtonClick: () -> Unit,
    val onSecondButtonClick: () -> Unit = {},
    val iconId: Int? = null
)
