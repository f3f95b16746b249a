/*
 * Holds the name string that serves as ReferralSheetViewModel's lazy map key for the KeyModule
 * entry; it must match the BindsModule key so both maps share one key.
 */
package com.welnovik.mobile_ui.onBoarding.referral.sheet.viewModel;

/** The lazy map-key for {@link ReferralSheetViewModel}. */
public final class ReferralSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReferralSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.onBoarding.referral.sheet.viewModel.ReferralSheetViewModel";
}
