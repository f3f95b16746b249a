/*
 * Wraps a single video id, which may be null, as a UiModel.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class WithoutAsset(
    val videoId: Int?
) : UiModel
