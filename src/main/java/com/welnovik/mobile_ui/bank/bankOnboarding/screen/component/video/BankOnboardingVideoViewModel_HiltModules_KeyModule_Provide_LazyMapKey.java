/*
 * Links the KeyModule key-set entry to the full video view model class name used as its lazy key,
 * with a static field typed as that class.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankOnboardingVideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BankOnboardingVideoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.BankOnboardingVideoViewModel";
}
