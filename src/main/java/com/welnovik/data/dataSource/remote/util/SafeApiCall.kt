/*
 * Wraps a suspending remote call and a mapping step into a Result. The call runs on the IO
 * dispatcher, and the mapping runs on the default dispatcher. Errors thrown by either step are
 * returned as failures instead of being thrown. The two helper methods both go through invoke.
 */
package com.welnovik.data.dataSource.remote.util

import com.welnovik.core.network.UnknownException
import com.welnovik.data.dataSource.di.DefaultDispatcher
import com.welnovik.data.dataSource.di.IoDispatcher
import javax.inject.Inject
import kotlin.KotlinNullPointerException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SafeApiCall @Inject constructor(
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    @DefaultDispatcher val defaultDispatcher: CoroutineDispatcher
) {
    suspend inline operator fun <T, R> invoke(
        crossinline apiCall: suspend () -> T,
        crossinline mapper: suspend (T) -> R
    ): Result<R> = withContext(ioDispatcher) {
        try {
            val dto = apiCall()
            Result.success(
                withContext(defaultDispatcher) {
                    mapper(dto)
                }
            )
        } catch (e: KotlinNullPointerException) {
            Result.failure(UnknownException("خطا در دریافت اطلاعات"))
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    suspend inline fun <T, R> safeCall(
        crossinline apiCall: suspend () -> T,
        crossinline mapper: suspend (T) -> R
    ): Result<R> = invoke(apiCall, mapper)

    /**
     * Uses an identity mapper, so the block's value is wrapped as it is.
     */
    suspend inline fun <R> safeRun(crossinline block: suspend () -> R): Result<R> = invoke(block) { it }
}
