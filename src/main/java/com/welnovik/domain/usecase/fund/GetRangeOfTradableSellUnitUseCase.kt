/*
 * Computes the range of units a user may sell from a fund as a (minimum, maximum) pair. The
 * maximum is always the user's available units. For non-ETF funds the minimum is one unit. For
 * ETFs it is the minimum sell amount divided by the sell price, rounded up, then capped at the
 * user's total units.
 */
package com.welnovik.domain.usecase.fund

import com.welnovik.domain.repository.fund.model.UserInfoInFundUiModel
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.min

class GetRangeOfTradableSellUnitUseCase @Inject constructor() {
    operator fun invoke(
        userFund: UserInfoInFundUiModel,
        sellPrice: Double,
        isEtf: Boolean
    ): Pair<Long, Long> = when (isEtf) {
        true -> {
            val maxPossibleTradeAmount: Long =
                getMaxPossibleTradeAmount(userFund = userFund)

            val minPossibleSellUnit: Long = getMinPossibleTradeAmount(
                userFund = userFund,
                sellPrice = sellPrice
            )

            Pair(first = minPossibleSellUnit, second = maxPossibleTradeAmount)
        }

        false -> {
            Pair(
                first = nonEtfMinPossibleTradeUnit,
                second = getMaxPossibleTradeAmount(userFund = userFund)
            )
        }
    }

    private fun getMinPossibleTradeAmount(
        userFund: UserInfoInFundUiModel,
        sellPrice: Double
    ): Long {
        val userTotalUnit = userFund.totalUnit.toLong()
        val minSellTradableAmount = userFund.minSellTradableAmount
        // A null minimum in the user's fund info falls back to the file-level default amount.
        val minPossibleTradeAmount: Long = minSellTradableAmount
            ?: etfMinPossibleTradeAmount

        // A minimum amount of 5,000,000 at a sell price of 1,200 gives 4,166.67, which rounds up
        // to 4,167 units. A holder with 3,000 total units gets 3,000 instead.
        val minPossibleSellUnit = ceil(minPossibleTradeAmount / sellPrice).toLong()
        return min(
            minPossibleSellUnit,
            userTotalUnit
        )
    }

    private fun getMaxPossibleTradeAmount(userFund: UserInfoInFundUiModel): Long =
        userFund.availableUnit.toLong()
}

@Deprecated(message = "the hardcoded val will be removed when production api ready")
private const val etfMinPossibleTradeAmount: Long = 5_000_000

private const val nonEtfMinPossibleTradeUnit: Long = 1
