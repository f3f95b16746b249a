/*
 * Fetches the fund list setting through the repository's remote data source, returning that Result
 * unchanged.
 */
package com.welnovik.data.repository.general

import com.welnovik.data.dataSource.remote.general.model.FundListSettingDto

internal suspend fun GeneralRepositoryImpl.fetchFundListSettingCacheWithFallback(key: String): Result<FundListSettingDto> =
    remoteDataSource.fetchFundListSetting()
