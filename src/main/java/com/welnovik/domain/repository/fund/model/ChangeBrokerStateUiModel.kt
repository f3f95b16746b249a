package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

/**
 * State of the broker change for a fund.
 */
data class ChangeBrokerStateUiModel(
    val hasInProcessRequest : Boolean,
) : UiModel
