/*
 * Holds one user's plan entry for display: identity, plan name, active status, return rates, asset
 * values and the percentage split across stocks, bonds, funds, warehouse receipts and other
 * assets.
 */
package com.welnovik.domain.repository.pma.model

import com.welnovik.core.model.UiModel

/**
 * Only prx, type, isActive, nationalCode and planName are non-null, so any other figure may be
 * absent and display code must handle null.
 */
data class UserPmaInfoItemUiModel(
    val prx: String,
    val type: String,
    val isActive: Boolean,
    val nationalCode: String,
    val age: Int?,
    val cumulativeMoneyWeightedReturn: Double?,
    val dailyMoneyWeightedReturn: Double?,
    val firstName: String?,
    val initialValue: Long?,
    val lastName: String?,
    val lastUpdate: String?,
    val planName: String,
    val logo: String?,
    val netAssetValue: Long?,
    val otherAssetPercentage: Double?,
    val profitLoss: Double?,
    val totalBondPercentage: Double?,
    val totalFundPercentage: Double?,
    val totalStockPercentage: Double?,
    val totalWarehouseReceiptSystemPercentage: Double?,
): UiModel
