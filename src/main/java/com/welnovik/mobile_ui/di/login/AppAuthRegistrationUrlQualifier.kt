/*
 * Marks the injected String that AppAuthModule supplies as the registration endpoint.
 */
package com.welnovik.mobile_ui.di.login

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppAuthRegistrationUrlQualifier
