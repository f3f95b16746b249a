/*
 * Holds a fund certificate parsed from JSON, with each snake_case key bound to a camelCase
 * property through Moshi's @Json name. It maps to FundCertificateUiModel by copying every field
 * unchanged.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.FundCertificateUiModel
import com.squareup.moshi.Json

data class FundCertificateDto(
    @Json(name = "fund_title") val fundTitle: String,
    @Json(name = "fund_icon") val fundIcon: String,
    @Json(name = "request_date") val requestDate: String,
    @Json(name = "full_name") val fullName: String,
    @Json(name = "id_card_no") val idCardNo: String,
    @Json(name = "national_code") val nationalCode: String,
    @Json(name = "card_place") val cardPlace: String,
    @Json(name = "birth_date") val birthDate: String,
    @Json(name = "register_no") val registerNo: String,
    @Json(name = "serial_number") val serialNumber: String,
    @Json(name = "count") val count: String,
    @Json(name = "fund_register_code") val fundRegisterCode: String,
    @Json(name = "fund_name") val fundName: String,
    @Json(name = "evidence_type") val evidenceType: String,
) : Dto {

    override fun asUiModel(): FundCertificateUiModel {
        // The fourteen arguments are positional strings in declaration order. Keep both classes'
        // orders aligned, because a swap would still compile.
        return FundCertificateUiModel(
            fundTitle,
            fundIcon,
            requestDate,
            fullName,
            idCardNo,
            nationalCode,
            cardPlace,
            birthDate,
            registerNo,
            serialNumber,
            count,
            fundRegisterCode,
            fundName,
            evidenceType,
        )
    }
}
