/*
 * Holds two fixed composable lambdas for numeric survey widgets. One renders
 * NumericalInputQuestion with a question whose title is read from a string resource and which
 * carries a single hint component. The other renders OptionalNumbersRow with three preset amounts.
 * Every callback passed here is an empty lambda, so tapping, typing or choosing a preset changes
 * nothing outside the composables.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.domain.repository.recommendation.model.QuestionComponentUiModel
import com.welnovik.domain.repository.recommendation.model.QuestionUiModel

import kotlinx.collections.immutable.persistentListOf

object `ComposableSingletons$NumericalInputQuestionKt` {

    /**
     * The id and answer are empty, and so are the answers list and the error list. Because
     * stringResource can only run during composition, the QuestionUiModel is built anew inside the
     * lambda rather than held as a constant.
     */
    internal val `lambda$-1448067794`: @Composable () -> Unit =
        @Composable {
            NumericalInputQuestion(
                modifier = Modifier
                    .padding(16.dp),
                question = QuestionUiModel(
                    id = "",
                    text = stringResource(
                        R.string.investment_amount
                    ),
                    type = "NUMERICAL_INPUT",
                    0,
                    null,
                    persistentListOf(),
                    0,
                    0,
                    components = persistentListOf(
                        QuestionComponentUiModel(
                            type = "hint",
                            content = "حداقل میزان سرمایه گذاری 10 میلیون تومان است.",
                            dataType = "int",
                        )
                    )
                ),
                answer = "",
                questionErrors = persistentListOf(),
                onAnswerSelected = {},
                onNextQuestion = {}
            )
        }

    /**
     * The options are Long values 100,000,000, 500,000,000 and 1,000,000,000, and onAddValue
     * ignores whichever one it is given.
     */
    internal val `lambda$-980007040`: @Composable () -> Unit =
        @Composable {
            OptionalNumbersRow(
                modifier = Modifier.padding(8.dp),
                options = persistentListOf(100_000_000L, 500_000_000L, 1_000_000_000L),
                onAddValue = {}
            )
        }
}
