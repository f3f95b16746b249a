package com.welnovik.mobile_ui.recommendation.fund.screen.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.badge.GrowDropTag
import com.welnovik.designSystem.helper.percentage
import com.welnovik.designSystem.helper.roundUp
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_6

import kotlin.math.absoluteValue

/**
 * Bordered row showing the predicted annual return as a grow/drop tag.
 */
@Composable
fun PredictedAnnualReturnPercentageRow(
        modifier: Modifier = Modifier,
        predictedAnnualReturnPercentage: Double?,
) {
    // A null value renders nothing at all, with no placeholder row.
    predictedAnnualReturnPercentage?.let { predictedAnnualReturnPercentage ->

        Row(
                modifier = modifier
                        .fillMaxWidth()
                        .border(
                                width = 1.dp,
                                color = gray_6,
                                shape = MaterialTheme.shapes.small
                        )
                        .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                    text = stringResource(R.string.recommendation_predicted_annual_return_percentage),
                    color = gray,
                    style = MaterialTheme.typography.titleSmall
            )

            // The tag text shows only the magnitude; the sign is carried by isGrowing. For -5.0,
            // the text is built from 5.0 and isGrowing is false. Zero also counts as not growing.
            GrowDropTag(
                    text = predictedAnnualReturnPercentage.absoluteValue.roundUp().toString().percentage(),
                    isGrowing = predictedAnnualReturnPercentage > 0,
                    borderColor = Color.Transparent
            )
        }
    }
}

@Preview
@Composable
private fun PredictedAnnualReturnPercentageRowPreview() {
    PreviewWrapper {
        // A negative value previews the drop state.
        PredictedAnnualReturnPercentageRow(predictedAnnualReturnPercentage = -5.0)
    }
}
