/*
 * Supplies chatbot dependencies to Dagger: a CommonMark AST parser with default parse options, and
 * a ChatbotApi created from the Retrofit instance marked by GeneralRetrofitQualifier.
 */
package com.welnovik.mobile_ui.di.chatbot

import com.welnovik.data.dataSource.di.GeneralRetrofitQualifier
import com.welnovik.data.dataSource.remote.chatbot.ChatbotApi
import com.halilibo.richtext.commonmark.CommonMarkdownParseOptions
import com.halilibo.richtext.commonmark.CommonmarkAstNodeParser
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object ChatbotModule {

    /**
     * Unscoped, so Dagger builds a fresh parser for each injection point.
     */
    @Provides
    fun provideParser(
    ): CommonmarkAstNodeParser {
        return CommonmarkAstNodeParser(CommonMarkdownParseOptions.Default)
    }

    @Provides
    fun provideChatbotApi(@GeneralRetrofitQualifier retrofit: Retrofit): ChatbotApi {
        return retrofit.create(ChatbotApi::class.java)
    }
}
