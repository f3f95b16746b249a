/*
 * Holds the app-wide settings decoded from JSON with Moshi: the sell, buy and cancel API versions,
 * the force and soft update versions, the release notes, the support numbers, the stores and the
 * biometric flag. asUiModel turns them into an AppSettingUiModel for the domain layer.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.AppSettingUiModel
import com.squareup.moshi.Json
import kotlinx.collections.immutable.toImmutableList

/**
 * The last three properties have defaults: an empty string, true and an empty list. So they can be
 * left out when the object is built.
 */
data class AppSettingDto(
    @Json(name = "sell_api_version") val sellApiVersion: String,
    @Json(name = "buy_api_version") val buyApiVersion: String,
    @Json(name = "cancel_api_version") val cancelApiVersion: String,
    @Json(name = "release_note") val releaseNote: List<String>,
    @Json(name = "force_update") val forceUpdateVersion: String,
    @Json(name = "soft_update") val softUpdateVersion: String,
    @Json(name = "support_number") val supportPhone: String,
    @Json(name = "onb_support_number") val bankSupportNumber: String = "",
    @Json(name = "enable_bio_auth") val enableBioAuth: Boolean = true,
    val stores: List<StoreDto> = listOf()
) : Dto {
    /**
     * Field names differ here: bankSupportNumber becomes onbSupportNumber.
     */
    override fun asUiModel(): AppSettingUiModel {
        // The release notes are copied into an immutable list. Each StoreDto is converted with its
        // own asUiModel before the stores list is frozen.
        return AppSettingUiModel(
            sellApiVersion = sellApiVersion,
            buyApiVersion = buyApiVersion,
            cancelApiVersion = cancelApiVersion,
            releaseNote = releaseNote.map { it }.toImmutableList(),
            forceUpdateVersion = forceUpdateVersion,
            softUpdateVersion = softUpdateVersion,
            stores = stores.map { it.asUiModel() }.toImmutableList(),
            supportPhone = supportPhone,
            onbSupportNumber = bankSupportNumber,
            enableBioAuth = enableBioAuth
        )
    }
}
