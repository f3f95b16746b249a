/*
 * Stores PodcastPlayerViewModel's qualified name as the BindsModule lazy map key string, alongside
 * a static field typed to that class.
 */
package com.welnovik.mobile_ui.invest.component.podcast;

public final class PodcastPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.invest.component.podcast.PodcastPlayerViewModel";

  static PodcastPlayerViewModel keepFieldType;
}
