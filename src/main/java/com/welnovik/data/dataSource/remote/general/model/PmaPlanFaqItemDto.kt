/*
 * Holds one FAQ entry from JSON, where every field may be missing or null, and copies it unchanged
 * into the nested item UI model.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.PmaPlanFaqUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaPlanFaqItemDto(
    val priority: Int?,
    val title: String?,
    val question: String?,
    val answer: String?,
) : Dto {
    override fun asUiModel(): PmaPlanFaqUiModel.PmaPlanFaqItemUiModel {
        // Arguments are passed by position, and title, question and answer are all strings, so a
        // reordered call would still compile.
        return PmaPlanFaqUiModel.PmaPlanFaqItemUiModel(priority, title, question, answer)
    }
}
