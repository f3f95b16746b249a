/*
 * Maps a category's id, title and logo into the domain category, renaming title to name and logo
 * to logoUrl.
 */
package com.welnovik.data.dataSource.remote.bnpl.common.model

import com.welnovik.domain.repository.bnpl.common.model.BnplCategory

data class BnplCategoryDto(
    val id: Int,
    val title: String,
    val logo: String
) {

    fun toDomainModel(): BnplCategory {
        return BnplCategory(
            id = id,
            name = title,
            logoUrl = logo
        )
    }
}
