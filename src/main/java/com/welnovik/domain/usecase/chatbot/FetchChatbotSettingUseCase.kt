/*
 * Fetches the chatbot setting by passing straight through to the repository, returning its Result
 * unchanged.
 */
package com.welnovik.domain.usecase.chatbot

import com.welnovik.domain.repository.chatbot.ChatbotRepository
import com.welnovik.domain.repository.chatbot.model.ChatbotSetting
import javax.inject.Inject

class FetchChatbotSettingUseCase @Inject constructor(private val repo: ChatbotRepository) {
    suspend operator fun invoke(): Result<ChatbotSetting> = repo.fetchChatbotSetting()
}
