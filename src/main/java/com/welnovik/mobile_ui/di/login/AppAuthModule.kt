/*
 * Wires AppAuth OpenID Connect login objects into Dagger. Qualified String providers supply the
 * four endpoint URLs, the redirect URI, the client id, the response type and the scope. The
 * qualifiers are what let Dagger tell these same-typed values apart. The endpoint strings become
 * an AuthorizationServiceConfiguration, which, together with the client values, builds one
 * AuthorizationRequest. That request, an AuthorizationService built from the application context,
 * the AuthStateManager and the shared AppAuthConfiguration all go into a single AppAuthManager.
 * Lazy providers hand back these already-built singletons.
 */
package com.welnovik.mobile_ui.di.login

import android.content.Context
import androidx.core.net.toUri
import com.welnovik.core.appAuth.AppAuthManager
import com.welnovik.core.appAuth.AuthStateManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

@Module
object AppAuthModule {

    /**
     * Reads a JVM system property and falls back to the built-in default when it is unset, so the
     * endpoint can be changed at launch without editing code. The next three providers follow the
     * same pattern.
     */
    @AppAuthAuthUrlQualifier
    @Provides
    fun provideAuthUrl(): String {
        return System.getProperty("welnovik.authUrl", "https://auth.example/realms/sample/protocol/openid-connect/auth")
    }

    @AppAuthTokenUrlQualifier
    @Provides
    fun providesTokenUrl(): String {
        return System.getProperty("welnovik.tokenUrl", "https://auth.example/realms/sample/protocol/openid-connect/token")
    }

    @AppAuthRegistrationUrlQualifier
    @Provides
    fun providesRegistrationUrl(): String {
        return System.getProperty("welnovik.registrationUrl", "https://auth.example/realms/sample/clients-registrations/openid-connect")
    }

    @AppAuthEndSessionUrlQualifier
    @Provides
    fun providesEndSessionUrl(): String {
        return System.getProperty("welnovik.endSessionUrl", "https://auth.example/realms/sample/protocol/openid-connect/logout")
    }

    /**
     * Unlike the endpoint URLs, this value cannot be overridden; providesAuthorizationRequest
     * parses it with toUri.
     */
    @AppAuthRedirectUrlQualifier
    @Provides
    fun providesRedirectUrl(): String {
        return "sampleapp://splash"
    }

    @AppAuthClientIdQualifier
    @Provides
    fun providesClientId(): String {
        return "YOUR_CLIENT_ID"
    }

    /**
     * CODE asks the server for an authorization code rather than tokens directly.
     */
    @AppAuthResponseTypeQualifier
    @Provides
    fun providesResponseTypeId(): String {
        return  ResponseTypeValues.CODE
    }

    /**
     * Space-separated scope list, passed as one string to setScope.
     */
    @AppAuthScopeQualifier
    @Provides
    fun provideScope() : String{
        return  "openid email profile"
    }

    /**
     * Built with all Builder defaults, and shared by the AuthorizationService and the
     * AppAuthManager.
     */
    @Provides
    @Singleton
    fun provideAppAuthConfiguration() : AppAuthConfiguration{
        return AppAuthConfiguration.Builder()
            .build()
    }

    @Provides
    @Singleton
    fun provideAuthorizationService(
        @ApplicationContext context: Context,
        configuration: AppAuthConfiguration
    ) : AuthorizationService{
        return AuthorizationService(context ,configuration)
    }

    /**
     * Argument order matters: the constructor takes the authorization, token, registration and
     * end-session endpoints by position, each parsed to a Uri.
     */
    @Provides
    @Singleton
    fun providesAuthorizationServiceConfiguration(
        @AppAuthAuthUrlQualifier authUrl: String,
        @AppAuthTokenUrlQualifier tokenUrl: String ,
        @AppAuthRegistrationUrlQualifier registrationUrl: String ,
        @AppAuthEndSessionUrlQualifier endSessionUrl : String) : AuthorizationServiceConfiguration{
        return AuthorizationServiceConfiguration(
            authUrl.toUri(),
            tokenUrl.toUri(),
            registrationUrl.toUri(),
            endSessionUrl.toUri()
        )
    }

    /**
     * Scoped as a singleton, so every consumer receives the same request instance. The Builder
     * takes clientId, responseType and redirectUri in that order.
     */
    @Provides
    @Singleton
    fun providesAuthorizationRequest(
        authorizationServiceConfiguration: AuthorizationServiceConfiguration,
        @AppAuthClientIdQualifier clientId: String,
        @AppAuthRedirectUrlQualifier redirectUri: String,
        @AppAuthScopeQualifier scope : String,
        @AppAuthResponseTypeQualifier responseType: String) : AuthorizationRequest{
        return AuthorizationRequest
            .Builder(authorizationServiceConfiguration , clientId ,responseType ,redirectUri.toUri())
            .setScope(scope)
            .build()
    }

    @Provides
    @Singleton
    fun providesAuthStateManager(@ApplicationContext context: Context) : AuthStateManager{
        return AuthStateManager.getInstance(context)
    }

    /**
     * The wrapped instance is already resolved before this provider runs, so the Lazy only returns
     * it. The other Lazy providers below do the same.
     */
    @Provides
    fun provideLazyAuthorizationService(authorizationService: AuthorizationService) : Lazy<AuthorizationService>{
        return lazy { authorizationService }
    }

    @Provides
    fun provideLazyAuthorizationRequest(authorizationRequest: AuthorizationRequest) : Lazy<AuthorizationRequest>{
        return lazy { authorizationRequest }
    }

    @Provides
    fun provideLazyAuthStateManager(authStateManager: AuthStateManager) : Lazy<AuthStateManager>{
        return lazy { authStateManager }
    }

    /**
     * Receives the same singleton service, request, state manager and configuration that other
     * injection points get.
     */
    @Provides
    @Singleton
    fun provideAppAuthManager(
        service: AuthorizationService ,
        request: AuthorizationRequest ,
        stateManager: AuthStateManager ,
        configuration: AppAuthConfiguration,
        ) : AppAuthManager {
        return AppAuthManager(service ,request, stateManager ,configuration )
    }

    @Provides
    fun provideLazyAppAuthManager(appAuthManager: AppAuthManager) : Lazy<AppAuthManager>{
        return lazy { appAuthManager }
    }


}
