/*
 * Builds a preview of one payment option card. `lambda$371830282` lays out a padded, centered
 * LazyColumn. Its single row is drawn by `lambda$-860379608`, which renders BnplCardPaymentOption
 * with fixed sample data and an empty click handler.
 */
package com.welnovik.mobile_ui.bnpl.paymentOptions.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.bnpl.common.model.BnplCardTag
import com.welnovik.domain.repository.bnpl.paymentOptions.model.BnplPaymentOption

import kotlinx.collections.immutable.persistentListOf

internal object `ComposableSingletons$BnplCardPaymentOptionKt` {

    // Sample payment option item used by the preview list
    internal val `lambda$-860379608`: @Composable LazyItemScope.(Int) -> Unit = {
        BnplCardPaymentOption(
            Modifier,
            BnplPaymentOption(
                "0",
                "\u067e\u0631\u062f\u0627\u062e\u062a \u0622\u062e\u0631 \u0645\u0627\u0647",
                "\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u0686\u0647\u0627\u0631 \u0642\u0633\u0637\u0647",
                "#33A0AC",
                "https://cdn.example/public/fund-logo/fund-logo-sample.svg",
                50000000,
                persistentListOf<BnplCardTag>(),
                1,
                "2025/01/01",
                true
            ),
            {}
        )
    }

    /**
     * The 64.dp horizontal padding narrows the column, the content padding adds 12.dp on every
     * side, and rows are spaced 16.dp apart and centered horizontally.
     */
    internal val `lambda$371830282`: @Composable () -> Unit = {
        LazyColumn(
            modifier = Modifier.padding(horizontal = 64.dp),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With count = 1, exactly one row is composed. A higher count would repeat the same
            // sample card, because the item lambda ignores its Int index.
            items(count = 1, itemContent = `lambda$-860379608`)
        }
    }
}
