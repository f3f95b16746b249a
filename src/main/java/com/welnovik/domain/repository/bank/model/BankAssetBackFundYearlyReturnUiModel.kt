/*
 * Wraps a single yearly return figure as a Double, with a preview instance.
 */
package com.welnovik.domain.repository.bank.model

import com.welnovik.core.model.UiModel

data class BankAssetBackFundYearlyReturnUiModel(
    val yearlyReturnAmount: Double
): UiModel {
    companion object {
        val PREVIEW = BankAssetBackFundYearlyReturnUiModel(20.0)
    }
}
