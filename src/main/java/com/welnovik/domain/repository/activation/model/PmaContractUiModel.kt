/*
 * A contract entry with a display name, a key, an optional file and a status stored as free text.
 */
package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel

data class PmaContractUiModel(
    val name: String,
    val key: String,
    val file: String? = null,
    val status: String
) : UiModel {
    companion object {
        /**
         * This sample and the next one share name and key and differ only in status; file keeps
         * its null default.
         */
        val PREVIEW_NOT_SIGNED = PmaContractUiModel(
            name = "فرم ثبت نتیجه تحلیل اطلاعات مشتریان",
            key = "RISK_RESULT_CONTRACT",
            status = "NOT_SIGNED"
        )

        val PREVIEW_SIGNED = PmaContractUiModel(
            name = "فرم ثبت نتیجه تحلیل اطلاعات مشتریان",
            key = "RISK_RESULT_CONTRACT",
            status = "SIGNED"
        )
    }
}
