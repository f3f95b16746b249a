/*
 * Copies paging metadata from the response into MetaUiModel field for field, with no defaults
 * because all four counts are non-null Ints.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.MetaUiModel

data class MetaDto(
    val page: Int,
    val size: Int,
    val totalCount: Int,
    val totalPages: Int
):Dto{
    override fun asUiModel(): MetaUiModel {
        return MetaUiModel(
            page = page,
            size = size,
            totalCount = totalCount,
            totalPages = totalPages
        )
    }
}
