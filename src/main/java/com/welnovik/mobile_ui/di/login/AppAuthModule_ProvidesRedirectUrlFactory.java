/*
 * Supplies the redirect URL string from AppAuthModule.INSTANCE. get delegates to the static
 * providesRedirectUrl, which callers can also use without a factory instance.
 */
package com.welnovik.mobile_ui.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppAuthModule_ProvidesRedirectUrlFactory implements Factory<String> {
    @Override
    public String get() {
        return providesRedirectUrl();
    }

    /**
     * Returns the same holder instance every time, since the factory keeps no state.
     */
    public static AppAuthModule_ProvidesRedirectUrlFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String providesRedirectUrl() {
        return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.providesRedirectUrl());
    }

    private static final class InstanceHolder {
        static final AppAuthModule_ProvidesRedirectUrlFactory INSTANCE = new AppAuthModule_ProvidesRedirectUrlFactory();
    }
}
