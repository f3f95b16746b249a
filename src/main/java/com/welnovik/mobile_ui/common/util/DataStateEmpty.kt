/*
 * Load state with non-null success data and a separate Empty case, so missing data is never
 * modelled as null.
 */
package com.welnovik.mobile_ui.common.util

sealed class DataStateEmpty<out Value: Any> {
    data class Success<T: Any>(val data: T): DataStateEmpty<T>()
    data object Loading : DataStateEmpty<Nothing>()
    data object Empty : DataStateEmpty<Nothing>()
    data class Error(val errorMessage: String) : DataStateEmpty<Nothing>()
}
