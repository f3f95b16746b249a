/*
 * Models wallet detail settings as five variants of a sealed interface, so a when over them must
 * cover every case, and every variant exposes a nullable priority.
 */
package com.welnovik.domain.repository.bnpl.wallets.detail.model

import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem
import com.welnovik.domain.repository.common.model.ActionDetails
import kotlinx.collections.immutable.ImmutableList

sealed interface BnplWalletDetailSetting {
    /**
     * Because this is nullable, any code that orders settings by it must decide where null goes.
     */
    val priority: Int?

    data class BnplWalletBannersSetting(
        override val priority: Int?,
        val bannerItems: ImmutableList<BnplSettingItem.Banner>,
    ) : BnplWalletDetailSetting

    data class BnplWalletInfoCardSetting(
        override val priority: Int?,
    ) : BnplWalletDetailSetting

    data class BnplWalletMerchantsSetting(
        override val priority: Int?,
        val title: String?,
    ) : BnplWalletDetailSetting

    data class BnplWalletOptionsCardsSetting(
        override val priority: Int?,
        val items: ImmutableList<BnplSettingItem.OptionCard>?,
    ) : BnplWalletDetailSetting

    data class BnplWalletSettlementSetting(
        override val priority: Int?,
        val iconUrl: String?,
        val title: String?,
        val amount: Long = 0,
        val actionDetails: ActionDetails?,
    ) : BnplWalletDetailSetting
}
