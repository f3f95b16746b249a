/*
 * Decodes a chatbot conversation with Moshi and maps it to the domain model.
 */
package com.welnovik.data.dataSource.remote.chatbot.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.chatbot.model.ChatbotConversation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatbotConversationDto(
    @Json(name = "id") val id: String,
    @Json(name = "started_at") val startedAt: String,
    @Json(name = "title") val title: String,
) : Dto {
    /**
     * The fields are non-null, so a response missing any of them fails in the generated adapter
     * before this copy runs.
     */
    override fun asUiModel(): ChatbotConversation {
        return ChatbotConversation(
            id = id,
            startedAt = startedAt,
            title = title,
        )
    }
}
