package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.UserInfoInFundUiModel
import com.squareup.moshi.Json

/**
 * Data Transfer Object (DTO) for fund-specific user info or holding details from the remote source.
 */
data class UserInfoInFundDto(
    /** Status of the user's holding info. Maps to "status". */
    val status: String,

    /** Total units held by the user. Maps to "total_unit". */
    @Json(name = "total_unit")
    val totalUnit: Int,

    /** Units held in guarantee. Maps to "guarantee_unit". */
    @Json(name = "guarantee_unit")
    val guaranteeUnit: Int,

    /** Units available for trade. Maps to "available_unit". */
    @Json(name = "available_unit")
    val availableUnit: Int,

    /** Remaining amount of the holding. Maps to "remaining_amount". */
    @Json(name = "remaining_amount")
    val remainingAmount: Long,

    /** Minimum amount to sell if tradable. Maps to "min_sell_tradable_amount". */
    @Json(name = "min_sell_tradable_amount")
    val minSellTradableAmount: Long?,

    /** Timestamp of the last update. Maps to "updated_at". */
    @Json(name = "updated_at")
    val updatedAt: String?,

    /** Indicates if the broker has changed. Maps to "change_broker". */
    @Json(name = "change_broker")
    val changeBroker: Boolean,

    /** Indicates if the holding is asset-backed. Maps to "is_asset_back". */
    @Json(name = "is_asset_back")
    val isAssetBack: Boolean
) : Dto {

    /**
     * Maps this [UserInfoInFundDto] to a [UserInfoInFundUiModel].
     *
     * @return [UserInfoInFundUiModel] for UI consumption.
     */
    override fun asUiModel(): UserInfoInFundUiModel {
        // Arguments are passed by position, so their order must match the UiModel constructor. The
        // three unit counts share Int and the two flags share Boolean, so reordering parameters in
        // either class would compile and silently swap values. The nullable minSellTradableAmount
        // and updatedAt are passed through without defaults, so the UiModel must accept null.
        return UserInfoInFundUiModel(
            status,
            totalUnit,
            guaranteeUnit,
            availableUnit,
            remainingAmount,
            minSellTradableAmount,
            updatedAt,
            changeBroker,
            isAssetBack
        )
    }
}
