/*
 * Represents one chat message; when omitted, the id defaults to a random UUID and createdAt to
 * empty.
 */
package com.welnovik.domain.repository.chatbot.model

import com.welnovik.core.model.UiModel
import java.util.UUID

data class ChatbotMessage(
    val id: String = UUID.randomUUID().toString(),
    val content: String,
    val createdAt : String = "",
    val type : ChatbotMessageSender,
) : UiModel
