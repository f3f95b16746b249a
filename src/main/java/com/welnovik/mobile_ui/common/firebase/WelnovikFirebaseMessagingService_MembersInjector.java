/*
 * Sets the deeplink-route and token-storing use cases on a WelnovikFirebaseMessagingService after
 * the service has been created. create captures one provider per field. injectMembers then reads
 * each provider and assigns the values through the static setters, the route use case first and
 * the token use case second. The setters can also be called on their own with ready values.
 */
package com.welnovik.mobile_ui.common.firebase;

import com.welnovik.domain.usecase.core.storage.StoreDeeplinkRouteUseCase;
import com.welnovik.domain.usecase.core.storage.StoreFirebaseTokenUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the two use case fields of an already created WelnovikFirebaseMessagingService. Because
 * the static setters assign those fields directly, the fields cannot be private.
 */
public final class WelnovikFirebaseMessagingService_MembersInjector implements MembersInjector<WelnovikFirebaseMessagingService> {
  private final Provider<StoreDeeplinkRouteUseCase> storeDeeplinkRouteUseCaseProvider;

  private final Provider<StoreFirebaseTokenUseCase> storeFireBaseTokenProvider;

  private WelnovikFirebaseMessagingService_MembersInjector(
      Provider<StoreDeeplinkRouteUseCase> storeDeeplinkRouteUseCaseProvider,
      Provider<StoreFirebaseTokenUseCase> storeFireBaseTokenProvider) {
    this.storeDeeplinkRouteUseCaseProvider = storeDeeplinkRouteUseCaseProvider;
    this.storeFireBaseTokenProvider = storeFireBaseTokenProvider;
  }

  @Override
  public void injectMembers(WelnovikFirebaseMessagingService instance) {
    // Each injection asks the providers again, so two service instances may or may not share use
    // cases, depending on provider scope.
    injectStoreDeeplinkRouteUseCase(instance, storeDeeplinkRouteUseCaseProvider.get());
    injectStoreFireBaseToken(instance, storeFireBaseTokenProvider.get());
  }

  public static MembersInjector<WelnovikFirebaseMessagingService> create(
      Provider<StoreDeeplinkRouteUseCase> storeDeeplinkRouteUseCaseProvider,
      Provider<StoreFirebaseTokenUseCase> storeFireBaseTokenProvider) {
    return new WelnovikFirebaseMessagingService_MembersInjector(storeDeeplinkRouteUseCaseProvider, storeFireBaseTokenProvider);
  }

  /**
   * Overwrites any earlier value, and a null argument simply leaves the field null.
   */
  public static void injectStoreDeeplinkRouteUseCase(
      WelnovikFirebaseMessagingService instance,
      StoreDeeplinkRouteUseCase storeDeeplinkRouteUseCase) {
    instance.storeDeeplinkRouteUseCase = storeDeeplinkRouteUseCase;
  }

  /**
   * Like the route setter, it assigns the field directly and replaces whatever the service held
   * before.
   */
  public static void injectStoreFireBaseToken(WelnovikFirebaseMessagingService instance,
      StoreFirebaseTokenUseCase storeFireBaseToken) {
    instance.storeFireBaseToken = storeFireBaseToken;
  }
}
