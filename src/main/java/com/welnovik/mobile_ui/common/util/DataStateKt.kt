/*
 * Sends a DataState to one callback per case, splitting Success into empty and non-empty results,
 * and reads success data as nullable.
 */
@file:JvmName("DataStateKt")

package com.welnovik.mobile_ui.common.util

/**
 * By default only null or an empty List counts as empty, so Success(emptySet()) still goes to
 * onSuccess.
 */
fun <T> DataState<T>.fold(
    isEmpty: (T) -> Boolean = { it == null || (it is List<*> && it.isEmpty()) },
    onEmpty: () -> Unit = {},
    onLoading: () -> Unit,
    onSuccess: (T) -> Unit,
    onError: (String) -> Unit
) {
    when (this) {
        is DataState.Success -> {
            if (isEmpty(this.data)) {
                onEmpty()
            } else {
                onSuccess(this.data)
            }
        }
        is DataState.Loading -> onLoading()
        is DataState.Error -> onError(this.errorMessage)
    }
}

fun <T> DataState<T>.getValueOrNull(): T? {
    return if (this is DataState.Success) data else null
}

val <T> DataState<T>.valueOrNull: T?
    @JvmName("valueOrNull") get() = getValueOrNull()
