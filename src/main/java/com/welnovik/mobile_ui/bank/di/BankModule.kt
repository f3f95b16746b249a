/*
 * Declares a Dagger module object that provides no bindings.
 */
package com.welnovik.mobile_ui.bank.di

import dagger.Module

@Module
object BankModule {}
