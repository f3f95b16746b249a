package com.welnovik.core.keyStore.uuid

/**
 * Manages ids stored under an alias.
 */
interface UuidManager<T> {

    /**
     * Returns the id saved under [alias], creating and saving a new one if none is saved.
     */
    suspend fun generateId(alias:String): T
    /**
     * Reads the saved id without creating or saving one.
     */
    suspend fun retrieveId(alias:String): T
    suspend fun discardId(alias:String)

}
