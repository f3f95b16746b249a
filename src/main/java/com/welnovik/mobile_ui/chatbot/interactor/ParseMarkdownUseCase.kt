package com.welnovik.mobile_ui.chatbot.interactor

import com.welnovik.data.dataSource.di.DefaultDispatcher
import com.welnovik.domain.repository.chatbot.model.ChatbotMessage
import com.welnovik.mobile_ui.chatbot.model.ChatbotMessageItem
import com.halilibo.richtext.commonmark.CommonmarkAstNodeParser
import com.halilibo.richtext.markdown.node.AstNode

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ParseMarkdownUseCase @Inject constructor(
    private val parser: CommonmarkAstNodeParser,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * Parse Markdown text to AST Node.
     * @param text Markdown content
     * @return AstNode
     */
    suspend operator fun invoke(text: String): AstNode {
        // Parsing runs on the injected dispatcher, so long Markdown doesn't block the calling
        // thread.
        return withContext(defaultDispatcher) {
            parser.parse(text)
        }
    }

    /**
     * Parse a chatbot message's Markdown content to AiMessageItem.
     * @param chatbotMessage message with Markdown content
     * @return AiMessageItem
     */
    suspend operator fun invoke(chatbotMessage: ChatbotMessage): ChatbotMessageItem.AiMessageItem {
        return withContext(defaultDispatcher) {
            // The item reuses the message's id instead of generating one, so it stays matched to
            // its source message.
            ChatbotMessageItem.AiMessageItem(
                id = chatbotMessage.id,
                markdownNode = parser.parse(chatbotMessage.content)
            )
        }
    }
}
