/*
 * Drives the chatbot screen: it keeps one MutableStateFlow of ChatbotContract.State, routes each
 * UI event to a handler, and reports errors and login redirects through an effect channel. The
 * setting and conversation list load when the state flow starts being collected, and again on
 * Refresh. Selecting, sending and creating each update state first, call a use case in
 * viewModelScope, then convert replies with parseMarkdown and append them. The
 * selectedConversationId value "loading" marks a pending request, and sends are ignored while it
 * is set.
 */
package com.welnovik.mobile_ui.chatbot.viewmodel

import com.welnovik.data.dataSource.di.DefaultDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.chatbot.model.ChatbotMessageSender
import com.welnovik.domain.usecase.chatbot.CreateConversationUseCase
import com.welnovik.domain.usecase.chatbot.FetchChatbotConversationsUseCase
import com.welnovik.domain.usecase.chatbot.FetchChatbotMessagesUseCase
import com.welnovik.domain.usecase.chatbot.FetchChatbotSettingUseCase
import com.welnovik.domain.usecase.chatbot.SendMessageToChatbotUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.chatbot.interactor.ParseMarkdownUseCase
import com.welnovik.mobile_ui.chatbot.model.ChatbotMessageItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Conversation id that postMessage refuses to send to; selectConversation and onCreateConversation
 * write the same value as a string literal.
 */
private const val LOADING = "loading"

@HiltViewModel
class ChatbotViewModel @Inject constructor(
    private val newEventUserCase: NewEventUserCase,
    private val fetchChatbotSetting: FetchChatbotSettingUseCase,
    private val fetchChatbotConversations: FetchChatbotConversationsUseCase,
    private val createConversation: CreateConversationUseCase,
    private val fetchChatbotMessages: FetchChatbotMessagesUseCase,
    private val sendMessage: SendMessageToChatbotUseCase,
    private val parseMarkdown: ParseMarkdownUseCase,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) : ViewModel(), ChatbotContract {

    /**
     * Handlers write here; state exposes it to the UI.
     */
    private val _state: MutableStateFlow<ChatbotContract.State> =
        MutableStateFlow(ChatbotContract.State.EMPTY)

    /**
     * onStart starts the initial fetch when collection begins; with WhileSubscribed(5000) the
     * upstream stops five seconds after the last collector leaves, so a later collector runs
     * onStart again and refetches.
     */
    override val state: StateFlow<ChatbotContract.State> = _state
        .asStateFlow()
        .onStart {
            fetchChatbotState()
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            ChatbotContract.State.EMPTY
        )

    /**
     * Channel() is rendezvous by default, so each send suspends until the UI receives the effect;
     * receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel: Channel<ChatbotContract.Effect> = Channel()
    override val effect: Flow<ChatbotContract.Effect> = effectChannel.receiveAsFlow()

    /**
     * Refresh launches its own coroutine; the other handlers either launch theirs or update state
     * synchronously.
     */
    override fun event(event: ChatbotContract.Event) {
        when (event) {
            is ChatbotContract.Event.Refresh -> viewModelScope.launch {
                fetchChatbotState()
            }

            is ChatbotContract.Event.OnTextChange -> onTextChange(event.str)

            is ChatbotContract.Event.OnSelectConversation -> selectConversation(event.id)

            is ChatbotContract.Event.OnSendMessage -> postMessage()

            is ChatbotContract.Event.OnCreateConversation -> onCreateConversation()

            is ChatbotContract.Event.SubmitVisitChatbotEvent -> submitVisitChatbotEvent()
        }
    }

    /**
     * Fetches the setting and then the conversations, one after the other. A setting failure is
     * stored as DataState.Error with the error message or a fixed fallback text, while a
     * conversations failure keeps the old list and only emits a message effect.
     */
    private suspend fun fetchChatbotState() {
        fetchChatbotSetting()
            .onSuccess { chatbotSetting ->
                _state.update { it.copy(setting = DataState.Success(chatbotSetting)) }
            }.onFailure { error ->
                _state.update {
                    it.copy(
                        setting = DataState.Error(error.message ?: "خطا در دریافت اطلاعات")
                    )
                }
            }

        fetchChatbotConversations()
            .onSuccess { chatbotConversations ->
                _state.update {
                    it.copy(
                        conversations = chatbotConversations
                    )
                }
            }.onFailure {
                effectChannel.send(
                    ChatbotContract.Effect.OnDisplayMessage("خطا در دریافت مکالمات پیشین")
                )
            }
    }

    private fun onTextChange(str: String) {
        _state.update {
            it.copy(text = str)
        }
    }

    /**
     * An empty id deselects and clears the messages. Otherwise the id is "loading" with isLoading
     * true until the fetch ends; on failure the id falls back to empty, so no conversation is
     * selected.
     */
    private fun selectConversation(idStr: String) {
        if (idStr.isEmpty()) {
            _state.update {
                it.copy(selectedConversationId = idStr, messageList = emptyList())
            }
        } else {
            _state.update {
                it.copy(selectedConversationId = "loading", isLoading = true)
            }
            viewModelScope.launch {
                fetchChatbotMessages(idStr)
                    .onSuccess { chatbotMessages ->
                        val messageItems = chatbotMessages.map { chatbotMessage ->
                            if (chatbotMessage.type == ChatbotMessageSender.BOT)
                                parseMarkdown(chatbotMessage)
                            else
                                toUserMessage(chatbotMessage.content)
                        }
                        _state.update {
                            it.copy(
                                selectedConversationId = idStr,
                                messageList = messageItems,
                                isLoading = false
                            )
                        }
                    }.onFailure {
                        onApiCallFailure(it)
                        _state.update {
                            it.copy(selectedConversationId = "", isLoading = false)
                        }
                    }
            }
        }
    }

    /**
     * Reads the selection and draft from state.value; sending needs a real id (not empty, not
     * LOADING) and non-empty text, or nothing happens. Example: with id "c1" and text "hi", a user
     * item "hi" is appended, the text is cleared and isLoading is set, then the parsed reply is
     * appended on success.
     */
    private fun postMessage() {
        val conversationId = state.value.selectedConversationId
        val query = state.value.text
        if (conversationId.isNotEmpty() && conversationId != LOADING && query.isNotEmpty()) {
            viewModelScope.launch {
                updateWithUserMessageAndShowShimmer(conversationId)
                sendMessage(conversationId, query)
                    .onSuccess { chatbotMessage ->
                        val message = parseMarkdown(chatbotMessage)
                        _state.update {
                            it.copy(messageList = it.messageList + message, isLoading = false)
                        }
                    }.onFailure {
                        onApiCallFailure(it)
                        _state.update {
                            it.copy(isLoading = false)
                        }
                    }
            }
        }
    }

    /**
     * The draft text becomes the first message of a new conversation; the id stays "loading"
     * meanwhile, so postMessage ignores sends.
     */
    private fun onCreateConversation() {
        viewModelScope.launch {
            val message = updateWithUserMessageAndShowShimmer(conversationId = "loading")
            createConversation(message)
                .onSuccess { conversationIdWithMessage ->
                    val conversation = conversationIdWithMessage.first
                    val parsedMessage = parseMarkdown(conversationIdWithMessage.second)
                    _state.update {
                        it.copy(
                            conversations = listOf(conversation) + it.conversations,
                            selectedConversationId = conversation.id,
                            messageList = it.messageList + parsedMessage,
                            isLoading = false
                        )
                    }
                }.onFailure {
                    onApiCallFailure(it)
                    _state.update {
                        it.copy(selectedConversationId = "", isLoading = false)
                    }
                }
            // Runs after either outcome, so any text typed while the request was pending is
            // cleared too.
            _state.update {
                it.copy(text = "")
            }
        }
    }

    /**
     * Captures the draft before clearing it, appends it as a user item, sets the given id and
     * isLoading, and returns the draft so the caller sends exactly what was shown.
     */
    private suspend fun updateWithUserMessageAndShowShimmer(conversationId: String): String {
        val message = _state.value.text
        val messageItem = toUserMessage(message)
        _state.update {
            it.copy(
                selectedConversationId = conversationId,
                messageList = it.messageList + messageItem,
                isLoading = true,
                text = ""
            )
        }
        return message
    }

    /**
     * Passes two handlers to handleHttpException: one emits OnNavigateToLogin, the other
     * OnDisplayMessage with the throwable's message or an empty string; handleHttpException
     * decides which one runs.
     */
    private suspend fun onApiCallFailure(throwable: Throwable) {
        handleHttpException(throwable, {
            effectChannel.send(ChatbotContract.Effect.OnNavigateToLogin)
        }, {
            effectChannel.send(ChatbotContract.Effect.OnDisplayMessage(throwable.message ?: ""))
        })
    }

    /**
     * Builds the item on defaultDispatcher and suspends the caller until it returns.
     */
    private suspend fun toUserMessage(message: String): ChatbotMessageItem.UserMessageItem {
        return withContext(defaultDispatcher) {
            ChatbotMessageItem.UserMessageItem(text = message)
        }
    }

    /**
     * Records one VisitChatbot event of type VISIT through newEventUserCase, launched so the
     * caller does not wait for it.
     */
    private fun submitVisitChatbotEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.VisitChatbot)
                        eventType(EventType.VISIT)
                    }
                )
            )
        }
    }
}
