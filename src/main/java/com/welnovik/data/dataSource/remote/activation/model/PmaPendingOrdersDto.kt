/*
 * Carries one pending order as read from JSON, mapping the keys onb_uuid, plan_id,
 * expire_date_time and created_at onto camelCase properties. asUiModel then passes every field
 * through unchanged, nullable ones included.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.activation.model.PmaPendingOrdersUiModel
import com.squareup.moshi.Json

data class PmaPendingOrdersDto(
    @Json(name = "onb_uuid")
    val onbId: String,
    @Json(name = "plan_id")
    val planId: String,
    val name: String,
    val logo: String?,
    val cover: String?,
    val status: String,
    val amount: Long,
    @Json(name = "expire_date_time")
    val expireDateTime: String?,
    @Json(name = "created_at")
    val createdAt: String?,
) : Dto {
    override fun asUiModel(): PmaPendingOrdersUiModel = PmaPendingOrdersUiModel(
        onbId = this.onbId,
        planId = this.planId,
        name = this.name,
        logo = this.logo,
        cover = this.cover,
        status = this.status,
        amount = this.amount,
        expireDateTime = this.expireDateTime,
        createdAt = this.createdAt,
    )
}
