/*
 * Holds a user's unit and amount figures for a fund as an immutable UiModel, plus a sample
 * instance for previews.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class UserInfoInFundUiModel(
    val status: String,
    val totalUnit: Int,
    val guaranteeUnit: Int,
    val availableUnit: Int,
    val remainingAmount: Long,
    val minSellTradableAmount: Long?,
    val updatedAt: String?,
    val changeBroker: Boolean,
    val isAssetBack: Boolean,
): UiModel{
    companion object{
        /**
         * Sample with guaranteeUnit zero and availableUnit equal to totalUnit; other instances may
         * carry null minSellTradableAmount and updatedAt.
         */
        val PREVIEW = UserInfoInFundUiModel(
            status = "DONE",
            totalUnit = 4585,
            guaranteeUnit = 0,
            availableUnit = 4585,
            remainingAmount = 209080585,
            minSellTradableAmount = 5000000,
            updatedAt = "1/2/3",
            changeBroker = false,
            isAssetBack = true
        )
    }
}
