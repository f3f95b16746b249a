/*
 * Declares the chatbot screen's contract: the events the UI sends in, the single immutable state
 * it renders, and the one-off effects it receives, all tied together through
 * UnidirectionalViewModel.
 */
package com.welnovik.mobile_ui.chatbot.viewmodel

import com.welnovik.domain.repository.chatbot.model.ChatbotConversation
import com.welnovik.domain.repository.chatbot.model.ChatbotSetting
import com.welnovik.mobile_ui.chatbot.model.ChatbotMessageItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface ChatbotContract :
    UnidirectionalViewModel<ChatbotContract.Event, ChatbotContract.Effect, ChatbotContract.State> {
    /**
     * Each UI action the view model reacts to; OnSelectConversation with an empty id means no
     * conversation is selected.
     */
    sealed interface Event {
        data object Refresh : Event
        data object OnSendMessage : Event
        data object SubmitVisitChatbotEvent : Event
        data object OnCreateConversation : Event
        data class OnSelectConversation(val id: String) : Event
        data class OnTextChange(val str: String) : Event
    }

    /**
     * selectedConversationId is empty when nothing is selected and holds "loading" while a
     * conversation's messages are fetched or a new conversation is being created.
     */
    data class State(
        val setting: DataState<ChatbotSetting>,
        val conversations: List<ChatbotConversation>,
        val selectedConversationId: String,
        val messageList: List<ChatbotMessageItem>,
        val isLoading: Boolean,
        val text: String,
    ) {
        companion object {
            /**
             * Starting state: nothing selected, empty lists and no draft text, with setting still
             * Loading until the first fetch resolves.
             */
            val EMPTY = State(
                isLoading = false,
                text = "",
                selectedConversationId = "",
                conversations = emptyList(),
                messageList = emptyList(),
                setting = DataState.Loading
            )
        }
    }

    sealed interface Effect {
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect
    }
}
