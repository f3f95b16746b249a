/*
 * Holds one order record that Moshi parses from JSON, with snake_case keys mapped to properties,
 * and converts it into an OrderItemUiModel. Every field is nullable except value, which falls back
 * to 0 when the key is absent.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.OrderItemUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderItemDto(
    @Json(name = "color")
    val color: String?,
    @Json(name = "ds_code")
    val dsCode: String?,
    @Json(name = "icon_url")
    val iconUrl: String?,
    @Json(name = "order_id")
    val orderId: String?,
    @Json(name = "product_name")
    val productName: String?,
    @Json(name = "service_tracking_code")
    val serviceTrackingCode: String?,
    @Json(name = "share_percentage")
    val sharePercentage: Double?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "submitted_at")
    val submittedAt: String?,
    @Json(name = "tracking_code")
    val trackingCode: String?,
    @Json(name = "value")
    val value: Long = 0L
) : Dto {
    /**
     * Arguments are passed by position in declaration order, so reordering these fields or
     * OrderItemUiModel's parameters would silently swap the many same-typed String values.
     */
    override fun asUiModel(): OrderItemUiModel {
        return OrderItemUiModel(
            color,
            dsCode,
            iconUrl,
            orderId,
            productName,
            serviceTrackingCode,
            sharePercentage,
            status,
            submittedAt,
            trackingCode,
            value
        )
    }
}
