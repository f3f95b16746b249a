/*
 * Reads a list of transfer-type entries, each with an availability flag, message, priority, type
 * name and wage, with is_available and transfer_type mapped from snake_case. Each entry converts
 * to its UI model separately, and the wrapper has no conversion of its own.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bank.model.IbanTransactionTypesItemUiModel
import com.squareup.moshi.Json

data class IbanTransactionTypesDto(
    val items: List<IbanTransactionTypesItemDto>
){

    data class IbanTransactionTypesItemDto(
        @Json(name = "is_available")
        val isAvailable: Boolean,
        val message: String,
        val priority: Int,
        @Json(name = "transfer_type")
        val transferType: String,
        val wage: Int
    ): Dto {
        /**
         * Arguments follow the UI model's constructor order, and no sorting by priority or
         * filtering by isAvailable happens here.
         */
        override fun asUiModel(): IbanTransactionTypesItemUiModel {
            return IbanTransactionTypesItemUiModel(
                isAvailable,
                message,
                priority,
                transferType,
                wage
            )
        }
    }
}
