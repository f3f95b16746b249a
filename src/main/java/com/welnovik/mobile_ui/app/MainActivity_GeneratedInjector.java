/*
 * Declares a single method that receives a MainActivity instance whose members are to be injected.
 */
package com.welnovik.mobile_ui.app;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
