/*
 * Registers the profile implementations with Dagger, so any class that asks for the profile remote
 * data source or profile repository interface gets the matching implementation.
 */
package com.welnovik.mobile_ui.di.profile

import com.welnovik.data.dataSource.remote.profile.ProfileRemoteDataSource
import com.welnovik.data.dataSource.remote.profile.ProfileRemoteDataSourceImpl
import com.welnovik.data.repository.profile.ProfileRepositoryImpl
import com.welnovik.domain.repository.profile.ProfileRepository
import dagger.Binds
import dagger.Module

@Module
abstract class ProfileBinderModule {

    @Binds
    abstract fun bindProfileRemoteDataSource(
        profileRemoteDataSourceImpl: ProfileRemoteDataSourceImpl,
    ) : ProfileRemoteDataSource

    @Binds
    abstract fun bindProfileRepository(profileRepositoryImpl : ProfileRepositoryImpl) : ProfileRepository

}
