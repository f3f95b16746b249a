/*
 * Carries four Long balance figures read from snake_case JSON keys and copies them into a
 * BalanceUiModel.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bank.model.BalanceUiModel
import com.squareup.moshi.Json

data class BalanceDto(
    val balance: Long,
    @Json(name = "account_balance")
    val accountBalance: Long,
    @Json(name = "available_balance")
    val availableBalance: Long,
    @Json(name = "credit_balance")
    val creditBalance: Long
) : Dto {

    /**
     * The values are passed on unchanged, with no scaling or checks, so the UI model uses whatever
     * units the server sends.
     */
    override fun asUiModel(): BalanceUiModel {
        return BalanceUiModel(
            balance = balance,
            accountBalance = accountBalance,
            availableBalance = availableBalance,
            creditBalance = creditBalance
        )
    }
}
