/*
 * Sends a failed request's exception to one of two callbacks after logging its class name and
 * message at debug level.
 */
package com.welnovik.mobile_ui.common.viewModel

import android.util.Log
import com.welnovik.core.network.UnauthorizedException
import com.squareup.moshi.JsonDataException
import io.sentry.Sentry

suspend fun handleHttpException(
    exception: Throwable,
    onUnauthorizedException: suspend () -> Unit,
    onOtherException: suspend (message: String?) -> Unit
    ) {
        Log.d("oio", "${exception.javaClass.simpleName}: ${exception.message}")

        // Unauthorized errors go to their own callback. Moshi JSON data errors are reported to
        // Sentry, and the other callback gets a fixed user-facing message instead of the raw one.
        when (exception) {
            is UnauthorizedException -> {
                onUnauthorizedException()
            }
            is JsonDataException -> {
                Sentry.captureException(exception)
                onOtherException("مشکلی در پردازش اطلاعات از سرور پیش آمد. لطفاً کمی بعد دوباره امتحان کنید. در صورت تکرار، با پشتیبانی تماس بگیرید.")
            }
            else -> {
                // The message may be null, so onOtherException must accept a missing message.
                onOtherException(exception.message)
            }
        }
    }
