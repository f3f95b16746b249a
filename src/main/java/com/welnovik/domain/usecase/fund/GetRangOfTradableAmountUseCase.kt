/*
 * Gives the allowed buy amount range as a (minimum, maximum) pair, with the same fixed upper bound
 * for ETF and non-ETF funds.
 */
package com.welnovik.domain.usecase.fund

import javax.inject.Inject

class GetRangOfTradableAmountUseCase @Inject constructor() {
    private val nonEtfMinPossibleTradeCount: Int = 1

    @Deprecated(message = "the hardcoded val will be removed when production api ready")
    val etfMinPossibleTradeAmount: Long = 5_000_000

    private val maxPossibleTradeAmount: Long = 300_000_000_000
    operator fun invoke(
        fundBuyPrice: Long,
        isEtf: Boolean,
        minEtfTradableAmount: Long?
    ): Pair<Long, Long> = when (isEtf) {
        true -> {
            // A missing ETF minimum from the caller falls back to the hardcoded 5,000,000.
            Pair(
                first = minEtfTradableAmount ?: etfMinPossibleTradeAmount,
                second = maxPossibleTradeAmount
            )
        }

        false -> {
            // With a count of one the minimum equals the buy price, so a price of 12,000 gives
            // (12,000, 300,000,000,000).
            val minAmount: Long = fundBuyPrice * nonEtfMinPossibleTradeCount
            Pair(first = minAmount, second = maxPossibleTradeAmount)
        }
    }
}
