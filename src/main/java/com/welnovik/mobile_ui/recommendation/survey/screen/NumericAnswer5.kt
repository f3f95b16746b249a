/*
 * Reports a numeric Long answer for one fixed question, converting it to text before passing it to
 * onAnswersChanged.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

import com.welnovik.domain.repository.recommendation.model.QuestionUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel

import java.math.BigDecimal

private class NumericAnswer5(
    val onAnswersChanged: (UserResponseUiModel) -> Unit,
    val question: QuestionUiModel
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // BigDecimal.valueOf(Long) has scale zero, so toPlainString gives plain digits: 1500
        // becomes "1500", never exponent notation.
        onAnswersChanged(
            UserResponseUiModel(
                question = question,
                answer = BigDecimal.valueOf(it).toPlainString(),
            )
        )
    }
}
