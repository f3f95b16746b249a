/*
 * Holds the app-wide setting: buy, sell and cancel API versions, force and soft update versions,
 * release notes, stores, support numbers and the biometric switch.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class AppSettingUiModel(
    val sellApiVersion: String,
    val buyApiVersion: String,
    val cancelApiVersion: String,
    val releaseNote: List<String>,
    val forceUpdateVersion: String,
    val softUpdateVersion: String,
    val stores: List<StoreUiModel>,
    val supportPhone: String,
    val onbSupportNumber: String,
    val enableBioAuth: Boolean,
) : UiModel
