/*
 * Holds the chatbot's logo, title and list of default questions.
 */
package com.welnovik.domain.repository.chatbot.model

import com.welnovik.core.model.UiModel

data class ChatbotSetting(
    val logo: String,
    val title: String,
    val defaultQuestions: List<ChatbotQuestion>,
) : UiModel
