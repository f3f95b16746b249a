/*
 * Implements HomeV2Repository by passing each HomeApiV2 call to SafeApiCall.safeCall with a mapper
 * lambda that turns the response DTO into domain models, returning a Result.
 */
package com.welnovik.data.repository

import com.welnovik.data.dataSource.remote.home.HomeApiV2
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.home.HomeV2Repository
import com.welnovik.domain.repository.home.model.HomeBnplCard
import com.welnovik.domain.repository.home.model.HomeService
import com.welnovik.domain.repository.home.model.HomeV2Item
import javax.inject.Inject

class HomeV2RepositoryImpl @Inject constructor(
    private val api: HomeApiV2,
    private val safeApiCall: SafeApiCall
) : HomeV2Repository {

    override suspend fun fetchHomeV2(): Result<List<HomeV2Item>> = safeApiCall.safeCall({
        api.fetchHomeV2()
    }) { dto ->
        dto.mapNotNull { it.toDomainModel() }  // ✅ تبدیل DTO به Domain Model
    }

    /**
     * The whole response is mapped in one call, not item by item.
     */
    override suspend fun fetchAllServices(): Result<List<HomeService>> = safeApiCall.safeCall({
        api.fetchHomeAllServices()
    }) { dto ->
        dto.toDomainModel()  // ✅ Mapper
    }

    /**
     * Each card maps one-to-one, so the output has as many cards as the response.
     */
    override suspend fun fetchBnplCards(): Result<List<HomeBnplCard>> = safeApiCall.safeCall(api::fetchBnplCards) { dto ->
        dto.map { it.toDomainModel() }  // ✅ Mapper برای لیست
    }
}
