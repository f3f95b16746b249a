/*
 * Immutable enrollment result carrying a boolean status and Long timestamp as a UiModel.
 */
package com.welnovik.domain.repository.bioAuth.model.enrollment

import com.welnovik.core.model.UiModel

data class BioAuthEnrollmentUiModel(
    val status: Boolean,
    val timestamp: Long,
) : UiModel
