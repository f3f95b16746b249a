/*
 * Defines one composable lambda that renders StringInputQuestion with a fixed question, an empty
 * answer, an empty error list and an onFinish callback that does nothing.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.recommendation.model.QuestionUiModel

import kotlinx.collections.immutable.persistentListOf

object `ComposableSingletons$StringInputQuestionKt` {

    internal val `lambda$-2092028696`: @Composable () -> Unit =
        @Composable {
            // The question's type string is "NUMERICAL_INPUT" even though it is passed to the
            // string-input composable. Its order is 1, its answers list is empty and components is
            // null.
            StringInputQuestion(
                modifier = Modifier
                    .padding(16.dp),
                question = QuestionUiModel(
                    id = "",
                    text = "سوال را پاسخ دهید.",
                    type = "NUMERICAL_INPUT",
                    1,
                    null,
                    persistentListOf(),
                    0,
                    0,
                    components = null
                ),
                answer = "",
                questionErrors = persistentListOf(),
                onFinish = {}
            )
        }

}
