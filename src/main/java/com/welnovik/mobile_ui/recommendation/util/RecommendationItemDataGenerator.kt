/*
 * Builds the table shown for one recommendation card, and must run inside a composable because it
 * reads theme typography and string resources. The header row pairs the title with the invested-at
 * text in gray number font. Three rows follow: formatted amount with a rial suffix, horizon, and
 * status. The title icon comes from RECOMMENDATION_TYPE keyed by the recommendation's type. The
 * caller picks the status styling and passes it in.
 */
package com.welnovik.mobile_ui.recommendation.util

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.welnovik.app.R
import com.welnovik.designSystem.TableData
import com.welnovik.designSystem.TableRow
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.recommendation.model.RecommendationUiModel
import kotlinx.collections.immutable.persistentListOf

@Composable
fun recommendationItemData(
    recommendation: RecommendationUiModel,
    recommendationStatusRow: RecommendationStatusUiProperties,
): TableData {

    // The button has empty text and shows only the icon; a type with no key in RECOMMENDATION_TYPE
    // gives a null iconId.
    val titlePrefixButton = TitleButton(
        text = "",
        iconId = RECOMMENDATION_TYPE[recommendation.type]?.iconId,
        color = turquoise,
    )

    // A null title or investedAt becomes an empty string here, while TableData below receives the
    // title unchanged, possibly null.
    val firstRow = TableRow(
        key = recommendation.title ?: "",
        value = persistentListOf(
            MultiStyleTextItem(
                recommendation.investedAt ?: "",
                MaterialTheme.typography.labelMedium.copy(
                    fontFamily = numberFont,
                    color = Color.Gray
                )
            )
        ),
    )

    // The amount text goes through formatNumber in bold number font. The unit is a second span
    // with a leading space so it does not touch the digits.
    val secondRow = TableRow(
        key = stringResource(R.string.recommendation_item_investment_amount_title),
        value = persistentListOf(
            MultiStyleTextItem(
                recommendation.investmentAmount.toString().formatNumber(),
                MaterialTheme.typography.labelMedium.copy(
                    fontFamily = numberFont,
                    fontWeight = FontWeight.Bold
                )
            ),
            MultiStyleTextItem(
                " " + stringResource(com.welnovik.designsystem.R.string.rial),
                MaterialTheme.typography.labelMedium
            )
        )
    )

    val thirdRow = TableRow(
        key = stringResource(R.string.recommendation_item_investment_horizon_title),
        value = persistentListOf(
            MultiStyleTextItem(
                recommendation.investmentHorizon ?: "",
                MaterialTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.Bold,
                )
            )
        )
    )

    // statusText is a resource id resolved here; the color and background of the status properties
    // style only this span.
    val fourthRow = TableRow(
        key = stringResource(R.string.recommendation_item_status_title),
        value = persistentListOf(
            MultiStyleTextItem(
                stringResource(recommendationStatusRow.statusText),
                MaterialTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.Bold,
                    color = recommendationStatusRow.statusTextColor,
                    background = recommendationStatusRow.statusTextBackground
                )
            )
        )
    )

    // Rows display in this fixed order below the header: amount, horizon, status.
    return TableData(
        title = recommendation.title,
        titleButton = titlePrefixButton,
        headerRow = firstRow,
        rows = persistentListOf(secondRow, thirdRow, fourthRow)
    )
}
