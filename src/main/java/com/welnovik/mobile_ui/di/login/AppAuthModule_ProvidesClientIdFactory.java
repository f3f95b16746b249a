/*
 * Supplies the client id string from AppAuthModule.INSTANCE. create always returns one shared
 * factory, and both get and providesClientId throw if the module returns null.
 */
package com.welnovik.mobile_ui.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppAuthModule_ProvidesClientIdFactory implements Factory<String> {
    @Override
    public String get() {
        return providesClientId();
    }

    public static AppAuthModule_ProvidesClientIdFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String providesClientId() {
        return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.providesClientId());
    }

    /**
     * Lazy holder: the instance is built on the first create call.
     */
    private static final class InstanceHolder {
        static final AppAuthModule_ProvidesClientIdFactory INSTANCE = new AppAuthModule_ProvidesClientIdFactory();
    }
}
