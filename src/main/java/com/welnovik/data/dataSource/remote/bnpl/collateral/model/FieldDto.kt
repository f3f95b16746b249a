package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.model.CollateralField
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface FieldDto {

    val title: String

    val type: String

    val isRequired: Boolean

    val sort: Int?

    @JsonClass(generateAdapter = true)
    data class GeneralFieldDto(
        override val sort: Int?,
        @param:Json(name = "is_required") override val isRequired: Boolean,
        override val title: String,
        override val type: String,
        val value: String?,
    ) : FieldDto {

        companion object {
            /**
             * This preset is a required general field with sort 0, type "str" and blank title and
             * value.
             */
            val DEFAULT =
                GeneralFieldDto(
                    0,
                    true,
                    "",
                    "str",
                    ""
                )
        }
    }

    @JsonClass(generateAdapter = true)
    data class SelectedAmountDto(
        override val title: String,
        override val type: String,
        val value: Long?,
        @param:Json(name = "is_required") override val isRequired: Boolean,
        override val sort: Int?
    ) : FieldDto

    @JsonClass(generateAdapter = true)
    data class SelectedCollateralDto(
        override val title: String,
        override val type: String,
        val value: List<CollateralCalculatorDto>?,
        @param:Json(name = "is_required") override val isRequired: Boolean,
        override val sort: Int?
    ) : FieldDto

    /**
     * The branch is chosen by runtime type, so each DTO maps only to its same-named domain
     * counterpart.
     */
    fun toDomainModel(): CollateralField =
        when (this) {

            is SelectedAmountDto -> {
                // value is passed through and may be null.
                CollateralField.SelectedAmount(
                    title = title,
                    isRequired = isRequired,
                    sort = sort,
                    type = type,
                    value = value
                )
            }

            is SelectedCollateralDto -> {
                // A null list stays null rather than becoming empty. Otherwise each calculator
                // entry is mapped in its original order.
                CollateralField.SelectedCollateral(
                    title = title,
                    type = type,
                    isRequired = isRequired,
                    sort = sort,
                    value = value?.map { it.toDomainModel() }
                )
            }

            is GeneralFieldDto -> {
                // A general field keeps its raw string value, which may be null.
                CollateralField.General(
                    title = title,
                    type = type,
                    isRequired = isRequired,
                    value = value,
                    sort = sort
                )
            }
        }
}
