/*
 * Checks that `SafeApiCall` maps a successful answer and converts failures into results.
 */
package com.welnovik.data.dataSource.remote.util

import com.welnovik.core.network.UnknownException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SafeApiCallTest {

    private val safeApiCall = SafeApiCall(Dispatchers.IO, Dispatchers.Default)

    @Test
    fun mapsTheAnswerOfTheCall() = runBlocking {
        // "12" is parsed and incremented, so the result is 13.
        val result = safeApiCall.safeCall({ "12" }) { it.toInt() + 1 }
        assertEquals(13, result.getOrThrow())
    }

    @Test
    fun kotlinNullPointerBecomesUnknownExceptionWithFixedMessage() = runBlocking {
        // A `KotlinNullPointerException` becomes an `UnknownException` with a fixed message, not a
        // failure wrapping the original exception.
        val result = safeApiCall.safeRun<String> { throw KotlinNullPointerException() }
        val error = result.exceptionOrNull()
        assertTrue(error is UnknownException)
        assertEquals("خطا در دریافت اطلاعات", error?.message)
    }

    @Test
    fun otherFailuresComeBackUnchanged() = runBlocking {
        val failure = IOException("offline")
        // Uses the invoke form. The exact thrown instance comes back, and the mapper never runs.
        val result = safeApiCall<String, Int>({ throw failure }) { it.length }
        assertSame(failure, result.exceptionOrNull())
    }
}
