/*
 * Supplies the token endpoint URL string from AppAuthModule.INSTANCE, which can feed the tokenUrl
 * argument of the authorization configuration factory.
 */
package com.welnovik.mobile_ui.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppAuthModule_ProvidesTokenUrlFactory implements Factory<String> {
    @Override
    public String get() {
        return providesTokenUrl();
    }

    public static AppAuthModule_ProvidesTokenUrlFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String providesTokenUrl() {
        // Each call asks the module again; no value is cached here.
        return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.providesTokenUrl());
    }

    private static final class InstanceHolder {
        static final AppAuthModule_ProvidesTokenUrlFactory INSTANCE = new AppAuthModule_ProvidesTokenUrlFactory();
    }
}
