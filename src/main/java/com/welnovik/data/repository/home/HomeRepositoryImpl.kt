/*
 * Turns home, fund list and fund chart data from the remote source into domain UI models. Home and
 * chart calls return a Result, and the fund list comes as a Flow of lists. Fund charts are looked
 * up in the cache first, and the remote source is called only on a miss, with its successful
 * result stored for later calls.
 */
package com.welnovik.data.repository.home

import com.welnovik.data.dataSource.cache.CacheManager
import com.welnovik.data.dataSource.remote.fund.model.FundChartItemListDto
import com.welnovik.data.dataSource.remote.home.HomeRemoteDataSource
import com.welnovik.domain.repository.fund.model.FundChartItemUiModel
import com.welnovik.domain.repository.home.HomeRepository
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.domain.repository.home.model.HomeItemBannerListTypeUiModel
import com.welnovik.domain.repository.home.model.HomeItemCardListTypeUiModel
import com.welnovik.domain.repository.home.model.HomeItemCompositionTypeUiModel
import com.welnovik.domain.repository.home.model.HomeItemDtoInfoUiModel
import com.welnovik.domain.repository.home.model.HomeItemGeneralTypeUiModel
import com.welnovik.domain.repository.home.model.HomeItemType

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HomeRepositoryImpl @Inject constructor(
    private val remoteDataSource: HomeRemoteDataSource,
    private val cacheChart: CacheManager<FundChartItemListDto>,
    ) : HomeRepository {

    override suspend fun fetchHome(): Result<List<HomeItemDtoInfoUiModel>> {
        return remoteDataSource.fetchHome().map { result ->
            result.map {
                // The DTO's type string is matched against HomeItemType names, and any unmatched
                // type is treated as general; each cast throws if asUiModel returns another
                // subtype, and Result.map lets that exception escape.
                when(it.type){
                    HomeItemType.Asset.name -> it.asUiModel() as HomeItemCompositionTypeUiModel
                    HomeItemType.BannerList.name -> it.asUiModel() as HomeItemBannerListTypeUiModel
                    HomeItemType.CardList.name -> it.asUiModel() as HomeItemCardListTypeUiModel
                    else -> it.asUiModel() as HomeItemGeneralTypeUiModel
                }
            }
        }
    }

    /**
     * Each list the remote flow emits is mapped element by element as it arrives.
     */
    override fun fetchFunds(): Flow<List<FundItemUiModel>> {
        return remoteDataSource.fetchFunds().map {
            it.map { it.asUiModel() }
        }
    }

    override suspend fun fetchFundChartById(
        fundId: String,
        timeInterval:String,
        timeIntervalType:String
    ): Result<List<FundChartItemUiModel>> {
        // Charts are cached per fund and time range
        val fundCacheSubKey = "$fundId-$timeInterval-$timeIntervalType"
        // On a hit, for example key "7-30-DAY", the cached charts are returned and the network is
        // skipped.
        cacheChart.retrieve(fundCacheSubKey)?.let {
            return Result.success(it.charts.map { it.asUiModel() })
        }

        // Result.map runs only on success, so failures are never cached.
        return remoteDataSource.fetchFundChartById(fundId, timeInterval, timeIntervalType).map { result ->
           cacheChart.store(FundChartItemListDto(result), fundCacheSubKey)
            result.map { it.asUiModel() }
        }
    }

}
