/*
 * Maps a raw message type to its sender; only the exact string "bot" gives BOT.
 */
package com.welnovik.data.dataSource.remote.chatbot.model

import com.welnovik.domain.repository.chatbot.model.ChatbotMessageSender

internal fun String.determineSender() =
    if (this == "bot") ChatbotMessageSender.BOT
    else ChatbotMessageSender.USER
