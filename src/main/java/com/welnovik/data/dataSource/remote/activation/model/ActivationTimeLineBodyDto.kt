/*
 * Holds the request body for starting onboarding; its snake_case property names serve directly as
 * JSON keys.
 */
package com.welnovik.data.dataSource.remote.activation.model

data class ActivationTimeLineBodyDto(
    val ds_code: String? = null,
    val type: String,
    val onb_uuid: String?,
    val amount: Long? = null,
)
