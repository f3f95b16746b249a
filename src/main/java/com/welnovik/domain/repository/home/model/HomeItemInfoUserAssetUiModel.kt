/*
 * Holds two UI models, one for the has-asset state and one for the has-not-asset state.
 */
package com.welnovik.domain.repository.home.model

import com.welnovik.core.model.UiModel

data class HomeItemInfoUserAssetUiModel(
    val hasAsset: UserHasAssetUiModel,
    val hasNotAsset: UserHasNotAssetUiModel
): UiModel
