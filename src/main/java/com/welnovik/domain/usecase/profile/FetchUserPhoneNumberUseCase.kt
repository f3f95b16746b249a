/*
 * Exposes the phone number from FetchProfileUseCase as a plain String and turns any missing value
 * into an exception.
 */
package com.welnovik.domain.usecase.profile

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FetchUserPhoneNumberUseCase @Inject constructor(
    private val fetchProfileUseCase: FetchProfileUseCase
) {
    /**
     * Both a failed lookup and a null result end in a thrown CancellationException, which callers
     * see as cancellation rather than an ordinary error.
     */
    suspend operator fun invoke(): String {
        val result = fetchProfileUseCase.getUserPhoneNumber()
        // Resumes with the mobile taken from a successful lookup; otherwise the caller is cancelled.
        return suspendCoroutine { continuation ->
            result?.getOrNull()?.let { continuation.resume(it) }
                ?: continuation.resumeWithException(CancellationException("Phone number lookup failed"))
        }
    }
}
