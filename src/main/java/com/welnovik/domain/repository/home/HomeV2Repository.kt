/*
 * Second home contract with three suspend fetches, each returning its list or a failure through
 * Result.
 */
package com.welnovik.domain.repository.home

import com.welnovik.domain.repository.home.model.HomeBnplCard
import com.welnovik.domain.repository.home.model.HomeService
import com.welnovik.domain.repository.home.model.HomeV2Item

interface HomeV2Repository {
    suspend fun fetchHomeV2(): Result<List<HomeV2Item>>
    suspend fun fetchAllServices(): Result<List<HomeService>>
    suspend fun fetchBnplCards(): Result<List<HomeBnplCard>>
}
