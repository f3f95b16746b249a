/*
 * Wraps FaqCategoryDto items read under the faqCategories key, without converting them.
 */
package com.welnovik.data.dataSource.remote.general.model

data class FaqCategoryListDto(
    val faqCategories: List<FaqCategoryDto>,
)
