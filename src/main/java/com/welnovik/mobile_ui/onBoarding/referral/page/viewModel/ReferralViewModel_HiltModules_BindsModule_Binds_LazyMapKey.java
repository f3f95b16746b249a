/*
 * Holds the name string that serves as ReferralViewModel's lazy map key for the BindsModule entry;
 * it must equal that class's fully qualified name.
 */
package com.welnovik.mobile_ui.onBoarding.referral.page.viewModel;

/** The lazy map-key for {@link ReferralViewModel}. */
public final class ReferralViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReferralViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.onBoarding.referral.page.viewModel.ReferralViewModel";
}
