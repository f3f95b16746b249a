/*
 * Moshi reads the reason_list JSON array into nested item DTOs, each with a key and title.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bank.model.TransactionReasonItemUiModel
import com.squareup.moshi.Json

data class TransactionReasonDto(
    @Json(name = "reason_list")
    val reasonList: List<TransactionReasonItemDto>,
) {

    /**
     * Only this nested item implements Dto. The wrapper has no asUiModel, so reasonList is
     * converted one item at a time.
     */
    data class TransactionReasonItemDto(
        val key: String,
        val title: String,
    ) : Dto {
        override fun asUiModel(): TransactionReasonItemUiModel {
            return TransactionReasonItemUiModel(
                key = key,
                title = title
            )
        }
    }
}
