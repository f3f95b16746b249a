/*
 * UI model carrying three strings: button text, a cover and a link.
 */
package com.welnovik.domain.repository.home.model

import com.welnovik.core.model.UiModel

data class UserHasNotAssetUiModel(
    val button: String,
    val cover: String,
    val link: String
):UiModel
