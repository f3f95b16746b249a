/*
 * Carries an onboarding record's bank, status, type and optional onbId as a UiModel.
 */
package com.welnovik.domain.repository.bank.model

import com.welnovik.core.model.UiModel

data class OnbStatusUiModel(
    val bank: String,
    val onbId: String?,
    val status: String,
    val type: String
) : UiModel {
    companion object {
        /**
         * Fixed sample values for previews.
         */
        val PREVIEW = OnbStatusUiModel(
            bank = "MIDDLE_EAST",
            onbId = "26",
            status = "PENDING",
            type = "BANK"
        )
    }
}
