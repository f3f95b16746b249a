/*
 * Holds two fixed composable lazy-list items for the BNPL payment options screen: a full-width,
 * start-aligned hint read from string resources in the bodyMedium style, and a loading item.
 */
package com.welnovik.mobile_ui.bnpl.paymentOptions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.welnovik.app.R
import com.welnovik.mobile_ui.common.component.LoadingItem

/**
 * Neither lambda reads outside state, so each is built once in this object and the same instance
 * can be passed as item content every time.
 */
internal object `ComposableSingletons$BnplCardPaymentOptionsScreenKt` {

    // Hint text shown above the payment plan list
    internal val `lambda$-185459235`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.bnpl_plans_options_page_hint),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    // Loading indicator item
    internal val `lambda$287972365`: @Composable LazyItemScope.() -> Unit = {
        LoadingItem()
    }
}
