/*
 * Pairs the key set entry's string map key with a field typed as ProfileViewModel.
 */
package com.welnovik.mobile_ui.profile.viewModel;

public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.profile.viewModel.ProfileViewModel";
}
