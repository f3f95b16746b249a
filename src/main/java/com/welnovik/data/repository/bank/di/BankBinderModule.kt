/*
 * Tells Dagger which implementation class to supply when BankRemoteDataSource or BankRepository is
 * injected; each implementation must itself be buildable by Dagger, such as through an @Inject
 * constructor.
 */
package com.welnovik.data.repository.bank.di

import com.welnovik.data.dataSource.remote.bank.BankRemoteDataSource
import com.welnovik.data.dataSource.remote.bank.BankRemoteDataSourceImpl
import com.welnovik.data.repository.bank.BankRepositoryImpl
import com.welnovik.domain.repository.bank.BankRepository
import dagger.Binds
import dagger.Module

@Module
abstract class BankBinderModule {
    @Binds
    abstract fun bindBankRemoteDataSource(bankRemoteDataSourceImpl: BankRemoteDataSourceImpl): BankRemoteDataSource

    @Binds
    abstract fun bindBankRepository(bankRepositoryImpl: BankRepositoryImpl): BankRepository
}
