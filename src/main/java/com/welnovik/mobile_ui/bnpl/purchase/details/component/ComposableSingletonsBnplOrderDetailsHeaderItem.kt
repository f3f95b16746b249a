/*
 * Holds one composable lambda that draws BnplOrderDetailsHeaderItem with fixed sample arguments
 * and 20 dp padding. A preview can show the header this way without real order data.
 */
package com.welnovik.mobile_ui.bnpl.purchase.details.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The lambda is built once, when the object is first used, and reused after that; internal keeps
 * it within this module.
 */
object ComposableSingletonsBnplOrderDetailsHeaderItemKt {
    // Sample header item with fixed demo data
    internal val previewContent: @Composable () -> Unit = {
        BnplOrderDetailsHeaderItem(
            Modifier.padding(20.dp),
            "فروشگاه نمونه",
            "https://assets.shop.example/4.128.2.0/_toad/images/brand/logo.svg",
            120000000L,
            "۱۴۰۴/۰۹/۱۰.۱۳:۲۳",
            4,
            1
        )
    }
}
