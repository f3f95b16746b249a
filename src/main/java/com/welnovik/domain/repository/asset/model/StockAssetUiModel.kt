/*
 * Describes one stock for display: issuer contact details, identifiers, latest price, daily
 * return, trade volume and update time, plus the user's holding info when there is any.
 */
package com.welnovik.domain.repository.asset.model

import com.welnovik.core.model.UiModel

/**
 * userAssetInfo is nullable, so a stock can be shown with no user holding; finalPrice and
 * tradeVolume are Int, and updatedAt stays an unparsed string.
 */
data class StockAssetUiModel(
    val email: String,
    val phone: String,
    val url: String,
    val dailyReturn: Double,
    val finalPrice: Int,
    val isinCode: String,
    val nationalId: String,
    val stockFullName: String,
    val stockName: String,
    val tradeVolume: Int,
    val updatedAt: String,
    val userAssetInfo: UserAssetInfoUiModel?,
) : UiModel {
    companion object {
        val PREVIEW =
            StockAssetUiModel(
                email = "info@stockissuer.example",
                phone = "021-00000000",
                url = "http://www.stockissuer.example",
                dailyReturn = 1.078167115902965,
                finalPrice = 1125,
                isinCode = "IRO1TOSA0001",
                nationalId = "10101702561",
                stockFullName = "گروه س توسعه صنعتي ايران",
                stockName = "وتوصا",
                tradeVolume = 23045476,
                updatedAt = "2024-03-25T12:17:33.869746",
                userAssetInfo = UserAssetInfoUiModel.PREVIEW,
            )
    }
}
