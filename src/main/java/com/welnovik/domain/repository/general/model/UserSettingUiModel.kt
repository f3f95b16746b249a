/*
 * Pairs a banner link with an action string and its type.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class UserSettingUiModel(
    val bannerLink: String,
    val action: String,
    val actionType: String
): UiModel
