/*
 * Supplies the registration URL string from AppAuthModule.INSTANCE, one of the four string inputs
 * the authorization configuration factory takes.
 */
package com.welnovik.mobile_ui.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppAuthModule_ProvidesRegistrationUrlFactory implements Factory<String> {
    @Override
    public String get() {
        return providesRegistrationUrl();
    }

    public static AppAuthModule_ProvidesRegistrationUrlFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String providesRegistrationUrl() {
        // checkNotNullFromProvides throws a NullPointerException on a null module result, so this
        // binding never injects null.
        return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.providesRegistrationUrl());
    }

    private static final class InstanceHolder {
        static final AppAuthModule_ProvidesRegistrationUrlFactory INSTANCE = new AppAuthModule_ProvidesRegistrationUrlFactory();
    }
}
