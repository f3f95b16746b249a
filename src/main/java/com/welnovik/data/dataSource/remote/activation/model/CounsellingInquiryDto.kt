/*
 * Response carrying the counselling inquiry status, and the status can be null.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.squareup.moshi.Json

data class CounsellingInquiryDto(
    @Json(name = "status") val status: String?
)
