/*
 * Supplies ChatbotApi to the injection graph by resolving a Retrofit from its provider on each
 * get() and delegating to ChatbotModule's provideChatbotApi, so the construction of the API stays
 * in that module.
 */
package com.welnovik.mobile_ui.di.chatbot;

import com.welnovik.data.dataSource.remote.chatbot.ChatbotApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ChatbotModule_ProvideChatbotApiFactory implements Factory<ChatbotApi> {
  private final Provider<Retrofit> retrofitProvider;

  private ChatbotModule_ProvideChatbotApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatbotApi get() {
    return provideChatbotApi(retrofitProvider.get());
  }

  public static ChatbotModule_ProvideChatbotApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ChatbotModule_ProvideChatbotApiFactory(retrofitProvider);
  }

  public static ChatbotApi provideChatbotApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null ChatbotApi from this path.
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.provideChatbotApi(retrofit));
  }
}
