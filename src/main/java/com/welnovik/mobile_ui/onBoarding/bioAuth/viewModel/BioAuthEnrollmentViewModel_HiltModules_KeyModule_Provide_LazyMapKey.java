package com.welnovik.mobile_ui.onBoarding.bioAuth.viewModel;

public final class BioAuthEnrollmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /** Keeps a typed reference to the view model class for the lazy class key. */
  static BioAuthEnrollmentViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name. Update it on any rename or move.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.onBoarding.bioAuth.viewModel.BioAuthEnrollmentViewModel";
}
