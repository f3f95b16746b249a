/*
 * Declares the chatbot's Retrofit endpoints. One reads the chatbot settings, and the others list
 * or create conversations, read a conversation's messages and post a message to it. The
 * conversation id returned by the list or create call is the id the message calls take in their
 * path. All calls are suspend functions, so they must run inside a coroutine.
 */
package com.welnovik.data.dataSource.remote.chatbot

import com.welnovik.data.dataSource.remote.chatbot.model.ChatbotConversationDto
import com.welnovik.data.dataSource.remote.chatbot.model.ChatbotConversationRequestBody
import com.welnovik.data.dataSource.remote.chatbot.model.ChatbotMessageDto
import com.welnovik.data.dataSource.remote.chatbot.model.ChatbotMessageRequestBody
import com.welnovik.data.dataSource.remote.chatbot.model.ChatbotSettingDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

private const val ENDPOINT_PREFIX = "data-core/api/v1/agent"

interface ChatbotApi {
    @GET("general/api/v1/settings/chatbot-config/")
    suspend fun fetchChatbotSetting(): ChatbotSettingDto

    @GET("$ENDPOINT_PREFIX/conversations/")
    suspend fun fetchChatbotConversations(): List<ChatbotConversationDto>

    @POST("$ENDPOINT_PREFIX/conversations/create/")
    suspend fun createConversation(
        @Body query: ChatbotConversationRequestBody
    ): ChatbotConversationDto

    @GET("$ENDPOINT_PREFIX/messages/{conversation_id}/")
    suspend fun fetchChatbotMessages(
        @Path("conversation_id") id: String
    ): List<ChatbotMessageDto>

    /**
     * The reply body is read as a plain String, not as a DTO.
     */
    @POST("$ENDPOINT_PREFIX/chat/{conversation_id}/")
    suspend fun sendMessage(
        @Path("conversation_id") id: String,
        @Body query: ChatbotMessageRequestBody
    ): String
}
