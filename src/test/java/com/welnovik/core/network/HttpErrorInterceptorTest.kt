/*
 * Checks how `HttpErrorInterceptor` turns HTTP status codes into typed exceptions, and which
 * server field becomes the error message.
 */
package com.welnovik.core.network

import android.app.Application
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpErrorInterceptorTest {

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private fun call(code: Int, body: String = ""): Response {
        // The second interceptor is last in the chain and answers with the canned response, so no
        // request ever leaves the process.
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpErrorInterceptor(moshi))
            .addInterceptor { chain ->
                Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(code)
                    .message("status $code")
                    .body(body.toResponseBody("application/json".toMediaType()))
                    .build()
            }
            .build()
        return client.newCall(Request.Builder().url("http://127.0.0.1/api").build()).execute()
    }

    /**
     * `fail` throws an `AssertionError`, which is not an `Exception`, so it escapes the catch. The
     * `throw` leaves the try branch without a value, so the only result is the caught exception.
     */
    private fun failureOf(code: Int, body: String = ""): Exception =
        try {
            call(code, body)
            fail("status $code passed")
            throw AssertionError()
        } catch (e: Exception) {
            e
        }

    @Test
    fun statusCodesMapToNetworkExceptions() {
        // A 204 passes through unchanged, and the assertions map 400, 401, 403, 422, 429 and 500
        // to their types. A 503 and a 302 both become `UnknownException`.
        assertEquals(204, call(204).code)
        assertTrue(failureOf(400) is BadRequestException)
        assertTrue(failureOf(401) is UnauthorizedException)
        assertTrue(failureOf(403) is ForbiddenException)
        assertTrue(failureOf(422) is NotFoundException)
        assertTrue(failureOf(429) is TooManyRequestException)
        assertTrue(failureOf(500) is InternalServerException)
        assertTrue(failureOf(503) is UnknownException)
        assertTrue(failureOf(302) is UnknownException)
    }

    @Test
    fun serverDetailIsPreferredOverMessage() {
        // With both fields present, the exception message takes "detail", not "message".
        val error = failureOf(404, """{"detail":"no such fund","message":"not found"}""")

        assertTrue(error is NotFoundException)
        assertEquals("no such fund", error.message)
    }
}
