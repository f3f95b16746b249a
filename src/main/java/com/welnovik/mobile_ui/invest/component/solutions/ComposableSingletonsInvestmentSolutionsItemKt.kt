/*
 * Renders InvestmentSolutionsItem inside a Box with 16 dp padding, aligned top-start, using fixed
 * sample data. The data is one InvestmentSolutions value with id 0, a title and a persistent list
 * of two Items.
 */
package com.welnovik.mobile_ui.invest.component.solutions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.common.model.getActionDetails
import com.welnovik.domain.repository.general.model.InvestmentSettingsItem
import com.welnovik.domain.repository.general.model.Item

import kotlinx.collections.immutable.persistentListOf

/**
 * Because this is an object, the lambda is built once and every reader of
 * investmentSolutionsPreview gets the same instance.
 */
internal object ComposableSingletonsInvestmentSolutionsItemKt {
    // Sample content for InvestmentSolutionsItem with no-op callbacks.
    internal val investmentSolutionsPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The first Item gets action details from getActionDetails with an INTERNAL type, and
            // the second passes null in that slot. All three trailing callbacks ignore their
            // arguments; the middle one takes two parameters.
            InvestmentSolutionsItem(
                Modifier,
                InvestmentSettingsItem.InvestmentSolutions(0,
                    "راهکارهای سرمایه\u200cگذاری", persistentListOf(
                        Item(1,
                            "https://cdn.sample.example/public/recom-pie-chart.png",
                            "پیشنهاد سرمایه\u200cگذاری", "پیشنهادی متناسب با هدف مالی شما",
                            getActionDetails("INTERNAL", "", "")
                        ),
                        Item(2,
                            "https://cdn.sample.example/public/Investment/icon-invest-ai.png",
                            "مقایسه صندوقها", "مقایسه سریع برای انتخاب بهتر",
                            null
                        )
                    )
                ),
                {},
                { _, _ -> },
                {}
            )
        }
    }
}
