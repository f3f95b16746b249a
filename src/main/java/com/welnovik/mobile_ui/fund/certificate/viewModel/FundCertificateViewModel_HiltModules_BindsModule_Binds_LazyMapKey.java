package com.welnovik.mobile_ui.fund.certificate.viewModel;

public final class FundCertificateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the ViewModel type referenced for the lazy class key.
  static FundCertificateViewModel keepFieldType;

  /**
   * Must equal FundCertificateViewModel's fully qualified name; update it if the class moves.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.certificate.viewModel.FundCertificateViewModel";
}
