/*
 * Hands the request for the chatbot conversation list straight to the repository, returning its
 * Result unchanged, success or failure.
 */
package com.welnovik.domain.usecase.chatbot

import com.welnovik.domain.repository.chatbot.ChatbotRepository
import com.welnovik.domain.repository.chatbot.model.ChatbotConversation
import javax.inject.Inject

class FetchChatbotConversationsUseCase @Inject constructor(private val repo: ChatbotRepository) {
    suspend operator fun invoke(): Result<List<ChatbotConversation>> = repo.fetchChatbotConversations()
}
