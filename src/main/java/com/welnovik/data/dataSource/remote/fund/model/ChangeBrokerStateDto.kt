/*
 * Reads whether the server reports a broker-change request still in process and wraps that flag in
 * the UI model.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.ChangeBrokerStateUiModel
import com.squareup.moshi.Json

data class ChangeBrokerStateDto(
    @Json(name = "has_in_process_request")
    val hasInProcessRequest: Boolean
) : Dto {
    override fun asUiModel()=
        ChangeBrokerStateUiModel(hasInProcessRequest)
}
