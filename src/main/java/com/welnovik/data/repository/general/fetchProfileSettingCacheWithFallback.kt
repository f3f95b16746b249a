/*
 * Fetches the profile setting through the repository's remote data source, returning that Result
 * unchanged.
 */
package com.welnovik.data.repository.general

import com.welnovik.data.dataSource.remote.general.model.ProfileSettingDto

internal suspend fun GeneralRepositoryImpl.fetchProfileSettingCacheWithFallback(key: String): Result<ProfileSettingDto> =
    remoteDataSource.fetchProfileSetting()
