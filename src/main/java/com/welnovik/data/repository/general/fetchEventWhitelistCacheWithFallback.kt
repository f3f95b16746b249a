/*
 * Fetches the event whitelist through the repository's remote data source, returning that Result
 * unchanged.
 */
package com.welnovik.data.repository.general

import com.welnovik.data.dataSource.remote.general.model.EventWhitelistDto

internal suspend fun GeneralRepositoryImpl.fetchEventWhitelistCacheWithFallback(key: String): Result<EventWhitelistDto> =
    remoteDataSource.fetchEventWhitelist()
