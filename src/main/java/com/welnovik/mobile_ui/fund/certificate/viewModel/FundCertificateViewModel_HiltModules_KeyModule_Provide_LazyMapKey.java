package com.welnovik.mobile_ui.fund.certificate.viewModel;

public final class FundCertificateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the ViewModel type referenced for the lazy class key.
  static FundCertificateViewModel keepFieldType;

  /**
   * Must equal the ViewModel's fully qualified name; keep it in step if the class moves.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.certificate.viewModel.FundCertificateViewModel";
}
