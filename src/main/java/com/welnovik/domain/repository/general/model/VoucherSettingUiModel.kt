/*
 * Combines the banner, voucher code and rules sections into one model; PREVIEW joins each
 * section's own PREVIEW, so their priorities come out 1, 2 and 3.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class VoucherSettingUiModel(
    val banner: VoucherSettingBannerUiModel,
    val voucherCode: VoucherSettingCodeUiModel,
    val rules: VoucherSettingRulesUiModel,
) : UiModel {
    companion object {
        val PREVIEW = VoucherSettingUiModel(
            banner = VoucherSettingBannerUiModel.PREVIEW,
            voucherCode = VoucherSettingCodeUiModel.PREVIEW,
            rules = VoucherSettingRulesUiModel.PREVIEW
        )
    }
}
