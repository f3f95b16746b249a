/*
 * Holds an asset's key, name, nullable price and one period's return.
 */
package com.welnovik.domain.repository.invest.model

data class InvestMarketInfo(
    val assetKey: String,
    val name: String,
    val finalPrice: Double?,
    val returnOverPeriod: Double
)
