/*
 * Dagger module that makes AuthRepositoryImpl the AuthRepository implementation.
 */
package com.welnovik.data.repository.core.di

import com.welnovik.data.repository.core.AuthRepositoryImpl
import com.welnovik.domain.repository.core.AuthRepository

import dagger.Binds
import dagger.Module

@Module
abstract class CoreBinderModule {

    /**
     * There is no scope annotation here or on the class, so each injection builds a new
     * AuthRepositoryImpl.
     */
    @Binds
    abstract fun bindAuthRepository(authRepositoryImpl: AuthRepositoryImpl): AuthRepository
}
