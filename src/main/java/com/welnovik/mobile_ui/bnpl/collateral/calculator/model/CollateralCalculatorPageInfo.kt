/*
 * Carries a calculator page's optional title and the range of amounts a user can select.
 */
package com.welnovik.mobile_ui.bnpl.collateral.calculator.model

data class CollateralCalculatorPageInfo(
    val pageTitle: String?,
    val minSelectableAmount: Long,
    val maxSelectableAmount: Long,
)
