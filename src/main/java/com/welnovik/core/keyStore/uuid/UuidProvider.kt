/*
 * Produces a new id of type T on each createId call.
 */
package com.welnovik.core.keyStore.uuid

internal interface UuidProvider<T> {
    fun createId():T
}
