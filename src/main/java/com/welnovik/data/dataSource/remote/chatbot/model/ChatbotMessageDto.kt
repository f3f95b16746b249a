/*
 * Decodes a chatbot message with Moshi and maps it to the domain message, turning the raw type
 * into a sender.
 */
package com.welnovik.data.dataSource.remote.chatbot.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.chatbot.model.ChatbotMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatbotMessageDto(
    @Json(name = "content") val content: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "type") val type: String,
) : Dto {
    /**
     * Any type other than "bot" maps to the user as sender.
     */
    override fun asUiModel(): ChatbotMessage {
        // The type check is exact and case-sensitive, so "Bot" or " bot" also yields USER.
        return ChatbotMessage(
            content = content,
            createdAt = createdAt,
            type = type.determineSender(),
        )
    }
}
