/*
 * Builds VideoViewModel objects with the no-argument constructor; create always returns the one
 * shared factory held in InstanceHolder, while each get makes a new view model.
 */
package com.welnovik.mobile_ui.common.video.viewModel;

import dagger.internal.Factory;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  @Override
  public VideoViewModel get() {
    return newInstance();
  }

  public static VideoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoViewModel newInstance() {
    return new VideoViewModel();
  }

  private static final class InstanceHolder {
    static final VideoViewModel_Factory INSTANCE = new VideoViewModel_Factory();
  }
}
