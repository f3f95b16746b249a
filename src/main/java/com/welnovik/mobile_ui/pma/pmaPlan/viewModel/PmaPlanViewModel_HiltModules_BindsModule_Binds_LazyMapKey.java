/*
 * Pairs the binds entry's string map key with a field typed as PmaPlanViewModel.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.viewModel;

public final class PmaPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PmaPlanViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.pma.pmaPlan.viewModel.PmaPlanViewModel";
}
