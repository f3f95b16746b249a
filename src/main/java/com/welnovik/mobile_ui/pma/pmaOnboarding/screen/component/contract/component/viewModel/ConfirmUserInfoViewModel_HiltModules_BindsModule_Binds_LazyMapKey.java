/*
 * Records ConfirmUserInfoViewModel's fully qualified name as a string, used as the lazy class key
 * for the binds-side entry, together with a static field typed to that class.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel;

public final class ConfirmUserInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static ConfirmUserInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel.ConfirmUserInfoViewModel";
}
