/*
 * Holds composable lambdas as object fields, so each one is created once and reused. They nest:
 * rtlContent sets a right-to-left layout direction around surfaceContent. surfaceContent puts
 * marketInfoContent inside a Material3 Surface, and marketInfoContent renders MarqueeMarketInfo
 * over a fixed list of sample entries.
 */
package com.welnovik.mobile_ui.invest.component

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.welnovik.domain.repository.invest.model.InvestMarketInfo

internal object ComposableSingletonsMarqueeMarketInfoComponent {
    val marketInfoContent: @Composable () -> Unit = @Composable {
        // Ten hard-coded entries that mix negative and positive percentageChange values, with
        // values from hundreds to over a hundred million, so both directions of change and very
        // different number lengths appear.
        val samples = listOf(
            InvestMarketInfo(id = "1", title = "طلای 18 عیار", value = 123456789.1, percentageChange = -2.5),
            InvestMarketInfo(id = "2", title = "نقره", value = 23456789.1, percentageChange = 1.3),
            InvestMarketInfo(id = "3", title = "دلار آمریکا", value = 50000.1, percentageChange = 0.7),
            InvestMarketInfo(id = "4", title = "یورو", value = 60000.1, percentageChange = -1.2),
            InvestMarketInfo(id = "5", title = "پوند انگلیس", value = 70000.1, percentageChange = 2.0),
            InvestMarketInfo(id = "6", title = "سکه امامی", value = 120000000.1, percentageChange = -3.5),
            InvestMarketInfo(id = "7", title = "دلار کانادا", value = 40000.1, percentageChange = 0.9),
            InvestMarketInfo(id = "8", title = "ین ژاپن", value = 400.1, percentageChange = 1.1),
            InvestMarketInfo(id = "9", title = "رینگ طلای 24 عیار", value = 45000000.1, percentageChange = -0.8),
            InvestMarketInfo(id = "10", title = "مس", value = 90000.1, percentageChange = 3.0),
        )

        MarqueeMarketInfo(marketInfo = samples)
    }

    val surfaceContent: @Composable () -> Unit = @Composable {
        // Refers to marketInfoContent through the object name instead of building a new lambda, so
        // the same instance is passed as the Surface content.
        Surface(content = ComposableSingletonsMarqueeMarketInfoComponent.marketInfoContent)
    }

    // Renders the surface with a right-to-left layout direction.
    val rtlContent: @Composable () -> Unit = @Composable {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl, ComposableSingletonsMarqueeMarketInfoComponent.surfaceContent)
    }
}
