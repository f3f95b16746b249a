/*
 * Tells whether a chatbot message came from the bot or the user.
 */
package com.welnovik.domain.repository.chatbot.model

enum class ChatbotMessageSender {
    BOT,
    USER
}
