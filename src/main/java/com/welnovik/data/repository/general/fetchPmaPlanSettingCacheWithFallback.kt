/*
 * Fetches the Pma plan setting for a given key from the repository's remote data source.
 */
package com.welnovik.data.repository.general

import com.welnovik.data.dataSource.remote.general.model.PmaPlanSettingDto

/**
 * A null key gives a failed Result without any remote call; otherwise the key is forwarded and the
 * remote Result returned.
 */
internal suspend fun GeneralRepositoryImpl.fetchPmaPlanSettingCacheWithFallback(key: String?): Result<PmaPlanSettingDto> = if (key != null)
    remoteDataSource.fetchPmaPlanSetting(key) else Result.failure(Throwable("Key cannot be empty"))
