/*
 * Banner entry for the UI; only deeplink may be null, and it defaults to null.
 */
package com.welnovik.domain.repository.home.model

import com.welnovik.core.model.UiModel

data class BannerListInfoUiModel(
    val action: String,
    val actionType: String,
    val link: String,
    val media: String,
    val deeplink: String? = null,
): UiModel
