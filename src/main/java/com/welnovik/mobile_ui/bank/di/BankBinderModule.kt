/*
 * Binds IbanValidator as the Validator<String> that Dagger injects wherever IbanValidatorQualifier
 * marks the injection point.
 */
package com.welnovik.mobile_ui.bank.di

import com.welnovik.domain.usecase.core.validation.IbanValidator
import com.welnovik.domain.usecase.core.validation.Validator
import dagger.Binds
import dagger.Module

@Module
internal abstract class BankBinderModule {

    @Binds
    @IbanValidatorQualifier
    abstract fun bindIbanValidator(ibanValidator: IbanValidator): Validator<String>

}
