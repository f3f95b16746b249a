/*
 * Holds an account activation link and its status as a UiModel.
 */
package com.welnovik.domain.repository.bank.model

import com.welnovik.core.model.UiModel

data class LandingAccountActivationUiModel(
    val activationLink: String,
    val activationStatus: String,
) : UiModel {
    companion object {
        /**
         * A single shared instance with empty fields, for previews only.
         */
        val PREVIEW = LandingAccountActivationUiModel(
            activationLink = "",
            activationStatus = "",
        )
    }
}
