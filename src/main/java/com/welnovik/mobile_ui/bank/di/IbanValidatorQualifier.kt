/*
 * Qualifier that picks the IBAN Validator<String> binding and is retained at runtime.
 */
package com.welnovik.mobile_ui.bank.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IbanValidatorQualifier
