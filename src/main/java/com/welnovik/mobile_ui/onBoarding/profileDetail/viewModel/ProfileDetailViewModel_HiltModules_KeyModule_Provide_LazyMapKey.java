/*
 * Holds the name string that serves as ProfileDetailViewModel's lazy map key for the KeyModule
 * entry; it must match the BindsModule key so both maps share one key.
 */
package com.welnovik.mobile_ui.onBoarding.profileDetail.viewModel;

/** The lazy map-key for {@link ProfileDetailViewModel}. */
public final class ProfileDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.onBoarding.profileDetail.viewModel.ProfileDetailViewModel";
}
