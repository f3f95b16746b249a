/*
 * Starts a chatbot conversation from a first query, then sends that same query into it and returns
 * the conversation paired with the bot's reply. The send needs the new conversation id, so the
 * calls run in order, and either call's failure is returned unchanged.
 */
package com.welnovik.domain.usecase.chatbot

import com.welnovik.domain.repository.chatbot.ChatbotRepository
import com.welnovik.domain.repository.chatbot.model.ChatbotConversation
import com.welnovik.domain.repository.chatbot.model.ChatbotMessage
import com.welnovik.domain.repository.chatbot.model.ChatbotMessageSender
import javax.inject.Inject

class CreateConversationUseCase @Inject constructor(private val repo: ChatbotRepository) {
    suspend operator fun invoke(query: String): Result<Pair<ChatbotConversation, ChatbotMessage>> {
        // Result's onSuccess and onFailure are inline, so each return inside them exits invoke
        // directly.
        repo.createConversation(query).onSuccess { conversation ->
            repo.sendMessage(conversation.id, query).onSuccess { result ->
                return Result.success(
                    Pair(
                        conversation,
                        ChatbotMessage(
                            type = ChatbotMessageSender.BOT,
                            content = result
                        )
                    )
                )
            }.onFailure {
                return Result.failure(it)
            }
        }.onFailure {
            return Result.failure(it)
        }
        return Result.failure(NoSuchElementException())
    }
}
