/*
 * Loads one conversation's messages by its id, passing straight through to the repository and
 * returning its Result unchanged.
 */
package com.welnovik.domain.usecase.chatbot

import com.welnovik.domain.repository.chatbot.ChatbotRepository
import com.welnovik.domain.repository.chatbot.model.ChatbotMessage
import javax.inject.Inject

class FetchChatbotMessagesUseCase @Inject constructor(private val repo: ChatbotRepository) {
    suspend operator fun invoke(conversationId: String): Result<List<ChatbotMessage>> = repo.fetchChatbotMessages(conversationId)
}
