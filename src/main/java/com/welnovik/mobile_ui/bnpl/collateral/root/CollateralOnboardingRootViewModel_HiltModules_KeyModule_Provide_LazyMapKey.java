package com.welnovik.mobile_ui.bnpl.collateral.root;

/**
 * Never assigned or read; it ties the view model type to the string key below, which must equal
 * its fully qualified name.
 */
public final class CollateralOnboardingRootViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings({"WeakerAccess", "unused"})
  static CollateralOnboardingRootViewModel keepFieldType;

  /**
   * The lazy class name to avoid creating Class object.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.collateral.root.CollateralOnboardingRootViewModel";
}
