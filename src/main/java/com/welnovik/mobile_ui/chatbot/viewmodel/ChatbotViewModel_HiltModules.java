/*
 * Registers the chatbot view model under its class key twice: KeyModule puts the class into the
 * key set of injectable view models with the value true, and BindsModule maps that key to the view
 * model exposed as ViewModel.
 */
package com.welnovik.mobile_ui.chatbot.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatbotViewModel_HiltModules {
  private ChatbotViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatbotViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChatbotViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatbotViewModel vm);
  }
}
