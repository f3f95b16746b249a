/*
 * Fetches the app setting through the repository's remote data source, returning that Result
 * unchanged.
 */
package com.welnovik.data.repository.general

import com.welnovik.data.dataSource.remote.general.model.AppSettingDto

internal suspend fun GeneralRepositoryImpl.fetchAppSettingCacheWithFallback(key: String): Result<AppSettingDto> =
    remoteDataSource.fetchAppSetting()
