/*
 * Singleton KProperty1 reading a question's id string, delegating all members to
 * QuestionUiModel::id.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

import com.welnovik.domain.repository.recommendation.model.QuestionUiModel

import kotlin.reflect.KProperty1

private object QuestionIdGetter : KProperty1<QuestionUiModel, String> by QuestionUiModel::id
