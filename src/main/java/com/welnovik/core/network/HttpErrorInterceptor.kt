/*
 * Runs each OkHttp call and makes transport failures and non-success status codes leave the chain
 * as HttpException subclasses. intercept proceeds with the request and passes the response to
 * handleHttpErrors. That method lets 200, 201, 202 and 204 through and throws a status-specific
 * exception for every other code, using extractErrorMessage before a fixed fallback text. Those
 * exceptions are IOExceptions thrown inside the try, so they reach intercept's catch blocks and
 * are rethrown unchanged. Other IO failures become connectivity, timeout or generic network
 * exceptions.
 */
package com.welnovik.core.network

import android.util.Log
import com.welnovik.core.network.model.ErrorResponse
import com.squareup.moshi.Moshi
import io.sentry.Scope
import io.sentry.Sentry
import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * An OkHttp interceptor that turns network failures and http error responses
 * into typed exceptions.
 */
internal class HttpErrorInterceptor @Inject constructor(
    private val moshi: Moshi
) : Interceptor {

    @Throws(IOException::class, InterruptedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The socket exceptions below are IOException subtypes, so they must be caught before the
        // general IOException branch.
        return try {
            val response = chain.proceed(request)
            SentryLogcatAdapter.e("oiiio", "HTTP interceptor: response -> $response")
            handleHttpErrors(response)
        } catch (e: UnknownHostException) {
            SentryLogcatAdapter.e("oiiio", "intercept:UnknownHostException -> ", e)
            throw NoConnectivityException("خطا در دریافت اطلاعات")
        } catch (e: SocketTimeoutException) {
            SentryLogcatAdapter.e("oiiio", "intercept:SocketTimeoutException -> ", e)
            throw TimeoutException("خطا در دریافت اطلاعات")
        } catch (e: ConnectException) {
            SentryLogcatAdapter.e("oiiio", "intercept:ConnectException -> ", e)
            throw NoConnectivityException("از اتصال دستگاه به اینترنت اطمینان حاصل کنید.")
        } catch (e: IOException) {
            SentryLogcatAdapter.e("oiiio", "intercept:IOException -> ", e)
            // An UnknownException, thrown for unlisted status codes, is sent to Sentry with the
            // request tags before it is rethrown below.
            if (e is UnknownException){
                val block = sentryTags(request)
                Sentry.captureException(e) { block(it) }
            }
            // Exceptions already typed by handleHttpErrors keep their class and message; any other
            // IOException becomes a NetworkException.
            if(e is HttpException){
               throw e
            }else{
                throw NetworkException("خطا در دریافت اطلاعات")
            }
        }
    }


    /**
     * Returns a scope callback, so the tags are set only when captureException invokes it.
     */
    private fun sentryTags(request: Request): (Scope) -> Unit {
        return {
            it.setTag("handled", "http")
            // Every request header becomes a tag; values of headers matched by isCredentialHeader,
            // compared case-insensitively, are replaced by a fixed mask.
            request.headers.forEach { (k, v) ->
                it.setTag("req_header_$k", if (isCredentialHeader(k)) "██" else v)
            }
            it.setTag("request_url", request.url.toString())
            it.setTag("request_method", request.method)
        }
    }

    private fun isCredentialHeader(name: String): Boolean {
        return name.equals("Authorization", ignoreCase = true) ||
            name.equals("Proxy-Authorization", ignoreCase = true) ||
            name.equals("Cookie", ignoreCase = true)
    }

    private fun handleHttpErrors(response: Response): Response {
        return when (response.code) {
            // Only these four codes pass through. Any other status, such as 203, 206 or a 302
            // reaching here, falls to else and becomes an UnknownException.
            200,201,202,204 -> {
                response
            }
            400 -> {
                Log.d("oio", "intercept:UnknownHostException -> $response")
                val errorMessage =
                    extractErrorMessage(response) ?: "داده های ورودی اشتباه است!"
                throw BadRequestException(errorMessage)
            }
            401 -> {
                val errorMessage =
                    extractErrorMessage(response) ?: "خطای احراز هویت! دوباره وارد شوید."
                throw UnauthorizedException(errorMessage)
            }

            403 -> {
                val errorMessage =
                    extractErrorMessage(response) ?: "شما دسترسی لازم را ندارید!"
                throw ForbiddenException(errorMessage)
            }

            // A 422 is reported as NotFoundException, sharing the not-found fallback text.
            404, 422 -> {
                val errorMessage =
                    extractErrorMessage(response) ?: "داده موردنظر یافت نشد!"
                throw NotFoundException(errorMessage)
            }

            429 -> {
                val errorMessage = extractErrorMessage(response) ?: "تعداد درخواست ها از حد مجاز بیشتر شده است."
                throw TooManyRequestException(errorMessage)
            }

            500 -> {
                val errorMessage = extractErrorMessage(response) ?: "خطایی در سرور رخ داده است."
                throw InternalServerException(errorMessage)
            }

            else -> {
                val errorMessage = extractErrorMessage(response) ?: "خطایی غیرمنتظره رخ داده!"
                throw UnknownException(errorMessage)

            }
        }
    }

    /**
     * Parses the body as an ErrorResponse and prefers a non-empty detail over a non-empty message,
     * so {"detail":"","message":"x"} gives x. Any failure, including unparsable JSON or a missing
     * body, gives null, and the caller then uses its fallback text.
     */
    private fun extractErrorMessage(response: Response): String? {
        try {
            // string() consumes the body, and this has no cost later because every caller throws
            // right after.
            val jsonString = response.body?.string()
            val jsonAdapter = moshi.adapter(ErrorResponse::class.java)
            val errorResponse = jsonString?.let { jsonAdapter.fromJson(it) }
            return errorResponse?.detail.takeIf { it.isNullOrEmpty().not() }
                ?: errorResponse?.message.takeIf { it.isNullOrEmpty().not() }
        } catch (e: Exception) {
        }
        return null
    }

}
