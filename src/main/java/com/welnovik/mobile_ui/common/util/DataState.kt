/*
 * Models a load result as success with data, loading, or an error message, and the companion
 * builds ready-made empty-list and null successes.
 */
package com.welnovik.mobile_ui.common.util

sealed interface DataState<out Value> {
    data class Success<out T>(val data: T) : DataState<T>
    data object Loading : DataState<Nothing>
    data class Error(val errorMessage: String) : DataState<Nothing>

    companion object {
        fun <Value> empty(): Success<List<Value>> = Success(listOf())
        fun <Value> toNull(): Success<Value?> = Success(null)
    }
}
