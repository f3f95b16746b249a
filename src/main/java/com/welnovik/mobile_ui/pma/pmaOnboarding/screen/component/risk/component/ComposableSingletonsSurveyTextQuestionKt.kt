/*
 * Stores a preview lambda that draws SurveyTextQuestion inside a white box with 24dp padding,
 * using the sample SurveyQuestionUiModel.PREVIEW.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welnovik.domain.repository.recommendation.model.SurveyQuestionUiModel

internal object ComposableSingletonsSurveyTextQuestionKt {
    internal val surveyTextQuestionPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(color = Color.White).padding(all = 24.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The arguments are positional: a plain Modifier, 0, the sample model and a no-op
            // callback, so the preview shows the question without reacting to input.
            SurveyTextQuestion(Modifier, 0, SurveyQuestionUiModel.PREVIEW, {})
        }
    }
}
