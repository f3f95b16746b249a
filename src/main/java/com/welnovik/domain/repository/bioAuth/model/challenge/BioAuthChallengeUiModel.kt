/*
 * Carries only the challenge string that the repository's challenge fetch returns.
 */
package com.welnovik.domain.repository.bioAuth.model.challenge

import com.welnovik.core.model.UiModel

data class BioAuthChallengeUiModel(
    val challenge: String,
) : UiModel
