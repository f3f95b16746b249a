package com.welnovik.mobile_ui.recommendation.fund.viewmodel;

public final class RecommendationFundOfferViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified class name used as the lazy map key.
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.recommendation.fund.viewmodel.RecommendationFundOfferViewModel";

  /**
   * Names the view model type so the class stays referenced next to its string key.
   */
  static RecommendationFundOfferViewModel keepFieldType;
}
