package com.welnovik.domain.usecase.profile

import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FetchUserPhoneNumberUseCase @Inject constructor(
    private val fetchProfileUseCase: FetchProfileUseCase
) {
    suspend operator fun invoke(): String {
        val result = fetchProfileUseCase.getUserPhoneNumber()
        // Resumes only on a successful lookup, with the mobile taken from the result.
        return suspendCoroutine { continuation ->
            result?.map { continuation.resume(it) }
        }
    }
}
