/*
 * Links the KeyModule key-set entry to the full preview view model class name used as its lazy
 * key, with a static field typed as that class.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.previewVideo;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankOnboardingVideoPreviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BankOnboardingVideoPreviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.previewVideo.BankOnboardingVideoPreviewViewModel";
}
