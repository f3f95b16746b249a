/*
 * Holds every field of one plan's detail view as an immutable data class implementing UiModel,
 * plus one fixed sample instance. Fees, hurdle rate and investment horizon are kept as display
 * strings, not numbers, so no arithmetic is done on them here. Only minimumInvestmentAmount is
 * numeric, typed as Long.
 */
package com.welnovik.domain.repository.pma.model

import com.welnovik.core.model.UiModel

data class PmaPlanDetailUiModel(
    val cover: String,
    val description: String,
    val id: Int,
    val link: String,
    val logo: String,
    val name: String,
    val status: String,
    val tags: List<String>,
    val hurdleRate: String,
    val investmentHorizon: String,
    val managementFee: String,
    val minimumInvestmentAmount: Long,
    val performanceFee: String,
    val shortDescription: String
) : UiModel {
    companion object {
        /**
         * Shared sample instance: as a val of a data class, variants are made with copy() rather
         * than by changing it.
         */
        val PREVIEW = PmaPlanDetailUiModel(
            cover = "https://cdn.example/public/pma-tala.png",
            description = "",
            id = 1,
            link = "",
            logo = "https://cdn.example/public/pma-icon-tala.png",
            name = "طلایی نمونه",
            status = "ACTIVE",
            tags = listOf("معاف از مالیات", "سود دلاری"),
            hurdleRate = "بازدهی سکه",
            investmentHorizon = "LONG_TERM",
            managementFee = "1٪ تا 2٪",
            minimumInvestmentAmount = 100_000_000,
            performanceFee = "۵۰٪",
            shortDescription = "مناسب برای سرمایه‌گذاران علاقه مند به دریافت سود دلاری و بدون نیاز به نگهداشت طلای فیزیکی"
        )
    }

}
