/*
 * Creates ids as the string form of a random version 4 UUID, a fresh one per call.
 */
package com.welnovik.core.keyStore.uuid

import java.util.UUID
import javax.inject.Inject

internal class UuidProviderImpl @Inject constructor(): UuidProvider<String> {
    override fun createId(): String {
        return UUID.randomUUID().toString()
    }
}
