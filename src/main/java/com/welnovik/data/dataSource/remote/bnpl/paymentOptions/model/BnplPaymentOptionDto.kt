package com.welnovik.data.dataSource.remote.bnpl.paymentOptions.model

import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplCardTagDto
import com.welnovik.domain.repository.bnpl.paymentOptions.model.BnplPaymentOption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@JsonClass(generateAdapter = true)
data class BnplPaymentOptionDto(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "color") val color: String,
    @Json(name = "logo") val logo: String?,
    @Json(name = "limit_amount") val limitAmount: Int?,
    @Json(name = "tags") val tags: List<BnplCardTagDto>?,
    @Json(name = "installments") val installments: Int = 0,
    @Json(name = "expires_at") val expiresAt: String?,
    @Json(name = "limit_state") val hasLimitState: Boolean?,
) {
    /**
     * Copies fields one to one, renaming uuid to id, logo to logoUlr and limitAmount to credit.
     */
    fun toDomainModel(): BnplPaymentOption {
        return BnplPaymentOption(
            id = uuid,
            title = title,
            description = description,
            color = color,
            logoUlr = logo,
            credit = limitAmount,
            tags = tags?.map { it.toDomainModel() }?.toPersistentList() ?: persistentListOf(),
            installments = installments,
            expiresAt = expiresAt,
            hasLimitState = hasLimitState ?: true
        )
    }
}
