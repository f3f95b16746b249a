/*
 * Holds the loading row and the 20 dp spacer row for a lazy list as lambdas stored once in
 * objects, so every use passes the same instance instead of building a new lambda on each
 * composition.
 */
package com.welnovik.mobile_ui.bnpl.purchase

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnovik.mobile_ui.common.component.LoadingItem

/**
 * Holder for (remembered) composable lambdas.
 */
internal object ComposableSingletons {

    object BnplPurchasesScreenKt {

        val loadingItem: @Composable LazyItemScope.() -> Unit = {
            LoadingItem()
        }

        val spacerItem: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
