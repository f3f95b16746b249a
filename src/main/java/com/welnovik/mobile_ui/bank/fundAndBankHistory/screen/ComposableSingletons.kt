/*
 * Holds two loading indicators as composable lambdas with a LazyItemScope receiver, so a lazy list
 * can pass them straight in as item content.
 */
package com.welnovik.mobile_ui.bank.fundAndBankHistory.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.WelnovikLoading
import com.welnovik.mobile_ui.common.component.LoadingItem

// Shared list item lambdas for the fund and bank history screen
internal object ComposableSingletons {

    /**
     * Stretches the indicator to full width with 8 dp above and below.
     */
    val welnovikLoadingItem: @Composable() LazyItemScope.() -> Unit = {
        WelnovikLoading(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        )
    }
    /**
     * Adds no modifier, so LoadingItem keeps its own layout.
     */
    val loadingItem: @Composable() LazyItemScope.() -> Unit = {
        LoadingItem()
    }

}
