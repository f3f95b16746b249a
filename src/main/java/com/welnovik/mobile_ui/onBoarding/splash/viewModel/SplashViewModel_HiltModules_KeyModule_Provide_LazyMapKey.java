/*
 * Names SplashViewModel's fully qualified class as the lazy map key for KeyModule's entry.
 */
package com.welnovik.mobile_ui.onBoarding.splash.viewModel;

public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.onBoarding.splash.viewModel.SplashViewModel";

  static SplashViewModel keepFieldType;
}
