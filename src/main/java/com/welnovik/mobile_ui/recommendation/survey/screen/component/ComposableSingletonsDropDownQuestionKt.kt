package com.welnovik.mobile_ui.recommendation.survey.screen.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.domain.repository.recommendation.model.QuestionUiModel

import kotlinx.collections.immutable.persistentListOf

/**
 * Holds one fixed composable lambda for DropDownQuestion, built once and reused rather than
 * rebuilt on each access.
 */
object `ComposableSingletons$DropDownQuestionKt` {

    internal val `lambda$-64951952`: @Composable () -> Unit =
        @Composable {
            // The title comes from stringResource, which can only be called inside composition.
            // The id and answer are empty, the answers list is empty and the callback does
            // nothing.
            DropDownQuestion(
                modifier = Modifier
                    .padding(16.dp),
                question = QuestionUiModel(
                    id = "",
                    question = stringResource(
                        R.string.recommendation_item_investment_horizon_title
                    ),
                    type = "DROPDOWN",
                    0,
                    null,
                    persistentListOf(),
                    0,
                    0,
                    null
                ),
                answer = "",
                onDropDownItemSelected = {}
            )
        }

}
