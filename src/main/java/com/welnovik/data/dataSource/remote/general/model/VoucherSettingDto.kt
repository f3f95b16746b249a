/*
 * Root of the voucher settings payload; Moshi decodes banner, voucher_code and rules into their
 * DTOs, each converted here by its own asUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.VoucherSettingUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherSettingDto(
    val banner: VoucherSettingBannerDto,
    @Json(name = "voucher_code")
    val voucherCode: VoucherSettingCodeDto,
    val rules: VoucherSettingRulesDto
) : Dto {

    /**
     * A missing section fails decoding, since none of the three is nullable.
     */
    override fun asUiModel(): VoucherSettingUiModel {
        return VoucherSettingUiModel(
            banner = banner.asUiModel(),
            voucherCode = voucherCode.asUiModel(),
            rules = rules.asUiModel()
        )
    }
}
