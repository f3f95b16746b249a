/*
 * Registers the general implementations with Dagger under the splash names, so requests for
 * GeneralRemoteDataSource and GeneralRepository get the concrete classes.
 */
package com.welnovik.mobile_ui.di.splash

import com.welnovik.data.dataSource.remote.general.GeneralRemoteDataSource
import com.welnovik.data.dataSource.remote.general.GeneralRemoteDataSourceImpl
import com.welnovik.data.repository.general.GeneralRepositoryImpl
import com.welnovik.domain.repository.general.GeneralRepository
import dagger.Binds
import dagger.Module

@Module
abstract class SplashBinderModule {

    /**
     * The binding key is the interface type. A second binding of GeneralRemoteDataSource in the
     * same component would be a duplicate-binding error.
     */
    @Binds
    abstract fun bindSplashRemoteDataSource(
        splashRemoteDataSourceImpl: GeneralRemoteDataSourceImpl,
    ) : GeneralRemoteDataSource

    @Binds
    abstract fun bindSplashRepository(splashRepositoryImpl: GeneralRepositoryImpl) : GeneralRepository
}
