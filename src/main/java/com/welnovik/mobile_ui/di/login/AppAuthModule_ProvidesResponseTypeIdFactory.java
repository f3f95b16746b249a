/*
 * Supplies the response type string from AppAuthModule.INSTANCE through one shared factory. get
 * and the static providesResponseTypeId both route through the module and reject null.
 */
package com.welnovik.mobile_ui.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppAuthModule_ProvidesResponseTypeIdFactory implements Factory<String> {
    @Override
    public String get() {
        return providesResponseTypeId();
    }

    public static AppAuthModule_ProvidesResponseTypeIdFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String providesResponseTypeId() {
        return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.providesResponseTypeId());
    }

    /**
     * Initialised on first use of InstanceHolder, which is the first create call.
     */
    private static final class InstanceHolder {
        static final AppAuthModule_ProvidesResponseTypeIdFactory INSTANCE = new AppAuthModule_ProvidesResponseTypeIdFactory();
    }
}
