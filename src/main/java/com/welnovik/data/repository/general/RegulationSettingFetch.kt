/*
 * Fetches regulation settings from the repository's remote data source and passes its Result back
 * unchanged.
 */
package com.welnovik.data.repository.general

import com.welnovik.data.dataSource.remote.general.model.RegulationSettingDto

/**
 * Implements a suspend function type, so instances are invoked directly.
 */
internal class RegulationSettingFetch(private val repository: GeneralRepositoryImpl) :
    suspend (String) -> Result<RegulationSettingDto> {
    override suspend fun invoke(params: String): Result<RegulationSettingDto> {
        return repository.remoteDataSource.fetchRegulationSetting()
    }

}
