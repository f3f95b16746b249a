/*
 * UI model carrying three plain strings: an action, its type and button text.
 */
package com.welnovik.domain.repository.home.model

import com.welnovik.core.model.UiModel

data class UserHasAssetUiModel(
    val action: String,
    val button: String,
    val actionType: String
) : UiModel
