package com.welnovik.mobile_ui.pma.pmaPlan.screen.component.subComponent

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikLogoLoading
import com.welnovik.designSystem.expandable.ExpandableSection
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray1
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_10
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.domain.repository.general.model.PmaPlanCalculateFeeUiModel.PmaPlanCalculateFeeItemUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows a title and one expandable section per item. Each section holds the sample text, the
 * plan's fee and a chart of fee, profit and investment amounts.
 */
@Composable
fun PmaPlanCalculateFee(
    scrollState: ScrollState, coroutineScope: CoroutineScope,
    modifier: Modifier, pma: PmaPlanDetailUiModel, title: String,
    items: List<PmaPlanCalculateFeeItemUiModel>
) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(vertical = 8.dp),
            text = title, color = gray,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray, fontWeight = FontWeight.SemiBold
            )
        )

        items.forEachIndexed { index, item ->
            var isExpanded by remember { mutableStateOf(index == 0) }

            // A null title shows an empty header, and the section stays tappable.
            ExpandableSection(isExpanded = isExpanded, title = item.title ?: "", onClick = {
                isExpanded = !isExpanded
                if (index != 0) coroutineScope.launch {
                    // Waits 200 ms before scrolling so the expand animation has begun and the
                    // content is taller. The 800-pixel scroll is clamped to the scroll state's
                    // bounds.
                    delay(200)
                    scrollState.animateScrollBy(800f)
                }
            }) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp)
                ) {
                    Text(
                        modifier = Modifier, text = item.sample ?: "",
                        style = MaterialTheme.typography.bodyMedium.copy(color = gray4)
                    )

                    // Padding order matters here. The outer 9 dp vertical padding spaces the row
                    // outside the rounded background. The later padding insets the text inside it.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 9.dp)
                            .background(gray_10, RoundedCornerShape(12.dp))
                            .padding(horizontal = 16.dp).padding(vertical = 6.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier, text = stringResource(R.string.pma_fee).collen(), color = gray1,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = gray1, fontWeight = FontWeight.Normal
                            )
                        )

                        FeeRow(pma, item)
                    }

                    FeeChart(item)
                }
            }
        }
    }
}

@Composable
private fun FeeRow(pma: PmaPlanDetailUiModel, planFee: PmaPlanCalculateFeeItemUiModel) {
    // Only the "fixed-fee" and "performance-fee" types pick an amount from the plan. Any other
    // type shows an empty amount, but the fee source text after it still shows.
    val feeAmount = when (planFee.type) {
        "fixed-fee" -> pma.managementFee
        "performance-fee" -> pma.performanceFee
        else -> ""
    }

    MultiStyleText(
        persistentListOf(
            MultiStyleTextItem(
                feeAmount, style = MaterialTheme.typography.bodyMedium.copy(
                    color = turquoise1, fontWeight = FontWeight.SemiBold, fontFamily = numberFont
                )
            ),
            MultiStyleTextItem(text = " ", style = MaterialTheme.typography.bodyMedium),
            MultiStyleTextItem(
                text = stringResource(id = R.string.pma_plan_fee_source),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray, fontWeight = FontWeight.Normal
                )
            )
        )
    )
}

@Composable
private fun FeeChart(planFee: PmaPlanCalculateFeeItemUiModel) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The labels here pair by row with the values in the column below. Changing the order in
        // one column requires the same change in the other.
        Column() {
            LabelColorRow(warning, R.string.fixed_fee)
            LabelColorRow(turquoise, R.string.your_interest)
            LabelColorRow(blue, R.string.investment)
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(horizontalAlignment = Alignment.End) {
                // Null amounts show as empty text, so each row keeps its place beside its label.
                ValueAmountRow(planFee.feeAmount ?: "")
                ValueAmountRow(planFee.annualProfitAmount ?: "")
                ValueAmountRow(planFee.investmentAmount ?: "")
            }
            WelnovikLogoLoading(modifier = Modifier.width(80.dp), R.raw.pma_performance_lottie)
        }
    }
}

@Composable
private fun LabelColorRow(color: Color, label: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier.size(16.dp).background(color, RoundedCornerShape(4.dp))
        )
        Text(
            modifier = Modifier.padding(horizontal = 6.dp).padding(vertical = 4.dp),
            text = stringResource(id = label), color = gray,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray, fontWeight = FontWeight.Medium
            )
        )
    }
}

@Composable
private fun ValueAmountRow(value: String) {
    Text(
        modifier = Modifier.padding(vertical = 4.dp), text = value, color = gray4,
        style = MaterialTheme.typography.bodyMedium.copy(
            color = gray4, fontWeight = FontWeight.SemiBold, fontFamily = numberFont
        )
    )
}
