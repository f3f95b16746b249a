/*
 * Request body carrying onbType and destinationType under snake_case JSON keys.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.squareup.moshi.Json

data class InquiryAmountBody(
    @Json(name = "onb_type") val onbType: String,
    @Json(name = "destination_type") val destinationType: String
)
