/*
 * Declares suspending chatbot operations for settings, conversations and messages, each wrapping
 * its outcome in a Result that callers check for failure.
 */
package com.welnovik.domain.repository.chatbot

import com.welnovik.domain.repository.chatbot.model.ChatbotConversation
import com.welnovik.domain.repository.chatbot.model.ChatbotMessage
import com.welnovik.domain.repository.chatbot.model.ChatbotSetting

interface ChatbotRepository {
    suspend fun fetchChatbotSetting(): Result<ChatbotSetting>
    /**
     * The returned conversation's id is the value the conversationId parameters below take.
     */
    suspend fun createConversation(query: String): Result<ChatbotConversation>
    suspend fun fetchChatbotMessages(conversationId: String): Result<List<ChatbotMessage>>
    suspend fun fetchChatbotConversations(): Result<List<ChatbotConversation>>
    suspend fun sendMessage(conversationId: String, query : String): Result<String>
}
