/*
 * Assembles the chatbot view model from eight dependencies: an event use case, five use cases for
 * settings, conversations, conversation creation, messages and sending, the markdown parser use
 * case, and a coroutine dispatcher. create stores their providers, get resolves all eight in
 * declaration order, and newInstance hands the results to the view model constructor. Nothing is
 * resolved when the factory is created, only when get is called.
 */
package com.welnovik.mobile_ui.chatbot.viewmodel;

import com.welnovik.domain.usecase.chatbot.CreateConversationUseCase;
import com.welnovik.domain.usecase.chatbot.FetchChatbotConversationsUseCase;
import com.welnovik.domain.usecase.chatbot.FetchChatbotMessagesUseCase;
import com.welnovik.domain.usecase.chatbot.FetchChatbotSettingUseCase;
import com.welnovik.domain.usecase.chatbot.SendMessageToChatbotUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.mobile_ui.chatbot.interactor.ParseMarkdownUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Only silences unchecked and raw-type warnings for the class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatbotViewModel_Factory implements Factory<ChatbotViewModel> {
  // Final provider fields, assigned once in the constructor and read only by get.
  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<FetchChatbotSettingUseCase> fetchChatbotSettingProvider;

  private final Provider<FetchChatbotConversationsUseCase> fetchChatbotConversationsProvider;

  private final Provider<CreateConversationUseCase> createConversationProvider;

  private final Provider<FetchChatbotMessagesUseCase> fetchChatbotMessagesProvider;

  private final Provider<SendMessageToChatbotUseCase> sendMessageProvider;

  private final Provider<ParseMarkdownUseCase> parseMarkdownProvider;

  // Typed as the general CoroutineDispatcher, so whichever dispatcher the container binds for this
  // type is the one the view model receives.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  // Private, so callers go through create; providers are stored as given, with no null check.
  private ChatbotViewModel_Factory(Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<FetchChatbotSettingUseCase> fetchChatbotSettingProvider,
      Provider<FetchChatbotConversationsUseCase> fetchChatbotConversationsProvider,
      Provider<CreateConversationUseCase> createConversationProvider,
      Provider<FetchChatbotMessagesUseCase> fetchChatbotMessagesProvider,
      Provider<SendMessageToChatbotUseCase> sendMessageProvider,
      Provider<ParseMarkdownUseCase> parseMarkdownProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.fetchChatbotSettingProvider = fetchChatbotSettingProvider;
    this.fetchChatbotConversationsProvider = fetchChatbotConversationsProvider;
    this.createConversationProvider = createConversationProvider;
    this.fetchChatbotMessagesProvider = fetchChatbotMessagesProvider;
    this.sendMessageProvider = sendMessageProvider;
    this.parseMarkdownProvider = parseMarkdownProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public ChatbotViewModel get() {
    // Each call invokes all eight providers once and constructs a fresh ChatbotViewModel, so two
    // calls never return the same object even if the providers hand back shared dependencies.
    return newInstance(newEventUserCaseProvider.get(), fetchChatbotSettingProvider.get(), fetchChatbotConversationsProvider.get(), createConversationProvider.get(), fetchChatbotMessagesProvider.get(), sendMessageProvider.get(), parseMarkdownProvider.get(), defaultDispatcherProvider.get());
  }

  public static ChatbotViewModel_Factory create(
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<FetchChatbotSettingUseCase> fetchChatbotSettingProvider,
      Provider<FetchChatbotConversationsUseCase> fetchChatbotConversationsProvider,
      Provider<CreateConversationUseCase> createConversationProvider,
      Provider<FetchChatbotMessagesUseCase> fetchChatbotMessagesProvider,
      Provider<SendMessageToChatbotUseCase> sendMessageProvider,
      Provider<ParseMarkdownUseCase> parseMarkdownProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new ChatbotViewModel_Factory(newEventUserCaseProvider, fetchChatbotSettingProvider, fetchChatbotConversationsProvider, createConversationProvider, fetchChatbotMessagesProvider, sendMessageProvider, parseMarkdownProvider, defaultDispatcherProvider);
  }

  // The eight parameter types are all different, so an argument placed in the wrong position in
  // the constructor call below would be a type error, not a silent mix-up.
  public static ChatbotViewModel newInstance(NewEventUserCase newEventUserCase,
      FetchChatbotSettingUseCase fetchChatbotSettingUseCase,
      FetchChatbotConversationsUseCase fetchChatbotConversationsUseCase,
      CreateConversationUseCase createConversationUseCase,
      FetchChatbotMessagesUseCase fetchChatbotMessagesUseCase,
      SendMessageToChatbotUseCase sendMessageToChatbotUseCase, ParseMarkdownUseCase parseMarkdownUseCase,
      CoroutineDispatcher defaultDispatcher) {
    return new ChatbotViewModel(newEventUserCase, fetchChatbotSettingUseCase, fetchChatbotConversationsUseCase, createConversationUseCase, fetchChatbotMessagesUseCase, sendMessageToChatbotUseCase, parseMarkdownUseCase, defaultDispatcher);
  }
}
