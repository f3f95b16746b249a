/*
 * Decodes the chatbot configuration (logo, title and default questions) with Moshi and maps it to
 * the domain setting.
 */
package com.welnovik.data.dataSource.remote.chatbot.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.chatbot.model.ChatbotSetting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatbotSettingDto(
    @Json(name = "logo") val logo: String,
    @Json(name = "title") val title: String,
    @Json(name = "default_questions") val defaultQuestions: List<ChatbotQuestionDto>,
) : Dto {
    /**
     * Each question is mapped by its own asUiModel, keeping list order; an empty list stays empty.
     */
    override fun asUiModel(): ChatbotSetting {
        return ChatbotSetting(
            logo = logo,
            title = title,
            defaultQuestions = defaultQuestions.map { it.asUiModel() }
        )
    }
}
