/*
 * Renders the body of one investment plan card from a PmaPlanItemUiModel: a header with the plan
 * logo and bold name, then a bordered strip with two detail columns separated by a vertical
 * divider. PmaPlanRowItemBody places PmaPlanItemRow in a row followed by a 16dp spacer.
 * PmaPlanItemRow builds the header and the strip and passes each column's text to PmaDetailRow as
 * lists of styled spans. PmaDetailRow stacks a title line over a subtitle line, drawing each with
 * MultiStyleText. The minimum investment is formatted by formatDoubleToPersian, while the hurdle
 * rate string is shown unchanged.
 */
package com.welnovik.mobile_ui.home.screen.component.pmasRow.component.pmaItem

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.formatDoubleToPersian
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun PmaPlanRowItemBody(item: PmaPlanItemUiModel) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PmaPlanItemRow(item = item)
        Spacer(Modifier.size(16.dp))
    }
}


/**
 * Fills the available width so the bordered strip below stretches across the card and its weighted
 * columns have space to share.
 */
@Composable
fun PmaPlanItemRow(item: PmaPlanItemUiModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The outer 40dp size sets the icon's slot in the header. The 36dp inner size keeps
            // the gray rounded background slightly smaller than that slot.
            WelnovikIcon(
                icon = item.logo,
                modifier = Modifier.size(40.dp),
                iconModifier = Modifier
                    .size(36.dp)
                    .background(gray_12, shape = RoundedCornerShape(8.dp))
            )
            Text(
                text = item.name,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = gray4,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
        }
        // Modifier order matters here. The first vertical padding adds space outside the border,
        // and the padding after the border insets the content inside it. Swapping them would move
        // the border line relative to the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .border(2.dp, gray_7, RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // formatDoubleToPersian returns a pair. Its first part is drawn in the number font,
            // and its second part follows after a space in the regular font. The rial label comes
            // last, so the subtitle always has three spans.
            item.minimumInvestmentAmount.formatDoubleToPersian().let { formatedMinimumInvestment ->
                PmaDetailRow(
                    title = persistentListOf(
                        MultiStyleTextItem(
                            text = stringResource(R.string.minimum_invest),
                            style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium)
                        )
                    ),
                    subtitle = persistentListOf(
                        MultiStyleTextItem(
                            text = formatedMinimumInvestment.first,
                            style = MaterialTheme.typography.labelMedium.copy(
                                fontWeight = FontWeight.Bold,
                                fontFamily = numberFont
                            )
                        ),
                        MultiStyleTextItem(
                            text = " ${formatedMinimumInvestment.second}",
                            style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
                        ),
                        MultiStyleTextItem(
                            text = " ${stringResource(R.string.rial)}",
                            style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium)
                        )
                    )
                )
            }
            // The horizontal padding is applied inside the divider's modifier, leaving a 12dp gap
            // on each side of the line. Its gray_7 colour matches the strip's border.
            VerticalDivider(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 12.dp),
                color = gray_7
            )
            // hurdleRate is already a String, so it is shown as given without number formatting.
            // In the preview it appears as "5%".
            PmaDetailRow(
                title = persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(R.string.hurdle_rate_title),
                        style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium)
                    )
                ),
                subtitle = persistentListOf(
                    MultiStyleTextItem(
                        text = item.hurdleRate,
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.Bold,
                            fontFamily = numberFont
                        )
                    )
                )
            )
        }
    }
}

/**
 * Declared on RowScope so it can use Modifier.weight. Both calls in PmaPlanItemRow use weight 1f,
 * so the two columns split the width left after the divider equally. This also means it can only
 * be called inside a Row.
 */
@Composable
fun RowScope.PmaDetailRow(
    title: ImmutableList<MultiStyleTextItem>,
    subtitle: ImmutableList<MultiStyleTextItem>
) {
    Column(
        modifier = Modifier.weight(1f)
    ) {
        // Each list entry carries its own style. This lets one line mix fonts and weights, such as
        // the numeric span next to the label spans.
        MultiStyleText(
            texts = title
        )
        MultiStyleText(
            texts = subtitle
        )
    }
}


@PreviewLightDark
@Composable
fun PmaPlanRowItemBodyPrev() {
    PreviewWrapper {
        // Sample item for the preview. The amount 1000000.0 exercises the formatted
        // minimum-investment span, and "5%" fills the hurdle-rate column.
        PmaPlanRowItemBody(
            item = PmaPlanItemUiModel(
                hurdleRate = "5%",
                minimumInvestmentAmount = 1000000.0,
                name = "PlanName",
                logo = "",
                id = 1,
                cover = "",
                tags = emptyList(),
            )
        )
    }
}
