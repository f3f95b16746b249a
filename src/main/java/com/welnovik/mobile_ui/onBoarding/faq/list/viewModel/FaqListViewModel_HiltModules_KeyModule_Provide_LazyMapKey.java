package com.welnovik.mobile_ui.onBoarding.faq.list.viewModel;

public final class FaqListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /** Keeps a typed reference to the view model class for the lazy class key. */
  static FaqListViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name. Update on rename.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.onBoarding.faq.list.viewModel.FaqListViewModel";
}
