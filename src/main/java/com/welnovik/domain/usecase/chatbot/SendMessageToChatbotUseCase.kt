/*
 * Sends a query into an existing chatbot conversation and returns the reply as a message.
 */
package com.welnovik.domain.usecase.chatbot

import com.welnovik.domain.repository.chatbot.ChatbotRepository
import com.welnovik.domain.repository.chatbot.model.ChatbotMessage
import com.welnovik.domain.repository.chatbot.model.ChatbotMessageSender
import javax.inject.Inject

class SendMessageToChatbotUseCase @Inject constructor(private val repo: ChatbotRepository) {
    /**
     * A failed send passes through map with its exception unchanged, and only a successful reply
     * text becomes a BOT message.
     */
    suspend operator fun invoke(conversationId: String, query: String): Result<ChatbotMessage> =
        repo.sendMessage(conversationId, query).map { result ->
            ChatbotMessage(type = ChatbotMessageSender.BOT, content = result)
        }
}
