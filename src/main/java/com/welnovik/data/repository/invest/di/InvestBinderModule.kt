/*
 * Binds the investment repository interface to its implementation as one shared instance.
 */
package com.welnovik.data.repository.invest.di

import com.welnovik.data.repository.invest.InvestRepositoryImpl
import com.welnovik.domain.repository.invest.InvestRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class InvestBinderModule {

    /**
     * The Singleton scope only works if the component that installs this module is also
     * Singleton-scoped.
     */
    @Binds
    @Singleton
    abstract fun bindInvestRepository(
        repo: InvestRepositoryImpl,
    ): InvestRepository
}
