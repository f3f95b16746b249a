/*
 * Marks the injected String that AppAuthModule supplies as the requested scopes.
 */
package com.welnovik.mobile_ui.di.login

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppAuthScopeQualifier
