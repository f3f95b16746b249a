/*
 * Moshi serializes this as a single-field object: query, a string.
 */
package com.welnovik.data.dataSource.remote.chatbot.model

import com.squareup.moshi.Json

data class ChatbotMessageRequestBody(
    @Json(name = "query") val query: String
)
