/*
 * Holds the same class-name string key, for KeyModule's key-set entry, and a field typed with the
 * view model class.
 */
package com.welnovik.mobile_ui.recommendation.survey.viewmodel;

public final class StartRecommendationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.recommendation.survey.viewmodel.StartRecommendationViewModel";

  static StartRecommendationViewModel keepFieldType;
}
