/*
 * Chat list items: AI replies hold a parsed Markdown tree, while user messages hold plain text.
 */
package com.welnovik.mobile_ui.chatbot.model

import com.halilibo.richtext.markdown.node.AstNode

import java.util.UUID

sealed class ChatbotMessageItem(open val id: String) {

    data class AiMessageItem(
        override val id: String,
        val markdownNode: AstNode
    ) : ChatbotMessageItem(id)

    /**
     * The id defaults to a new random UUID string for each item.
     */
    data class UserMessageItem(
        override val id: String = UUID.randomUUID().toString(),
        val text: String
    ) : ChatbotMessageItem(id)
}
