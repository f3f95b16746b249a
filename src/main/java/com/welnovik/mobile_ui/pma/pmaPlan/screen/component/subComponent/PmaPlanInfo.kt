package com.welnovik.mobile_ui.pma.pmaPlan.screen.component.subComponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.formatLongToPersian
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designsystem.R
import com.welnovik.domain.repository.general.model.PmaPlanInfoUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel

import kotlinx.collections.immutable.persistentListOf

/**
 * Emits the description, a spacer and the card grid straight into the caller's layout without a
 * container of its own, so the caller's parent decides how they stack.
 */
@Composable
fun PmaPlanInfo(
    items: List<PmaPlanInfoUiModel.PmaPlanInfoItemUiModel>,
    pma: PmaPlanDetailUiModel

) {
    // Local helper that draws one card body as icon, title, then the caller-supplied value slot,
    // all centred.
    @Composable
    fun InfoBox(
        icon: String,
        title: String,
        value: @Composable () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WelnovikIcon(
                svgData = icon,
                modifier = Modifier.size(20.dp),
                iconModifier = Modifier.size(24.dp)
            )
            Text(
                text = title,
                modifier = Modifier.padding(vertical = 6.dp),
                color = gray,
                style = MaterialTheme.typography.bodyMedium.copy(color = gray, fontWeight = FontWeight.Normal)
            )
            value()
        }
    }

    Text(
        text = pma.shortDescription,
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(vertical = 10.dp),
        color = gray4,
        style = MaterialTheme.typography.bodyMedium.copy(color = gray4, fontWeight = FontWeight.Normal)
    )
    Spacer(modifier = Modifier.size(4.dp))
    // With at most two items per row, an odd count leaves the last card alone on its row.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalArrangement = Arrangement.Center,
        maxItemsInEachRow = 2,
    ) {
        items.forEach { model ->
            WelnovikCard(
                Modifier
                    .fillMaxWidth(.48f)
                    .padding(4.dp),
                elevation = 2.dp
            ) {
                // A null icon or title falls back to an empty string so the card still renders.
                InfoBox(icon = model.icon ?: "", title = model.title ?: "") {
                    // The item key picks which plan field fills the value slot; any unrecognised
                    // key gets an empty value line under its icon and title.
                    when (model.key) {
                        "min_investment_amount" -> {
                            val minimumInvestmentAmount = pma.minimumInvestmentAmount.formatLongToPersian()
                            // The first part of the formatted pair is bold in the number font, the
                            // second is in plain body style, and the rial label follows; trailing
                            // spaces separate the three pieces.
                            MultiStyleText(
                                persistentListOf(
                                    MultiStyleTextItem(
                                        minimumInvestmentAmount.first + " ",
                                        style = MaterialTheme.typography.bodyMedium.copy(
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = numberFont
                                        )
                                    ),
                                    MultiStyleTextItem(
                                        minimumInvestmentAmount.second + " ",
                                        style = MaterialTheme.typography.bodyMedium
                                    ),
                                    MultiStyleTextItem(
                                        stringResource(R.string.rial),
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                )
                            )
                        }

                        "expected_return" -> {
                            // The hurdle rate is shown as given, bold, without the number font.
                            MultiStyleText(
                                persistentListOf(
                                    MultiStyleTextItem(
                                        pma.hurdleRate,
                                        MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                                    )
                                )
                            )
                        }

                        else -> {
                            MultiStyleText(persistentListOf(MultiStyleTextItem("", MaterialTheme.typography.bodyMedium)))

                        }

                    }

                }
            }
        }

    }
}
