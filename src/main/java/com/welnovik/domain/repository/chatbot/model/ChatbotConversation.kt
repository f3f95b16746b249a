/*
 * Holds one chatbot conversation's id, start time string and title.
 */
package com.welnovik.domain.repository.chatbot.model

import com.welnovik.core.model.UiModel

data class ChatbotConversation(
    val id: String,
    val startedAt : String,
    val title: String,
) : UiModel
