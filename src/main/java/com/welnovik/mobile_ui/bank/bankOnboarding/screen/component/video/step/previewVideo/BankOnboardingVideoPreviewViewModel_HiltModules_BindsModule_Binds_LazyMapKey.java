/*
 * Links the BindsModule map entry to the full preview view model class name used as its lazy key,
 * and keeps a static field typed as that class.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.previewVideo;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankOnboardingVideoPreviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BankOnboardingVideoPreviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.previewVideo.BankOnboardingVideoPreviewViewModel";
}
