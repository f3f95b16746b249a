/*
 * Supplies the preview KeyModule marker to Dagger as a Boolean. create returns one shared factory,
 * and get boxes the true returned by KeyModule.provide.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.previewVideo;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankOnboardingVideoPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankOnboardingVideoPreviewViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankOnboardingVideoPreviewViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder once, on the first create call, so one stateless factory is
  // created only when needed.
  private static final class InstanceHolder {
    static final BankOnboardingVideoPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankOnboardingVideoPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
