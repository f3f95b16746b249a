/*
 * Lays out a list of strings as a vertical column of bulleted lines, each prefixed with a fixed
 * glyph and a space. Lines are spaced 8dp apart and start-aligned. A private preview renders it
 * with sample text inside PreviewWrapper.
 */
package com.welnovik.mobile_ui.recommendation.fund.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.ui.PreviewWrapper
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun VipFeaturesDescriptions(
    modifier: Modifier = Modifier,
    items: ImmutableList<String>?
) {
    // The vertical padding is applied before fillMaxWidth, so the 4dp space sits outside the
    // column's content. A null or empty list still composes the column, so it still takes up its
    // 8dp of padding.
    Column(
        modifier = modifier
            .padding(vertical = 4.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each element becomes its own Text with no deduplication. Equal strings therefore appear
        // as separate bullets.
        items?.forEach { text ->
            Text(
                text = "🔹 $text",
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun VipFeaturesDescriptionsPreview() {
    PreviewWrapper {
        // The sample has five entries made of two repeated texts (two copies and three copies).
        // This exercises long, wrapping lines and the 8dp spacing between rows.
        VipFeaturesDescriptions(
            items = (
                listOf(
                    "دریافت پیشنهاد هیچگونه تعهدی برای شما ایجاد نمیکند. ارزیابی انجام شده بر اساس آخرین اطلاعات است.",
                    "دریافت پیشنهاد هیچگونه تعهدی برای شما ایجاد نمیکند. ارزیابی انجام شده بر اساس آخرین اطلاعات است.",
                    "بازدهی در بازار مالی بستگی به ریسک پذیری دارد. ریسک پذیری بالا بیشتر بازدهی دارد. ولی در عین حال ریسک ضرر و از دست‌دادن سرمایه را نیز به همراه دارد. ",
                    "بازدهی در بازار مالی بستگی به ریسک پذیری دارد. ریسک پذیری بالا بیشتر بازدهی دارد. ولی در عین حال ریسک ضرر و از دست‌دادن سرمایه را نیز به همراه دارد. ",
                    "بازدهی در بازار مالی بستگی به ریسک پذیری دارد. ریسک پذیری بالا بیشتر بازدهی دارد. ولی در عین حال ریسک ضرر و از دست‌دادن سرمایه را نیز به همراه دارد. "
                ).toImmutableList()
                )
        )
    }
}
