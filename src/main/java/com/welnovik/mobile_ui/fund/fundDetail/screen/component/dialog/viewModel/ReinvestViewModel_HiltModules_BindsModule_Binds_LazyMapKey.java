/*
 * Holds ReinvestViewModel's fully qualified name for the BindsModule map key.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.dialog.viewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReinvestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static ReinvestViewModel keepFieldType;

  // Must match the class's package and name exactly, so moving or renaming ReinvestViewModel
  // requires changing this string.
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.fundDetail.screen.component.dialog.viewModel.ReinvestViewModel";
}
