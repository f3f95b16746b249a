/*
 * Holds four balance figures as Long values for display, with a fixed preview instance.
 */
package com.welnovik.domain.repository.bank.model

import com.welnovik.core.model.UiModel

data class BalanceUiModel(
    val balance: Long,
    val accountBalance: Long,
    val availableBalance: Long,
    val creditBalance: Long
): UiModel {
    companion object {
        val PREVIEW = BalanceUiModel(10000, 12000, 12000, 15000)
    }
}
