/*
 * Tells Dagger which concrete class to inject whenever the recommendation remote data source or
 * repository interface is requested, so consumers depend only on the interfaces.
 */
package com.welnovik.mobile_ui.recommendation.di

import com.welnovik.data.dataSource.remote.recommendation.RecommendationRemoteDataSource
import com.welnovik.data.dataSource.remote.recommendation.RecommendationRemoteDataSourceImpl
import com.welnovik.data.repository.recommendation.RecommendationRepositoryImpl
import com.welnovik.domain.repository.recommendation.RecommendationRepository
import dagger.Binds
import dagger.Module

@Module
abstract class RecommendationBinderModule {

    @Binds
    abstract fun bindRecommendationRemoteDataSource(
        recommendationRemoteDataSourceImpl: RecommendationRemoteDataSourceImpl
    ): RecommendationRemoteDataSource

    @Binds
    abstract fun bindRecommendationRepository(
        recommendationRepositoryImpl: RecommendationRepositoryImpl
    ): RecommendationRepository
}
