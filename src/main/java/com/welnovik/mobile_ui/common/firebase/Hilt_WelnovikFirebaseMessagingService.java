/*
 * Base class for the Firebase messaging service that runs Hilt field injection when the service is
 * created. It lazily builds one ServiceComponentManager for this service and exposes that
 * manager's component through generatedComponent. In onCreate it casts the component to the
 * service's injector entry point and injects the concrete subclass. Injection runs before
 * super.onCreate, so everything the service does from there on already sees its injected fields.
 */
package com.welnovik.mobile_ui.common.firebase;

import androidx.annotation.CallSuper;
import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Written by hand in the shape of Hilt's generated base class (no Hilt Gradle plugin here). */
public abstract class Hilt_WelnovikFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the unlocked read in componentManager sees a fully built manager that another
   * thread published.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run at most once per instance, even if a subclass calls it again.
   */
  private boolean injected = false;

  Hilt_WelnovikFirebaseMessagingService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking. The unlocked check skips the lock once the manager exists, and the
    // locked recheck stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook. componentManager calls it at most once, because it only runs while the field
   * is still null under the lock.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so if that call throws, a later call does not
      // retry.
      injected = true;
      ((WelnovikFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectWelnovikFirebaseMessagingService(UnsafeCasts.<WelnovikFirebaseMessagingService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
