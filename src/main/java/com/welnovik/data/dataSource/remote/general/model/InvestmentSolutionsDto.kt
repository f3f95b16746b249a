/*
 * Models the investment-solutions block parsed by a Moshi generated adapter and maps it to the
 * domain InvestmentSolutions item, converting each nested entry through its own asUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.InvestmentSettingsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toPersistentList

@JsonClass(generateAdapter = true)
data class InvestmentSolutionsDto(
    @Json(name = "priority")
    val priority : Int?,
    @Json(name = "title")
    val title : String?,
    @Json(name = "items")
    val items : List<InvestmentItemDto>?,
):Dto{
    /**
     * A missing priority falls back to 0, while title and items stay null when absent rather than
     * becoming empty.
     */
    override fun asUiModel(): InvestmentSettingsItem.InvestmentSolutions {
        return InvestmentSettingsItem.InvestmentSolutions(
            priority = priority ?: 0,
            title = title,
            items = items?.map { it.asUiModel() }?.toPersistentList()
        )
    }
}
