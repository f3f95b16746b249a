/*
 * Describes one transfer type option with its availability, display message, priority and wage,
 * plus a PREVIEW sample.
 */
package com.welnovik.domain.repository.bank.model

import com.welnovik.core.model.UiModel

data class IbanTransactionTypesItemUiModel(
    val isAvailable: Boolean,
    val message: String,
    val priority: Int,
    val transferType: String,
    val wage: Int,
) : UiModel {

    companion object {
        /**
         * Sample option marked available, with priority 0 and wage 2400.
         */
        val PREVIEW = IbanTransactionTypesItemUiModel(
            isAvailable = true,
            message = "انتقال فردا تا ساعت 03:45",
            priority = 0,
            transferType = "PAYA",
            wage = 2400,
        )
    }
}
