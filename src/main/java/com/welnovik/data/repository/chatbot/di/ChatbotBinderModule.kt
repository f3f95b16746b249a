/*
 * Dagger module that supplies ChatbotRepositoryImpl wherever ChatbotRepository is requested.
 */
package com.welnovik.data.repository.chatbot.di

import com.welnovik.data.repository.chatbot.ChatbotRepositoryImpl
import com.welnovik.domain.repository.chatbot.ChatbotRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface ChatbotBinderModule {

    /**
     * Scoped as Singleton, so a component with that scope reuses one instance for all injections.
     */
    @Binds
    @Singleton
    fun bindChatbotRepository(chatbotRepositoryImpl: ChatbotRepositoryImpl): ChatbotRepository
}
