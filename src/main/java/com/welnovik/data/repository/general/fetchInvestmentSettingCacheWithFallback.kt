/*
 * Fetches the investment setting through the remote data source's investment tab settings call,
 * returning that Result unchanged.
 */
package com.welnovik.data.repository.general

import com.welnovik.data.dataSource.remote.general.model.InvestmentSettingDto

internal suspend fun GeneralRepositoryImpl.fetchInvestmentSettingCacheWithFallback(key: String): Result<InvestmentSettingDto> =
    remoteDataSource.fetchInvestmentTabSettings()
