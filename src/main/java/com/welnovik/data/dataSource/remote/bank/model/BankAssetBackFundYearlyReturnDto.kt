/*
 * Wraps the single yearly_return_amount value and hands it on to the UI model.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bank.model.BankAssetBackFundYearlyReturnUiModel
import com.squareup.moshi.Json

data class BankAssetBackFundYearlyReturnDto(
    @Json(name = "yearly_return_amount")
    val yearlyReturnAmount: Double
) : Dto {

    /**
     * The Double is copied as it is, with no rounding or formatting at this layer.
     */
    override fun asUiModel(): BankAssetBackFundYearlyReturnUiModel {
        return BankAssetBackFundYearlyReturnUiModel(
            yearlyReturnAmount = yearlyReturnAmount
        )
    }
}
