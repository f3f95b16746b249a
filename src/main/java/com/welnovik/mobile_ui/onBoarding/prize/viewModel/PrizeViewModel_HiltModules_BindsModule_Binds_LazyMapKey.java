/*
 * Holds the class-name string behind BindsModule's LazyClassKey; keepFieldType only references the
 * PrizeViewModel type and is never assigned.
 */
package com.welnovik.mobile_ui.onBoarding.prize.viewModel;

public final class PrizeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.onBoarding.prize.viewModel.PrizeViewModel";

  static PrizeViewModel keepFieldType;
}
