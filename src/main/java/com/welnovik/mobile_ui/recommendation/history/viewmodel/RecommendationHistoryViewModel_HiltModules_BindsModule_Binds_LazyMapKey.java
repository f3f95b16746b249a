package com.welnovik.mobile_ui.recommendation.history.viewmodel;

public final class RecommendationHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified class name used as the lazy map key.
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.recommendation.history.viewmodel.RecommendationHistoryViewModel";

  /**
   * Names the view model type so the class stays referenced next to its string key.
   */
  static RecommendationHistoryViewModel keepFieldType;
}
