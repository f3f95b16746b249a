/*
 * Same class-name key as the BindsModule counterpart, here for the KeyModule entry; both strings
 * must name the view model's class exactly.
 */
package com.welnovik.mobile_ui.recommendation.home.viewmodel;

public final class RecommendationHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.recommendation.home.viewmodel.RecommendationHomeViewModel";

  static RecommendationHomeViewModel keepFieldType;
}
