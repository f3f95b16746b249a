/*
 * Nullable amount figures for an inquiry, with a sample instance.
 */
package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel

data class InquiryAmountUiModel(
    val minAmount: Long?,
    val maxAmount: Long?,
    val assetAmount: Long?,
    val remainingRequiredAmount: Long?,
) : UiModel {
    companion object {
        /**
         * In this sample, 100000000 minus 5000000 gives the 95000000 remaining, and maxAmount is
         * null.
         */
        val PREVIEW = InquiryAmountUiModel(
            minAmount = 100000000,
            maxAmount = null,
            assetAmount = 5000000,
            remainingRequiredAmount = 95000000
        )
    }
}
