/*
 * Entry point that the service-scoped component implements. The base class casts
 * generatedComponent to this type to inject a WelnovikFirebaseMessagingService.
 * @InstallIn(ServiceComponent) attaches it to the service component.
 */
package com.welnovik.mobile_ui.common.firebase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WelnovikFirebaseMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface WelnovikFirebaseMessagingService_GeneratedInjector {
  /**
   * Sets the service's injected fields on an existing instance and returns nothing.
   */
  void injectWelnovikFirebaseMessagingService(
      WelnovikFirebaseMessagingService welnovikFirebaseMessagingService);
}
