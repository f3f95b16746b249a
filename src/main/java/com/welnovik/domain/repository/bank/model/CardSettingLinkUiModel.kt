/*
 * Holds one non-null redirect link string as a UI model.
 */
package com.welnovik.domain.repository.bank.model

import com.welnovik.core.model.UiModel

data class CardSettingLinkUiModel(
    val redirectLink: String,
) : UiModel
