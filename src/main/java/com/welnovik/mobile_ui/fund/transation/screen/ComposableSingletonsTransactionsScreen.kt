/*
 * Holds three composable lambdas as fields of one object, so each is created once and the same
 * instance is reused: an empty-state body on white, a loading row and a 50 dp spacer for lazy
 * lists.
 */
package com.welnovik.mobile_ui.fund.transation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.WelnovikLoading

internal object ComposableSingletonsTransactionsScreen {

    val lambda278280058: @Composable () -> Unit = {
        ListEmptyState(
            Modifier
                .background(color = Color.White)
        )
    }

    /**
     * Loading indicator spanning the full item width, with 8 dp above and below.
     */
    val lambda801549219: @Composable LazyItemScope.() -> Unit = {
        WelnovikLoading(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
        )
    }

    val `lambda_-292689103` : @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(50.dp))
    }
}
