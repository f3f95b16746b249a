package com.welnovik.core.keyStore.uuid

import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject

internal class UuidManagerImpl @Inject constructor(
    private val uuidProvider: UuidProvider<String>,
    private val dataStore: DataStoreManager
) : UuidManager<String> {

    companion object{
         const val ANDROID_KEY_STORE_KEY_PAIR_ALIAS = "android-key-store-key-pair"
         const val DEVICE_ID_ALIAS = "device-id"
    }

    /**
     * 1- if saved in data store before no create just re-use
     * 2- create uuid and save it in data store for reusing
     */
    override suspend fun generateId(alias: String): String {
        val savedId = dataStore.getStringValue(alias)
        // A blank value counts as no id, so an id cleared by discardId is replaced.
        if(!savedId.isBlank()){
            return savedId
        }
        val id = uuidProvider.createId()
        dataStore.saveValue(alias,id)
        return id
    }
    override suspend fun retrieveId(alias: String): String {
        return dataStore.getStringValue(alias)
    }
    override suspend fun discardId(alias:String) {
        return dataStore.saveValue(alias,"")
    }
}
