/*
 * Persists Metrix attribution data as Moshi JSON under one DataStore string entry and decodes it
 * back, giving null when nothing was stored.
 */
package com.welnovik.core.framwork.eventmanager.metrix

import androidx.datastore.preferences.core.stringPreferencesKey

import com.welnovik.core.dataStore.DataStoreManager
import com.squareup.moshi.Moshi

import ir.metrix.attribution.AttributionData

import javax.inject.Inject

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

private const val METRIX = "metrix-campaign_info"

class MetrixCampaignAttributesUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    private val moshi: Moshi,
) {
    suspend fun updateMetrixCampaignManager(attributionData: AttributionData) {
        val json = moshi.adapter(AttributionData::class.java).toJson(attributionData)
        dataStoreManager.saveValue(METRIX, json)
    }

    /**
     * Reads only the first emission of the DataStore flow, so the call returns one snapshot
     * instead of following later writes.
     */
    suspend fun getCampaignInfo(): AttributionData? = dataStoreManager.data.map {
        val json = it[stringPreferencesKey(METRIX)]
        json?.let { moshi.adapter(AttributionData::class.java).fromJson(it) }
    }.firstOrNull()
}
