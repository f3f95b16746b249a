/*
 * Error body with detail and message text, both empty by default.
 */
package com.welnovik.core.network.model

data class ErrorResponse(
    val detail: String = "",
    val message: String = ""
)
