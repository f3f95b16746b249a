/*
 * Moshi writes this as a JSON object holding one query string.
 */
package com.welnovik.data.dataSource.remote.chatbot.model

import com.squareup.moshi.Json

data class ChatbotConversationRequestBody(
    @Json(name = "query") val query: String
)
