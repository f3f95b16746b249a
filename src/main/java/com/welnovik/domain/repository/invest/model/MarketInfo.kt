/*
 * Holds an asset's price and seven nullable period returns, and folds them into the single return
 * that InvestMarketInfo carries.
 */
package com.welnovik.domain.repository.invest.model

data class MarketInfo(
    val assetKey: String,
    val name: String,
    val finalPrice: Double?,
    val dailyReturn: Double?,
    val weeklyReturn: Double?,
    val monthlyReturn: Double?,
    val quarterReturn: Double?,
    val semiYearlyReturn: Double?,
    val annualReturn: Double?,
    val overallReturn: Double?
) {
    /**
     * Example: daily null, weekly 0.0, monthly 1.5 yields 1.5; the period chosen is not kept in
     * the result.
     */
    fun toInvestMarketInfo(): InvestMarketInfo {
        // Picks the shortest period that has a non-zero return, or 0.0 if none has.
        val returnValue = listOf(dailyReturn, weeklyReturn, monthlyReturn, quarterReturn,
            semiYearlyReturn, annualReturn, overallReturn).firstOrNull { it != null && it != 0.0 } ?: 0.0
        return InvestMarketInfo(assetKey, name, finalPrice, returnValue)
    }
}
