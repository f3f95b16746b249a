/*
 * Robolectric unit tests of the chatbot view model, driven through its events and read through its
 * state and effects. Chatbot is a fake repository: its one conversation c1 holds a user question
 * and a markdown bot answer, creating a conversation yields c2, and the send result is whatever
 * each test passes in. viewModel builds the real use cases over it, with an event manager on a
 * real data store and a markdown parser, and runs parsing and default work on the same unconfined
 * dispatcher that is set as Main. The tests cover opening a conversation and getting an answer, a
 * failed send, and sending with no conversation selected.
 */
package com.welnovik.mobile_ui.chatbot.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.halilibo.richtext.commonmark.CommonmarkAstNodeParser
import com.squareup.moshi.Moshi
import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.core.framwork.eventmanager.EventManager
import com.welnovik.core.framwork.eventmanager.metrix.MetrixCampaignAttributesUseCase
import com.welnovik.core.framwork.eventmanager.metrix.MetrixService
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageService
import com.welnovik.domain.repository.chatbot.ChatbotRepository
import com.welnovik.domain.repository.chatbot.model.ChatbotConversation
import com.welnovik.domain.repository.chatbot.model.ChatbotMessage
import com.welnovik.domain.repository.chatbot.model.ChatbotMessageSender
import com.welnovik.domain.repository.chatbot.model.ChatbotSetting
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.profile.ProfileRepository
import com.welnovik.domain.usecase.chatbot.CreateConversationUseCase
import com.welnovik.domain.usecase.chatbot.FetchChatbotConversationsUseCase
import com.welnovik.domain.usecase.chatbot.FetchChatbotMessagesUseCase
import com.welnovik.domain.usecase.chatbot.FetchChatbotSettingUseCase
import com.welnovik.domain.usecase.chatbot.SendMessageToChatbotUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.profile.FetchProfileUseCase
import com.welnovik.domain.usecase.profile.FetchUserPhoneNumberUseCase
import com.welnovik.mobile_ui.chatbot.interactor.ParseMarkdownUseCase
import com.welnovik.mobile_ui.chatbot.model.ChatbotMessageItem
import com.welnovik.mobile_ui.common.util.DataState
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatbotViewModelTest {

    /**
     * One dispatcher is shared by Main, runTest, the markdown parser and defaultDispatcher, so all
     * work runs eagerly on one scheduler and state can be read right after each event without
     * advancing time.
     */
    private val dispatcher = UnconfinedTestDispatcher()

    /** The chatbot backend of these tests: one conversation holding a user question and a bot answer. */
    private class Chatbot(var reply: Result<String>) : ChatbotRepository {
        override suspend fun fetchChatbotSetting() =
            Result.success(ChatbotSetting(logo = "", title = "Chatbot", defaultQuestions = emptyList()))

        // Returns id c2 with the query as its title, so a created conversation differs from the
        // listed c1.
        override suspend fun createConversation(query: String) =
            Result.success(ChatbotConversation(id = "c2", startedAt = "", title = query))

        // The same two messages come back for any conversation id, the bot's content in markdown
        // for the parser to handle.
        override suspend fun fetchChatbotMessages(conversationId: String) = Result.success(
            listOf(
                ChatbotMessage(id = "m1", content = "How do funds work?", type = ChatbotMessageSender.USER),
                ChatbotMessage(id = "m2", content = "**Funds** pool money.", type = ChatbotMessageSender.BOT),
            )
        )

        override suspend fun fetchChatbotConversations() =
            Result.success(listOf(ChatbotConversation(id = "c1", startedAt = "", title = "Funds")))

        override suspend fun sendMessage(conversationId: String, query: String) = reply
    }

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The event manager is real, with its data store on the Robolectric application context, but
     * its profile and general repositories are proxies from unused below, so any path that reaches
     * them throws AssertionError and fails the test.
     */
    private fun viewModel(repo: ChatbotRepository): ChatbotViewModel {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val eventManager = EventManager(
            MetrixService(MetrixCampaignAttributesUseCase(DataStoreManager(context), Moshi.Builder().build())),
            WebEngageService(),
        )
        return ChatbotViewModel(
            newEventUserCase = NewEventUserCase(
                FetchUserPhoneNumberUseCase(FetchProfileUseCase(unused<ProfileRepository>())),
                eventManager,
                unused<GeneralRepository>(),
            ),
            fetchChatbotSetting = FetchChatbotSettingUseCase(repo),
            fetchChatbotConversations = FetchChatbotConversationsUseCase(repo),
            createConversation = CreateConversationUseCase(repo),
            fetchChatbotMessages = FetchChatbotMessagesUseCase(repo),
            sendMessage = SendMessageToChatbotUseCase(repo),
            parseMarkdown = ParseMarkdownUseCase(CommonmarkAstNodeParser(), dispatcher),
            defaultDispatcher = dispatcher,
        )
    }

    @Test
    fun aSelectedConversationShowsItsMessagesAndASentMessageIsFollowedByTheAnswer() = runTest(dispatcher) {
        val vm = viewModel(Chatbot(reply = Result.success("They are *managed*.")))
        // state is read through value, so a collector in backgroundScope subscribes first; with
        // the unconfined dispatcher the setting has already loaded when the next line runs.
        backgroundScope.launch { vm.state.collect {} }
        assertTrue(vm.state.value.setting is DataState.Success)

        vm.event(ChatbotContract.Event.OnSelectConversation("c1"))
        // first suspends until the selection has been applied; the messages come in fetch order,
        // the user's question and then the bot's answer.
        val opened = vm.state.first { it.selectedConversationId == "c1" }
        assertTrue(opened.messageList[0] is ChatbotMessageItem.UserMessageItem)
        assertTrue(opened.messageList[1] is ChatbotMessageItem.AiMessageItem)
        assertFalse(opened.isLoading)

        vm.event(ChatbotContract.Event.OnTextChange("And the fees?"))
        vm.event(ChatbotContract.Event.OnSendMessage)
        // The send and its reply finish within the event call on this dispatcher, so value already
        // holds four items: the two fetched, the new question and the answer, with the input text
        // cleared.
        val answered = vm.state.value
        assertEquals(4, answered.messageList.size)
        assertEquals("And the fees?", (answered.messageList[2] as ChatbotMessageItem.UserMessageItem).text)
        assertTrue(answered.messageList[3] is ChatbotMessageItem.AiMessageItem)
        assertEquals("", answered.text)
        assertFalse(answered.isLoading)
    }

    @Test
    fun aFailedSendKeepsTheQuestionStopsLoadingAndShowsTheError() = runTest(dispatcher) {
        val vm = viewModel(Chatbot(reply = Result.failure(IllegalStateException("chat is down"))))
        backgroundScope.launch { vm.state.collect {} }
        val effects = mutableListOf<ChatbotContract.Effect>()
        // The effect collector starts before any event, so it catches the error effect that the
        // failed send produces.
        backgroundScope.launch { vm.effect.collect { effects += it } }
        vm.event(ChatbotContract.Event.OnSelectConversation("c1"))

        vm.event(ChatbotContract.Event.OnTextChange("And the fees?"))
        vm.event(ChatbotContract.Event.OnSendMessage)

        val state = vm.state.value
        // Three items: the two fetched plus the question, kept although the send failed, and no
        // answer after it.
        assertEquals(3, state.messageList.size)
        assertTrue(state.messageList.last() is ChatbotMessageItem.UserMessageItem)
        assertFalse(state.isLoading)
        // The failure's message arrives exactly once, as a display-message effect.
        assertEquals(listOf(ChatbotContract.Effect.OnDisplayMessage("chat is down")), effects)
    }

    @Test
    fun nothingIsSentWithoutASelectedConversation() = runTest(dispatcher) {
        val vm = viewModel(Chatbot(reply = Result.success("unused")))
        backgroundScope.launch { vm.state.collect {} }

        vm.event(ChatbotContract.Event.OnTextChange("Hello"))
        vm.event(ChatbotContract.Event.OnSendMessage)

        // With no conversation selected the list stays empty, nothing was added for the send, and
        // the typed text stays in the input.
        assertTrue(vm.state.value.messageList.isEmpty())
        assertEquals("Hello", vm.state.value.text)
    }

    /** A repository the test never calls: any call fails the test. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("unexpected call to ${method.name}")
        } as T
}
