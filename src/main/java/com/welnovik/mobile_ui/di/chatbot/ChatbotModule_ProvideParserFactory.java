/*
 * Supplies the CommonmarkAstNodeParser from ChatbotModule, which takes no inputs, so one shared
 * factory instance serves every create() call.
 */
package com.welnovik.mobile_ui.di.chatbot;

import com.halilibo.richtext.commonmark.CommonmarkAstNodeParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatbotModule_ProvideParserFactory implements Factory<CommonmarkAstNodeParser> {
  @Override
  public CommonmarkAstNodeParser get() {
    return provideParser();
  }

  public static ChatbotModule_ProvideParserFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonmarkAstNodeParser provideParser() {
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.provideParser());
  }

  /**
   * Holder class: the JVM initializes it, and so builds the single factory, only when create()
   * first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final ChatbotModule_ProvideParserFactory INSTANCE = new ChatbotModule_ProvideParserFactory();
  }
}
