/*
 * Request body whose only field Moshi serializes under the JSON key otp_code.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.squareup.moshi.Json

data class VerifyUpdateSejamBody(@Json(name = "otp_code") val otpCode: String)
