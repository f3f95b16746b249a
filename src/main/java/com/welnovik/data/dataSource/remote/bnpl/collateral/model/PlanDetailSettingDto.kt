package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.model.CollateralPlanDetailItem
import com.welnovik.domain.repository.general.model.FaqCategoryQuestionUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * priority is non-nullable and has no default, so Moshi's generated adapter rejects a section that
 * lacks it instead of producing this object.
 */
@JsonClass(generateAdapter = true)
data class PlanDetailSettingDto(
    @Json(name = "is_visible") val isVisible: Boolean?,
    @Json(name = "items") val items: List<PlanDetailSettingItemDto> = emptyList(),
    @Json(name = "priority") val priority: Int,
    @Json(name = "title") val title: String?,
    @Json(name = "type") val type: String?,
) {
    /**
     * Returns null for a missing or unrecognised type, and also for a description section without
     * a title, so callers get nullable results. For example, type "banner" with two items and
     * priority 3 yields a Banner holding two mapped entries and priority 3.
     */
    fun toDomainModel(): CollateralPlanDetailItem? {
        // Type strings are compared exactly, so a differently cased value such as "Banner" falls
        // through to else and returns null.
        return when (type) {
            "description" -> title?.let { CollateralPlanDetailItem.Description(it, priority) }
            "options_card" -> CollateralPlanDetailItem.Tiles(
                items = items.map { item -> item.toDomainModel() },
                priority = priority
            )
            "banner" -> CollateralPlanDetailItem.Banner(
                items = items.map { it.toDomainModel() },
                priority = priority
            )

            "faq" -> CollateralPlanDetailItem.Faqs(
                items = items.map {
                    // Each item becomes one question: its title becomes the question and its
                    // description the answer. Its priority is used as both id and category id,
                    // or Int.MAX_VALUE when absent.
                    FaqCategoryQuestionUiModel(
                        id = it.priority ?: Int.MAX_VALUE,
                        question = it.title ?: "",
                        answer = it.description ?: "",
                        categoryId = it.priority ?: Int.MAX_VALUE,
                        priority = -1
                    )
                },
                title = title, priority = priority
            )

            "plan_steps" -> CollateralPlanDetailItem.Stepper(
                items = items.map { it.toDomainModel() },
                title = title,
                priority = priority
            )

            "merchants" -> CollateralPlanDetailItem.Merchants(
                items = items.map { it.toDomainModel() },
                title = title,
                priority = priority
            )

            else -> null
        }
    }
}
