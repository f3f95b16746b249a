/*
 * Gets voucher settings through the repository's remote data source; success or failure comes back
 * wrapped in the returned Result.
 */
package com.welnovik.data.repository.general

import com.welnovik.data.dataSource.remote.general.model.VoucherSettingDto

internal class VoucherSettingFetch(private val repository: GeneralRepositoryImpl) :
    suspend (String) -> Result<VoucherSettingDto> {
    override suspend fun invoke(params: String): Result<VoucherSettingDto> {
        return repository.remoteDataSource.fetchVoucherSetting()
    }

}
