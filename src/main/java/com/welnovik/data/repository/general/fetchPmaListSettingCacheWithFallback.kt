/*
 * Fetches the Pma list setting through the repository's remote data source, returning that Result
 * unchanged.
 */
package com.welnovik.data.repository.general

import com.welnovik.data.dataSource.remote.general.model.PmaListSettingDto

internal suspend fun GeneralRepositoryImpl.fetchPmaListSettingCacheWithFallback(key: String): Result<PmaListSettingDto> =
    remoteDataSource.fetchPmaListSetting()
