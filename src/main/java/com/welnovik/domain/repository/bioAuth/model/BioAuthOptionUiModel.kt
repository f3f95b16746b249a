/*
 * Holds the biometric option response as immutable UI data: a status flag and timestamp, plus a
 * nested result naming the relying party and user, the challenge, a timeout and the accepted key
 * parameters.
 */
package com.welnovik.domain.repository.bioAuth.model

import com.welnovik.core.model.UiModel

data class BioAuthOptionUiModel(
    val status: Boolean,
    val timestamp: Long,
    val result: ResultUiModel,
) : UiModel {
    data class ResultUiModel(
        val rp: RpUiModel,
        val user: UserUiModel,
        val challenge: String,
        val timeout: Int,
        val keyType: String,
        val supportedAlgorithms: List<Int>,
        val supportedTransformations: List<Int>,
    ) : UiModel

    data class RpUiModel(
        val id: String,
        val name: String,
    ) : UiModel

    data class UserUiModel(
        val id: String,
        val username: String,
    ) : UiModel
}
