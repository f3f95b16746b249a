/*
 * Request body that names the counselling service type, sent as service_type.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.squareup.moshi.Json

data class CounsellingBody(
    @Json(name = "service_type") val serviceType: String
)
