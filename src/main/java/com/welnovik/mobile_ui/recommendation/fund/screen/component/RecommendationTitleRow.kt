/*
 * Shows one info row for the current recommendation, but only when recommendationOrderId is
 * non-null. The order id only decides whether the row appears and is never displayed. The row
 * shows the recommendation's title, its investedAt value and an icon found through
 * RECOMMENDATION_TYPE. The title and value use gray styles, and the value is set in the number
 * font.
 */
package com.welnovik.mobile_ui.recommendation.fund.screen.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.WelnovikInfoRowValueType
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.recommendation.model.RecommendationOfferUiModel
import com.welnovik.mobile_ui.recommendation.util.RECOMMENDATION_TYPE
import com.welnovik.mobile_ui.recommendation.util.RecommendationTypeUiProperties

@Composable
fun RecommendationTitleRow(
    modifier: Modifier = Modifier,
    recommendationOrderId: String?,
    currentRecommendation: RecommendationOfferUiModel?
) {
    // If the order id is null, nothing is composed. A non-null id with a null
    // currentRecommendation still draws a row, with an empty title and a null value and icon.
    recommendationOrderId?.let {
        WelnovikInfoRow(
            modifier = modifier,
            valueType = WelnovikInfoRowValueType.Text,
            title = currentRecommendation?.title.orEmpty(),
            labelStyle = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontWeight = FontWeight.SemiBold
            ),
            value = currentRecommendation?.investedAt,
            valueStyle = MaterialTheme.typography.labelMedium.copy(
                color = gray,
                fontFamily = numberFont
            ),
            labelIconId = RECOMMENDATION_TYPE[currentRecommendation?.type]?.iconId,
        )
    }
}
