/*
 * Moshi fills this class from JSON, reading onb_uuid into onbId and the other keys by property
 * name.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bank.model.OnbStatusUiModel
import com.squareup.moshi.Json

data class OnbStatusDto(
    val bank: String,

    @Json(name = "onb_uuid")
    val onbId: String?,

    val status: String,
    val type: String,
) : Dto {
    /**
     * onbId is nullable here and in the mapping, so a null onb_uuid reaches the UI model as null.
     */
    override fun asUiModel(): OnbStatusUiModel {
        return OnbStatusUiModel(
            bank = bank,
            onbId = onbId,
            status = status,
            type = type
        )
    }
}
