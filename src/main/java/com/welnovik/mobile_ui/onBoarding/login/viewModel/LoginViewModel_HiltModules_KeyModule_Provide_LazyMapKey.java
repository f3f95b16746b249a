/*
 * Holds the class-name string behind KeyModule's LazyClassKey; keepFieldType only references the
 * LoginViewModel type and is never assigned.
 */
package com.welnovik.mobile_ui.onBoarding.login.viewModel;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.onBoarding.login.viewModel.LoginViewModel";

  static LoginViewModel keepFieldType;
}
