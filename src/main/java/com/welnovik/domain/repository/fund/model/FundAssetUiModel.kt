/*
 * Holds one titled asset value with an optional update-time string.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class FundAssetUiModel(
    val title: String,
    val updatedAt: String?,
    val value: Double
) : UiModel
