package com.welnovik.mobile_ui.bnpl.merchant.detail.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The empty onItemClick means tapping this guide item does nothing here.
 */
internal val merchantChargeableGuideItemLambda: @Composable () -> Unit = {
    MerchantChargeableGuideItem(
        modifier = Modifier.padding(16.dp),
        onItemClick = {}
    )
}
