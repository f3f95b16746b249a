/*
 * Holds one pending order's display data, with optional image links and dates, and offers fixed
 * sample instances through its companion object.
 */
package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel
import java.util.UUID
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

data class PmaPendingOrdersUiModel(
    val onbId: String,
    val planId: String,
    val name: String,
    val logo: String?,
    val cover: String?,
    val status: String,
    val amount: Long,
    val expireDateTime: String?,
    val createdAt: String?,
) : UiModel {
    companion object {
        /**
         * onbId comes from a random UUID made once when the companion initializes, so it changes
         * between runs but stays fixed within one.
         */
        val PREVIEW = PmaPendingOrdersUiModel(
            onbId = UUID.randomUUID().toString(),
            planId = "1",
            name = "سبد پولساز نمونه",
            logo = "https://cdn.provider.example/public/pma-icon-amn.png",
            cover = "https://cdn.provider.example/public/pma-amn.png",
            status = "PENDING",
            amount = 19_500_000,
            expireDateTime = null,
            createdAt = "2025-01-01T16:43:35.887645",
        )
        /**
         * All three entries are the same object, so they share onbId and compare equal.
         */
        val PREVIEW_LIST: PersistentList<PmaPendingOrdersUiModel> = persistentListOf(
            PREVIEW,
            PREVIEW,
            PREVIEW,
        )
    }
}
