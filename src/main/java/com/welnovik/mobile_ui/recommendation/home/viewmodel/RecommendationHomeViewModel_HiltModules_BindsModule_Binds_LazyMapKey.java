/*
 * Holds the view model's fully qualified class name, the string form of its lazy map key, so it
 * must match the class's actual name.
 */
package com.welnovik.mobile_ui.recommendation.home.viewmodel;

public final class RecommendationHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.recommendation.home.viewmodel.RecommendationHomeViewModel";

  static RecommendationHomeViewModel keepFieldType;
}
