/*
 * Groups the fields shown on one fund certificate. Each field is kept as a preformatted string, so
 * counts, codes and dates are displayed as given and never parsed here.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

/**
 * Numeric-looking fields such as nationalCode, registerNo and count are strings, so leading zeros
 * and formatting are kept.
 */
data class FundCertificateUiModel(
    val fundTitle: String,
    val fundIcon: String,
    val requestDate: String, // تاریخ صدور (جلالی)
    val fullName: String, // نام و نام خانوادگی
    val idCardNo: String, // شماره شناسنامه
    val nationalCode: String, // کد ملی
    val cardPlace: String, // محل صدور شناسنامه
    val birthDate: String, // تاریخ تولد
    val registerNo: String,
    val serialNumber: String,
    val count: String, // تعداد
    val fundRegisterCode: String, // شماره ثبت صندوق
    val fundName: String, // نام صندوق
    val evidenceType: String
) : UiModel {
    companion object {
        /**
         * Fills every field with fixed sample text for previews that have no real data. The dates
         * are in year/month/day form.
         */
        val PREVIEW = FundCertificateUiModel(
            fundTitle = " ",
            fundIcon = "https://cdn.fundapp.example/public/fund-logo/fund-logo-sahel.svg",
            requestDate = "1403/07/24",
            fullName = "کاربر نمونه ",
            idCardNo = "12345",
            nationalCode = "0000000000",
            cardPlace = "تهران",
            birthDate = "1370/01/01",
            registerNo = "0000000000",
            serialNumber = "66177",
            count = "57",
            fundRegisterCode = "12180",
            fundName = "صندوق درآمد ثابت ساحل آرام فیروزه",
            evidenceType = "عادی"
        )
    }
}
