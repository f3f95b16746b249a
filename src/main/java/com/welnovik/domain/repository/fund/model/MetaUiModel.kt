/*
 * Paging metadata: the current page and size, plus the total item and page counts.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class MetaUiModel(
    val page: Int, val size: Int, val totalCount: Int, val totalPages: Int
) : UiModel
