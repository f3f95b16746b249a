package com.welnovik.data.dataSource.remote.bnpl.wallets.detail.model

import com.welnovik.domain.repository.bnpl.common.model.BnplWalletStatus
import com.welnovik.domain.repository.bnpl.common.model.CredentialPaymentMethods
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.collections.immutable.toPersistentList

/**
 * Moshi generates the adapter, so a key missing from the JSON leaves its field null.
 */
@JsonClass(generateAdapter = true)
data class BnplWalletDetailDto(
    @Json(name = "available_balance") val availableCredit: Long?,
    @Json(name = "freeze_balance") val freezeBalance: Long?,
    @Json(name = "color") val color: String?,
    @Json(name = "expires_at") val expiresAt: String?,
    @Json(name = "amount") val grantedCredit: Long?,
    @Json(name = "uuid") val id: String?,
    @Json(name = "installments") val installments: Int?,
    @Json(name = "logo") val logo: String?,
    @Json(name = "type") val planType: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "tags") val tags: List<BnplWalletDetailTagDto>?,
    @Json(name = "title") val title: String?
) {
    /**
     * planType and status are upper-cased before valueOf, so an unknown string throws
     * IllegalArgumentException while null stays null; null tags stay null rather than becoming an
     * empty list.
     */
    fun toDomainModel() =
        BnplWalletDetails(
            id = id,
            title = title,
            color = color,
            expiresAt = expiresAt,
            grantedCredit = grantedCredit,
            planType = planType?.let { CredentialPaymentMethods.valueOf(it.uppercase()) },
            status = status?.let { BnplWalletStatus.valueOf(it.uppercase()) },
            logo = logo,
            installments = installments,
            availableCredit = availableCredit,
            frozenCredit = freezeBalance,
            tags = tags?.map { it.toDomainModel() }?.toPersistentList()
        )
}
