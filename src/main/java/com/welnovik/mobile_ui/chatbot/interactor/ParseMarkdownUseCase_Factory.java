/*
 * Builds the markdown-parsing use case from a CommonMark node parser and a coroutine dispatcher.
 * create wraps the two providers, get resolves them, and newInstance passes them to the use case
 * constructor.
 */
package com.welnovik.mobile_ui.chatbot.interactor;

import com.halilibo.richtext.commonmark.CommonmarkAstNodeParser;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParseMarkdownUseCase_Factory implements Factory<ParseMarkdownUseCase> {
  private final Provider<CommonmarkAstNodeParser> parserProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  // Stores both providers without resolving them; nothing is fetched until get runs.
  private ParseMarkdownUseCase_Factory(Provider<CommonmarkAstNodeParser> parserProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.parserProvider = parserProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public ParseMarkdownUseCase get() {
    // Resolves both providers on each call, parser first, so every get returns a new use case.
    return newInstance(parserProvider.get(), defaultDispatcherProvider.get());
  }

  public static ParseMarkdownUseCase_Factory create(
      Provider<CommonmarkAstNodeParser> parserProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new ParseMarkdownUseCase_Factory(parserProvider, defaultDispatcherProvider);
  }

  // Usable without providers when both dependencies are already at hand.
  public static ParseMarkdownUseCase newInstance(CommonmarkAstNodeParser parser,
      CoroutineDispatcher defaultDispatcher) {
    return new ParseMarkdownUseCase(parser, defaultDispatcher);
  }
}
