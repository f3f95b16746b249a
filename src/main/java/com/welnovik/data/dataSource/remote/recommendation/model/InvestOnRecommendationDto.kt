/*
 * Decodes one recommendation item from JSON and flattens it into InvestOnRecommendationUiModel.
 * Plain fields pass straight through. Payment methods and the payment amount are pulled out of the
 * page_info sections, which are matched by component name.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.InvestOnRecommendationUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class InvestOnRecommendationDto(
    @Json(name = "description") val description: String?,
    @Json(name = "fields") val fields: List<FieldDto>?,
    @Json(name = "info_status") val infoStatus: String?,
    @Json(name = "key") val key: String?,
    @Json(name = "message") val message: List<String>?,
    @Json(name = "page_info") val pageInfo: List<PageInfoDto>?,
    @Json(name = "sort") val sort: Int?,
    @Json(name = "status") val status: String?,
    @Json(name = "title") val title: String?
) : Dto {
    override fun asUiModel(): InvestOnRecommendationUiModel {
        // Only the first matching section counts. A missing section or infos list gives an empty
        // list, while message stays null. The amount parses the value of the payment_amount entry
        // as a Long: "1500" gives 1500L, but "15.5" or a missing entry gives 0L.
        return InvestOnRecommendationUiModel(
            description = description,
            infoStatus = infoStatus,
            key = key,
            message = message?.toImmutableList(),
            paymentMethodInfo = pageInfo?.firstOrNull { it.componentName == "payment_methods" }
                ?.infos
                ?.map { it.asUiModel() }
                ?.toImmutableList() ?: persistentListOf(),
            sort = sort,
            status = status,
            title = title,
            paymentAmount = pageInfo
                ?.firstOrNull { it.componentName == "payment_amount" }
                ?.infos
                ?.firstOrNull { it.key == "payment_amount" }
                ?.value?.toLongOrNull() ?: 0L
        )
    }
}
