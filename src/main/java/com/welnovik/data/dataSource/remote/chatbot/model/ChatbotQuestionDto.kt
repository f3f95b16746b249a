/*
 * Decodes one suggested chatbot question, an icon and a title, with Moshi and maps it to the
 * domain question.
 */
package com.welnovik.data.dataSource.remote.chatbot.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.chatbot.model.ChatbotQuestion
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatbotQuestionDto(
    @Json(name = "icon") val icon: String,
    @Json(name = "title") val title: String,
) : Dto {
    /**
     * Both fields are copied unchanged.
     */
    override fun asUiModel(): ChatbotQuestion {
        return ChatbotQuestion(
            icon = icon,
            title = title
        )
    }
}
