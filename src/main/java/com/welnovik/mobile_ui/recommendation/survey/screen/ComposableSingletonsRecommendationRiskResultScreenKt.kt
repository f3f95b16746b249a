/*
 * Holds one shared composable lambda that shows the localized retake-survey warning as medium body
 * text, padded 20 dp on every side.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R

object ComposableSingletonsRecommendationRiskResultScreenKt {
    /**
     * The lambda is built once, but stringResource reads the text again at each composition, so a
     * locale change shows up.
     */
    @JvmField
    val retakeSurveyWarning: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.recommendation_retake_survey_warning),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(20.dp),
        )
    }
}
