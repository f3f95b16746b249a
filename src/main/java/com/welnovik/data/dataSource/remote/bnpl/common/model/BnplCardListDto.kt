/*
 * Holds the JSON items array of cards and maps it to domain cards, keeping order and count.
 */
package com.welnovik.data.dataSource.remote.bnpl.common.model

import com.welnovik.domain.repository.bnpl.common.model.BnplCard
import com.squareup.moshi.Json

data class BnplCardListDto(
    @Json(name = "items")
    val items: List<BnplCardDto>
) {
    fun toDomainModel(): List<BnplCard> {
        return items.map { it.toDomainModel() }
    }
}
