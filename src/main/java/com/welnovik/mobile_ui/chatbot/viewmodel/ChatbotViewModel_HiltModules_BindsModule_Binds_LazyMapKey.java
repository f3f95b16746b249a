/*
 * Records the chatbot view model's class name for the BindsModule map key, with a typed static
 * field keeping the class referenced.
 */
package com.welnovik.mobile_ui.chatbot.viewmodel;

/**
 * @see com.welnovik.mobile_ui.chatbot.viewmodel.ChatbotViewModel_HiltModules.BindsModule#binds
 */
public final class ChatbotViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The string below must match the class's fully qualified name exactly.
   */
  @SuppressWarnings("unchecked")
  static ChatbotViewModel keepFieldType;

  /**
   * @see com.welnovik.mobile_ui.chatbot.viewmodel.ChatbotViewModel_HiltModules.BindsModule#binds
   */
  public static String lazyClassKeyName =
      "com.welnovik.mobile_ui.chatbot.viewmodel.ChatbotViewModel";
}
