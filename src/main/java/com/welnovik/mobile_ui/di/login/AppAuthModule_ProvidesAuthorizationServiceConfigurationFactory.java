/*
 * Builds the AppAuth AuthorizationServiceConfiguration for the dependency graph from four endpoint
 * strings, each read from its own provider and handed to AppAuthModule.INSTANCE. create only
 * stores the providers. Each get call then reads all four, passes them to the static
 * providesAuthorizationServiceConfiguration, and rejects a null result.
 */
package com.welnovik.mobile_ui.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.openid.appauth.AuthorizationServiceConfiguration;

public final class AppAuthModule_ProvidesAuthorizationServiceConfigurationFactory implements Factory<AuthorizationServiceConfiguration> {
    private final Provider<String> authUrlProvider;

    private final Provider<String> tokenUrlProvider;

    private final Provider<String> registrationUrlProvider;

    private final Provider<String> endSessionUrlProvider;

    /**
     * Private, so instances come only through create.
     */
    private AppAuthModule_ProvidesAuthorizationServiceConfigurationFactory(
            Provider<String> authUrlProvider, Provider<String> tokenUrlProvider,
            Provider<String> registrationUrlProvider,
            Provider<String> endSessionUrlProvider) {
        this.authUrlProvider = authUrlProvider;
        this.tokenUrlProvider = tokenUrlProvider;
        this.registrationUrlProvider = registrationUrlProvider;
        this.endSessionUrlProvider = endSessionUrlProvider;
    }

    @Override
    public AuthorizationServiceConfiguration get() {
        // Nothing is cached here: every get call asks each provider again, so the result is shared
        // only if the providers or the caller scope it.
        return providesAuthorizationServiceConfiguration(authUrlProvider.get(), tokenUrlProvider.get(), registrationUrlProvider.get(), endSessionUrlProvider.get());
    }

    public static AppAuthModule_ProvidesAuthorizationServiceConfigurationFactory create(
            Provider<String> authUrlProvider, Provider<String> tokenUrlProvider,
            Provider<String> registrationUrlProvider,
            Provider<String> endSessionUrlProvider) {
        return new AppAuthModule_ProvidesAuthorizationServiceConfigurationFactory(authUrlProvider, tokenUrlProvider, registrationUrlProvider, endSessionUrlProvider);
    }

    public static AuthorizationServiceConfiguration providesAuthorizationServiceConfiguration(
            String authUrl, String tokenUrl, String registrationUrl, String endSessionUrl) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // missing configuration fails here rather than being injected.
        return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.providesAuthorizationServiceConfiguration(authUrl, tokenUrl, registrationUrl, endSessionUrl));
    }
}
