/*
 * Moshi fills this class from the activation_link and activation_status JSON keys, and asUiModel
 * copies both strings unchanged into LandingAccountActivationUiModel.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bank.model.LandingAccountActivationUiModel
import com.squareup.moshi.Json

data class LandingAccountActivationDto(
    @Json(name = "activation_link")
    val activationLink: String,

    @Json(name = "activation_status")
    val activationStatus: String,
) : Dto {
    override fun asUiModel(): LandingAccountActivationUiModel {
        return LandingAccountActivationUiModel(
            activationLink = activationLink,
            activationStatus = activationStatus
        )
    }
}
