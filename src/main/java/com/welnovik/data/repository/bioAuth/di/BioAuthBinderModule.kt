/*
 * Tells Dagger which concrete class to supply for each bio-auth interface the data layer requests:
 * the remote data source, the repository, and the mappers that turn the enrollment body and its
 * parts into DTOs. Every binding is an abstract @Binds method, so Dagger generates the wiring and
 * each implementation must itself be injectable.
 */
package com.welnovik.data.repository.bioAuth.di

import com.welnovik.core.model.Mapper
import com.welnovik.data.dataSource.remote.bioAuth.BioAuthRemoteDataSource
import com.welnovik.data.dataSource.remote.bioAuth.BioAuthRemoteDataSourceImpl
import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.BioAuthEnrollmentBodyDto
import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.mapper.BioAuthEnrollmentAuthDataMapper
import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.mapper.BioAuthEnrollmentParamsMapper
import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.mapper.BioAuthEnrollmentPlatformMapper
import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.mapper.BioAuthOptionBodyMapper
import com.welnovik.data.repository.bioAuth.BioAuthRepositoryImpl
import com.welnovik.domain.repository.bioAuth.BioAuthRepository
import com.welnovik.domain.repository.bioAuth.model.enrollment.BioAuthEnrollmentBody
import dagger.Binds
import dagger.Module

@Module
internal abstract class BioAuthBinderModule {

    @Binds
    abstract fun bindBioAuthRemoteDataSource(
        bioAuthRemoteDataSourceImpl: BioAuthRemoteDataSourceImpl
    ): BioAuthRemoteDataSource

    /**
     * Dagger keys bindings by the full generic type, so a consumer must ask for exactly this
     * Mapper type; other type arguments would not match.
     */
    @Binds
    abstract fun bindParamsMapper(
        bioAuthEnrollmentParamsMapper: BioAuthEnrollmentParamsMapper
    ): Mapper<BioAuthEnrollmentBody.Params, BioAuthEnrollmentBodyDto.ParamsDto>

    @Binds
    abstract fun bindPlatformMapper(
        bioAuthEnrollmentPlatformMapper: BioAuthEnrollmentPlatformMapper
    ): Mapper<BioAuthEnrollmentBody.Platform, BioAuthEnrollmentBodyDto.PlatformDto>

    @Binds
    abstract fun bindAuthDataMapper(
        authEnrollmentAuthDataMapper: BioAuthEnrollmentAuthDataMapper
    ): Mapper<BioAuthEnrollmentBody.AuthData, BioAuthEnrollmentBodyDto.AuthDataDto>

    /**
     * Maps the whole enrollment body, whose nested Params, Platform and AuthData types have their
     * own mapper bindings above.
     */
    @Binds
    abstract fun bindBodyMapper(
        bioAuthOptionBodyMapper: BioAuthOptionBodyMapper
    ): Mapper<BioAuthEnrollmentBody, BioAuthEnrollmentBodyDto>

    @Binds
    abstract fun bindBioAuthRepository(
        bioAuthRepositoryImpl: BioAuthRepositoryImpl
    ): BioAuthRepository
}
