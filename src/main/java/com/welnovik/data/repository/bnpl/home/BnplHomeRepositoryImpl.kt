/*
 * Loads BNPL home data in three ways: settings come from a lazily built cache with fallback,
 * categories from safeApiCall with a mapper, and cards from a shared flow. Callers collect
 * bnplCardsFlow and call refreshBnplCards to push a new card result into it. Nothing is emitted
 * until the first refresh.
 */
package com.welnovik.data.repository.bnpl.home

import com.welnovik.data.dataSource.cache.CacheManager
import com.welnovik.data.dataSource.cache.CacheWithFallback
import com.welnovik.data.dataSource.cache.fetch
import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplSettingListDto
import com.welnovik.data.dataSource.remote.bnpl.home.BnplHomeApi
import com.welnovik.data.dataSource.remote.util.GenerateCache
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.bnpl.common.model.BnplCard
import com.welnovik.domain.repository.bnpl.common.model.BnplCategory
import com.welnovik.domain.repository.bnpl.common.model.BnplSetting
import com.welnovik.domain.repository.bnpl.home.BnplHomeRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class BnplHomeRepositoryImpl @Inject constructor(
    private val bnplHomeApi: BnplHomeApi,
    private val safeApiCall: SafeApiCall,
    private val generateCache: GenerateCache,
    private val settingsCacheManager: CacheManager<BnplSettingListDto>,
) : BnplHomeRepository {

    /**
     * The cache is built once, on first access. A null API body throws a NullPointerException
     * inside apiCall.
     */
    private val homeSettingsCache: CacheWithFallback<BnplSettingListDto, List<BnplSetting>> by lazy {
        generateCache(
            cacheManager = settingsCacheManager,
            apiCall = { bnplHomeApi.fetchHomeSetting()!! },
            mapper = BnplSettingListDto::toDomainModel
        )
    }

    private var fetchCardsJob: Job? = null

    /**
     * replay = 1 hands the latest card Result, success or failure, to each new collector.
     */
    private val _bnplCardsFlow = MutableSharedFlow<Result<List<BnplCard>>>(replay = 1)
    override val bnplCardsFlow: SharedFlow<Result<List<BnplCard>>> = _bnplCardsFlow.asSharedFlow()

    override suspend fun refreshBnplCards() {
        // The coroutineScope below suspends until the launched load emits, so an earlier job is
        // only still active when another refresh runs at the same time. That job is cancelled and
        // awaited first.
        fetchCardsJob?.cancelAndJoin()
        coroutineScope {
            fetchCardsJob = launch {
                _bnplCardsFlow.emit(fetchCards())
            }
        }
    }

    override suspend fun fetchHomeSetting(skipCache: Boolean): Result<List<BnplSetting>> =
        homeSettingsCache.fetch(skipCache = skipCache)

    // The request runs on the IO dispatcher, the mapping on the default dispatcher.
    override suspend fun fetchCategories(): Result<List<BnplCategory>> =
        safeApiCall({ bnplHomeApi.fetchCategories() }) { dto ->
            dto!!.items
                .map { it.toDomainModel() }
        }

    /**
     * runCatching turns any thrown exception, including the NullPointerException from a null body,
     * into a failed Result.
     */
    private suspend fun fetchCards(): Result<List<BnplCard>> = runCatching {
        bnplHomeApi.fetchCards()!!
            .map { it.toDomainModel() }
    }
}
