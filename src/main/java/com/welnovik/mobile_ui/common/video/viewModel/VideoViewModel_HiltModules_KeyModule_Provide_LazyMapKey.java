/*
 * Holds the fully qualified class name used as the lazy key of the KeyModule key-set entry for
 * VideoViewModel.
 */
package com.welnovik.mobile_ui.common.video.viewModel;

public final class VideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.common.video.viewModel.VideoViewModel";

  static VideoViewModel keepFieldType;
}
