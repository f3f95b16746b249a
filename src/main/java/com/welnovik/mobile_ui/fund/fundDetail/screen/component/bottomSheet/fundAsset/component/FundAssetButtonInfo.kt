/*
 * Holds a button's label, icon id and click action as one value.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component

data class FundAssetButtonInfo(
    val text: String,
    val iconId: Int,
    val onClick: () -> Unit,
)
