/*
 * Pairs an icon string with a title for one chatbot question.
 */
package com.welnovik.domain.repository.chatbot.model

import com.welnovik.core.model.UiModel

data class ChatbotQuestion(
    val icon: String,
    val title: String,
) : UiModel
