/*
 * Holds one item of user PMA info as read from JSON by Moshi, then turns it into a
 * UserPmaInfoItemUiModel through the Dto contract, filling in only a missing plan name along the
 * way.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.pma.model.UserPmaInfoItemUiModel
import com.squareup.moshi.Json

data class UserPmaInfoItemDto(
    val age: Int?,
    val prx: String,
    val type: String,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "national_code") val nationalCode: String,
    @Json(name = "is_active") val isActive: Boolean,
    @Json(name = "profit_loss") val profitLoss: Double?,
    /**
     * تاریخ آخرین بروزرسانی خالص ارزش دارایی ها
     */
    @Json(name = "last_update") val lastUpdate: String?,
    @Json(name = "net_asset_value") val netAssetValue: Long?,
    @Json(name = "initial_value") val initialValue: Long?,
    @Json(name = "daily_money_weighted_return") val dailyMoneyWeightedReturn: Double?,
    @Json(name = "cumulative_money_weighted_return") val cumulativeMoneyWeightedReturn: Double?,
    @Json(name = "total_bond_percentage") val totalBondPercentage: Double?,
    @Json(name = "total_fund_percentage") val totalFundPercentage: Double?,
    @Json(name = "total_stock_percentage") val totalStockPercentage: Double?,
    @Json(name = "total_warehouse_receipt_system_percentage") val totalWarehouseReceiptSystemPercentage: Double?,
    @Json(name = "other_asset_percentage")
    val otherAssetPercentage: Double?,
    @Json(name = "plan_name") val planName: String?,
    @Json(name = "logo") val logo: String?
) : Dto {

    /**
     * Copies every field across unchanged, so null numbers and percentages stay null here. The one
     * exception is planName: when it is null, for example when plan_name is absent, the UI model
     * gets "-" instead, so it always receives a non-null plan name.
     */
    override fun asUiModel() = UserPmaInfoItemUiModel(
        prx = prx,
        isActive = isActive,
        age = age,
        cumulativeMoneyWeightedReturn = cumulativeMoneyWeightedReturn,
        dailyMoneyWeightedReturn = dailyMoneyWeightedReturn,
        firstName = firstName,
        initialValue = initialValue,
        type = type,
        lastName = lastName,
        lastUpdate = lastUpdate,
        planName = planName ?: "-",
        logo = logo,
        nationalCode = nationalCode,
        netAssetValue = netAssetValue,
        otherAssetPercentage = otherAssetPercentage,
        profitLoss = profitLoss,
        totalBondPercentage = totalBondPercentage,
        totalFundPercentage = totalFundPercentage,
        totalStockPercentage = totalStockPercentage,
        totalWarehouseReceiptSystemPercentage = totalWarehouseReceiptSystemPercentage
    )

}
