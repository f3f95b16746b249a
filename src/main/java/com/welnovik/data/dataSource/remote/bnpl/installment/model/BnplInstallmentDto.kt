package com.welnovik.data.dataSource.remote.bnpl.installment.model

import com.welnovik.domain.repository.bnpl.installment.model.BnplInstallmentResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class BnplInstallmentDto(
    @Json(name = "items") val items: List<InstallmentItemDto>?,
) {
    fun toDomainModel(): BnplInstallmentResponse {
        // A missing or null items field gives an empty persistent list, so the domain response
        // never holds null; two parsed items become a two-element immutable list.
        val convertedItems =
            items?.map { it.toDomainModel() }?.toImmutableList() ?: persistentListOf()

        return BnplInstallmentResponse(
            items = convertedItems
        )
    }
}
