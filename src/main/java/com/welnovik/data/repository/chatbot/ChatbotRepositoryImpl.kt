/*
 * Turns chatbot API calls into Result-wrapped domain models. Settings go through a lazily built
 * CacheWithFallback, whose remote fetcher runs on the IO dispatcher. The other four methods call
 * the API on SafeApiCall's IO dispatcher and map the response on its default dispatcher. In those
 * four methods, a KotlinNullPointerException becomes an UnknownException with a fixed localized
 * message, and any other Throwable is returned as the failure unchanged.
 */
package com.welnovik.data.repository.chatbot

import com.welnovik.data.dataSource.di.DefaultDispatcher
import com.welnovik.data.dataSource.di.IoDispatcher
import com.welnovik.core.network.UnknownException
import com.welnovik.data.dataSource.cache.CacheManager
import com.welnovik.data.dataSource.cache.CacheWithFallback
import com.welnovik.data.dataSource.remote.chatbot.ChatbotApi
import com.welnovik.data.dataSource.remote.chatbot.model.ChatbotConversationRequestBody
import com.welnovik.data.dataSource.remote.chatbot.model.ChatbotMessageRequestBody
import com.welnovik.data.dataSource.remote.chatbot.model.ChatbotSettingDto
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.chatbot.ChatbotRepository
import com.welnovik.domain.repository.chatbot.model.ChatbotConversation
import com.welnovik.domain.repository.chatbot.model.ChatbotMessage
import com.welnovik.domain.repository.chatbot.model.ChatbotSetting
import kotlin.KotlinNullPointerException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

@Suppress("TooGenericExceptionCaught", "WildcardImport")
class ChatbotRepositoryImpl @Inject constructor(
    private val chatbotApi: ChatbotApi,
    private val safeApiCall: SafeApiCall,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val chatbotCacheManager: CacheManager<ChatbotSettingDto>,
) : ChatbotRepository {

    /**
     * Built on first access, so there is one wrapper per repository instance. The fetcher turns
     * exceptions from fetchChatbotSetting into a failed Result via runCatching, and Result.map
     * applies asUiModel only to a successful DTO.
     */
    private val fetchChatbotSettingCacheWithFallback: CacheWithFallback<ChatbotSettingDto, ChatbotSetting> by lazy {
        CacheWithFallback(
            cacheManager = chatbotCacheManager,
            remoteDataFetcher = { withContext(ioDispatcher) { runCatching { chatbotApi.fetchChatbotSetting() } } },
            mapper = { it.map(ChatbotSettingDto::asUiModel) },
        )
    }

    /**
     * Delegates entirely to fetchPreferCache with no try/catch here, so error shaping comes from
     * the wrapper and the fetcher's runCatching.
     */
    override suspend fun fetchChatbotSetting(): Result<ChatbotSetting> {
        return fetchChatbotSettingCacheWithFallback.fetchPreferCache()
    }

    override suspend fun fetchChatbotConversations(): Result<List<ChatbotConversation>> {
        // safeApiCall supplies only the dispatchers here; it does not wrap the call itself.
        return withContext(safeApiCall.ioDispatcher) {
            try {
                val response = chatbotApi.fetchChatbotConversations()
                val uiData = withContext(safeApiCall.defaultDispatcher) {
                    response.map { it.asUiModel() }
                }
                Result.success(uiData)
            } catch (e: KotlinNullPointerException) {
                Result.failure(UnknownException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }

    /**
     * Sends the query inside ChatbotConversationRequestBody and maps the single created
     * conversation, with the same error mapping as fetchChatbotConversations.
     */
    override suspend fun createConversation(query: String): Result<ChatbotConversation> {
        return withContext(safeApiCall.ioDispatcher) {
            try {
                val response =
                    chatbotApi.createConversation(ChatbotConversationRequestBody(query))
                val uiData = withContext(safeApiCall.defaultDispatcher) {
                    response.asUiModel()
                }
                Result.success(uiData)
            } catch (e: KotlinNullPointerException) {
                Result.failure(UnknownException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }

    override suspend fun fetchChatbotMessages(conversationId: String): Result<List<ChatbotMessage>> {
        return withContext(safeApiCall.ioDispatcher) {
            try {
                val response =
                    chatbotApi.fetchChatbotMessages(conversationId)
                val uiData = withContext(safeApiCall.defaultDispatcher) {
                    response.map {
                        // Only content is converted, and this happens before asUiModel, so the
                        // domain model sees the converted text while other fields are copied
                        // unchanged.
                        it
                            .copy(content = it.content.toPersianDigits())
                            .asUiModel()
                    }
                }
                Result.success(uiData)
            } catch (e: KotlinNullPointerException) {
                Result.failure(UnknownException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }

    /**
     * Returns the reply as a plain String after digit conversion rather than as a mapped model.
     */
    override suspend fun sendMessage(conversationId: String, query: String): Result<String> {
        return withContext(safeApiCall.ioDispatcher) {
            try {
                val response =
                    chatbotApi.sendMessage(
                        id = conversationId,
                        query = ChatbotMessageRequestBody(query),
                    )
                val uiData = withContext(safeApiCall.defaultDispatcher) { response.toPersianDigits() }
                Result.success(uiData)
            } catch (e: KotlinNullPointerException) {
                Result.failure(UnknownException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }

    // Replaces ASCII digits with Persian (Extended Arabic-Indic, U+06F0..U+06F9) digits.
    private suspend fun String.toPersianDigits(): String = withContext(defaultDispatcher) {
        // The StringBuilder is presized to the input length, which fits because each char maps to
        // exactly one char. An empty string yields an empty string.
        fold(StringBuilder(length)) { acc, char ->
            if (char in '0'.rangeTo('9')) {
                // Adds the digit's offset from '0' to 1776; for example, '7' gives 7 + 1776 =
                // 1783. All other characters, including non-ASCII digits, are appended as they
                // are.
                acc.append((char - '0' + 1776).toChar())
            } else {
                acc.append(char)
            }
        }.toString()
    }
}
