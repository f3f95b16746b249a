/*
 * Supplies the end-session URL string from AppAuthModule.INSTANCE, which can feed the
 * endSessionUrl argument of the authorization configuration factory. create hands out one shared,
 * stateless instance.
 */
package com.welnovik.mobile_ui.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppAuthModule_ProvidesEndSessionUrlFactory implements Factory<String> {
    @Override
    public String get() {
        return providesEndSessionUrl();
    }

    public static AppAuthModule_ProvidesEndSessionUrlFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String providesEndSessionUrl() {
        // A null return from the module throws here instead of being injected.
        return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.providesEndSessionUrl());
    }

    private static final class InstanceHolder {
        static final AppAuthModule_ProvidesEndSessionUrlFactory INSTANCE = new AppAuthModule_ProvidesEndSessionUrlFactory();
    }
}
