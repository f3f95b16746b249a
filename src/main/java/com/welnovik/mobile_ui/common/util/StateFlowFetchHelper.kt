/*
 * Runs a suspend fetch against a StateFlow of DataState. The loading callback fires first, then
 * the fetch result goes to the success or error callback. By default these set the flow to
 * Loading, Success or Error, and any failure is also logged with its throwable.
 */
package com.welnovik.mobile_ui.common.util

import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

private const val TAG = "StateFlowFetchHelper"

/**
 * Used as the Error text when a failure's throwable carries no message.
 */
const val UNKNOWN_ERROR_MESSAGE = "خطای نامشخص"

suspend fun <T> MutableStateFlow<DataState<T>>.fetch(
    fetchData: suspend () -> Result<T>,
    onLoading: () -> Unit = { update { DataState.Loading } },
    onSuccess: (T) -> Unit = { data -> update { DataState.Success(data) } },
    onError: (Throwable) -> Unit = { throwable ->
        update { DataState.Error(throwable.message ?: UNKNOWN_ERROR_MESSAGE) }
    }
) {
    onLoading()

    val result = fetchData()

    result.onSuccess(onSuccess)

    result.onFailure { throwable ->
        onError(throwable)
        SentryLogcatAdapter.e(TAG, "Failed to fetch data", throwable)
    }
}
