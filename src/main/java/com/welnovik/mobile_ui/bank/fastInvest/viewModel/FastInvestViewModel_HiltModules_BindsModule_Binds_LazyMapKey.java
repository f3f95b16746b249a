/*
 * Holds, as a string, the fully qualified name of FastInvestViewModel, paired with BindsModule's
 * lazy class key, alongside a static field of that type that this class never assigns.
 */
package com.welnovik.mobile_ui.bank.fastInvest.viewModel;

public final class FastInvestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FastInvestViewModel keepFieldType;

  /**
   * This text must equal the view model's full class name, so moving or renaming the class means
   * changing it too.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.fastInvest.viewModel.FastInvestViewModel";
}
