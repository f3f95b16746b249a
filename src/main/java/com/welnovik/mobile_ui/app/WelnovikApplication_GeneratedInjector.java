/*
 * Declares a single method taking the WelnovikApplication instance whose members are to be
 * injected.
 */
package com.welnovik.mobile_ui.app;

public interface WelnovikApplication_GeneratedInjector {
  void injectWelnovikApplication(WelnovikApplication welnovikApplication);
}
