/*
 * Wraps FaqCategoryQuestionDto items read under the faqCategoryQuestions key, without converting
 * them.
 */
package com.welnovik.data.dataSource.remote.general.model

data class FaqCategoryQuestionListDto(
    val faqCategoryQuestions: List<FaqCategoryQuestionDto>,
)
