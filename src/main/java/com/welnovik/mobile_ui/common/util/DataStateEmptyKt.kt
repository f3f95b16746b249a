/*
 * Reads the data of a DataStateEmpty only when it is Success, while Loading, Empty and Error all
 * yield null.
 */
@file:JvmName("DataStateEmptyKt")

package com.welnovik.mobile_ui.common.util

fun <T : Any> DataStateEmpty<T>.getValueOrNull(): T? {
    return if (this is DataStateEmpty.Success) data else null
}

val <T : Any> DataStateEmpty<T>.valueOrNull: T?
    @JvmName("valueOrNull") get() = getValueOrNull()
