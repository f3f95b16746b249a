package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.mandate.model.CollateralBank
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralInfoItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageInfoItemDto(
    @Json(name = "component_name")
    val componentName: String,
    val infos: List<ComponentInfoDto>,
    val priority: Int?,
    val title: String?,
    val description: String?
) {
    fun toDomainModel(): List<CollateralInfoItem> {
        // The when needs no else branch because ComponentInfoDto is sealed, so a new subtype will
        // not compile until it gets a branch here.
        val items = infos.map { item ->
            when (item) {
                is ComponentInfoDto.MandateInfoDto -> {
                    CollateralInfoItem.Mandate(
                        title = title,
                        descriptionMarkdownText = description,
                        bankList = item.value?.map {
                            // Missing bank or name becomes "", and a missing daily count becomes
                            // 0; a bank is enabled only when enable is exactly "ACTIVE", so null
                            // or any other text disables it.
                            CollateralBank(
                                codeName = it.bank ?: "",
                                name = it.name ?: "",
                                logoUrl = it.logo,
                                maxTransactionsPerDay = it.maxDailyCount ?: 0L,
                                maxTransactionAmount = it.maxAmount,
                                maxDailyDepositAmount = it.maxDailyAmount,
                                contractDurationDays = it.maxDuration,
                                enabled = it.enable == "ACTIVE",
                                needToConfirm = it.needToConfirm,
                                url = it.landingUrl
                            )
                        } ?: emptyList()
                    )
                }

                is ComponentInfoDto.PlanInfoDto -> {
                    // The maximum is passed first and the minimum second; a null plan gives 0 for
                    // both.
                    CollateralInfoItem.Calculator(
                        item.value?.maxAmount ?: 0L,
                        item.value?.minAmount ?: 0L
                    )
                }

                is ComponentInfoDto.GeneralComponentDto -> {
                    // The fields are passed by position in the order type, label, icon, key,
                    // value.
                    CollateralInfoItem.General(
                        item.type,
                        item.label,
                        item.icon,
                        item.key,
                        item.value
                    )
                }
            }
        }

        // Without any components, show the page's title and description instead
        return items.ifEmpty {
            listOf(
                CollateralInfoItem.TitleDescription(
                    title, description
                )
            )
        }
    }
    sealed interface ComponentInfoDto {
        @JsonClass(generateAdapter = true)
        data class MandateInfoDto(
            val value: List<MandateInfoItemDto>?
        ) : ComponentInfoDto

        @JsonClass(generateAdapter = true)
        data class PlanInfoDto(
            val value: PlanInfoItemDto?
        ) : ComponentInfoDto

        @JsonClass(generateAdapter = true)
        data class GeneralComponentDto(
            val label: String?,
            val icon: String?,
            val key: String?,
            val value: String?,
            val type: String?
        ) : ComponentInfoDto

        /**
         * needToConfirm is a non-null Boolean with no default, so the generated adapter throws if
         * the field is missing or null.
         */
        @JsonClass(generateAdapter = true)
        data class MandateInfoItemDto(
            val bank: String?,
            val name: String?,
            val status: String?,
            val logo: String?,
            val enable: String?,
            @Json(name = "landing_url")
            val landingUrl: String?,
            @Json(name = "need_to_confirm")
            val needToConfirm: Boolean,
            @Json(name = "max_amount")
            val maxAmount: Long?,
            @Json(name = "max_daily_amount")
            val maxDailyAmount: Long?,
            @Json(name = "max_daily_count")
            val maxDailyCount: Long?,
            @Json(name = "max_duration")
            val maxDuration: Int?
        )

        /**
         * Both amounts are non-null, so a plan object without either one fails to parse rather
         * than falling back to 0.
         */
        @JsonClass(generateAdapter = true)
        data class PlanInfoItemDto(
            @Json(name = "max_amount")
            val maxAmount: Long,
            @Json(name = "min_amount")
            val minAmount: Long
        )
    }
}
