/*
 * Carries a store's link, label, icon, name and package name as a UiModel.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class StoreUiModel(
    val link: String,
    val label: String,
    val icon: String,
    val name: String,
    val packageName: String
): UiModel
