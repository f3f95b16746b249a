/*
 * Builds the app-wide Dagger component on first use and injects WelnovikApplication from it when
 * the application is created.
 */
package com.welnovik.mobile_ui.app;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Written by hand in the shape of Hilt's generated base class (no Hilt Gradle plugin here). */
public abstract class Hilt_WelnovikApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs only when the manager first needs the component. The singleton graph is
   * therefore built lazily, with this application as its context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerWelnovikApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_WelnovikApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so fields are set before any code that follows it
    // runs. The injected flag keeps a second call from injecting twice.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((WelnovikApplication_GeneratedInjector) generatedComponent()).injectWelnovikApplication(UnsafeCasts.<WelnovikApplication>unsafeCast(this));
    }
  }
}
