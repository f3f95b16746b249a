/*
 * Gives the user's assets with every fund and stock item's updatedAt turned into the Persian
 * calendar format. getUserAsset watches the repository's cached asset flow and converts each value
 * it emits, while invoke asks the repository to fetch the assets again. Both paths share one
 * private conversion chain that ends in the injected Persian date converter.
 */
package com.welnovik.domain.usecase.userAsset

import com.welnovik.domain.repository.asset.AssetRepository
import com.welnovik.domain.repository.asset.model.FundUiModel
import com.welnovik.domain.repository.asset.model.StockUiModel
import com.welnovik.domain.repository.asset.model.UserAssetUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@Singleton
class GetUserAssetUseCase @Inject constructor(
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase,
    private val assetRepository: AssetRepository,
) {
    /**
     * Null cache values are dropped, so nothing reaches collectors until the cache holds data.
     * Each value that does arrive is wrapped in Result.success, so this flow emits no failure
     * results.
     */
    fun getUserAsset(): Flow<Result<UserAssetUiModel>> {
        return assetRepository.cachedUserAssetFlow
            .filterNotNull()
            .map { result ->  Result.success(convertDatesToPersian(result)) }
    }

    /**
     * skipCache is passed straight to the repository's fetch. This function returns Unit.
     */
    suspend operator fun invoke(skipCache: Boolean) {
         assetRepository.fetchUserAsset(skipCache).map {
            convertDatesToPersian(it)
        }
    }

    /**
     * Only fund and stock are replaced; copy keeps every other field of the model as it was.
     */
    private fun convertDatesToPersian(info: UserAssetUiModel): UserAssetUiModel =
        info.copy(
            fund = convertFundDatesToPersian(info.fund),
            stock = convertStockDatesToPersian(info.stock)
        )

    private fun convertFundDatesToPersian(fund: FundUiModel): FundUiModel {
        // Each asset item gets a new updatedAt and keeps its other fields. The mapped list is then
        // made immutable before it is put into the copy.
        val convertedAssets = fund.assets.map { assetItem ->
            assetItem.copy(
                updatedAt = formatDate(assetItem.updatedAt)
            )
        }.toImmutableList()
        return fund.copy(assets = convertedAssets)
    }

    private fun convertStockDatesToPersian(stock: StockUiModel): StockUiModel {
        val convertedAssets = stock.assets.map { assetItem ->
            assetItem.copy(
                updatedAt = formatDate(assetItem.updatedAt)
            )
        }.toImmutableList()
        return stock.copy(assets = convertedAssets)
    }

    /**
     * A null date is still handed to the converter, so what the converter does with null decides
     * the result.
     */
    private fun formatDate(isoDate: String?): String {
        return persianDateConvertorUseCase.invoke(
            isoDate = isoDate,
            outputPattern = "Y/m/d"
        )
    }


}
