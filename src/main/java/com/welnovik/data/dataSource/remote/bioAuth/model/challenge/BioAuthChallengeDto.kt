/*
 * Carries a challenge response with a status flag, a timestamp and a nested result; converting it
 * to a UI model keeps only the result's value string.
 */
package com.welnovik.data.dataSource.remote.bioAuth.model.challenge

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bioAuth.model.challenge.BioAuthChallengeUiModel

data class BioAuthChallengeDto(
    val status: Boolean,
    val timestamp: Long,
    val result: Result
) : Dto {
     override fun asUiModel(): BioAuthChallengeUiModel {
        return BioAuthChallengeUiModel(this.result.value)
    }

    data class Result(
        val value: String
    )

}
