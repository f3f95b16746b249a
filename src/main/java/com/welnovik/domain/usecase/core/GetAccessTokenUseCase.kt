/*
 * Fetches the access token from AuthRepository, passing its Result through unchanged to the
 * caller.
 */
package com.welnovik.domain.usecase.core

import com.welnovik.domain.repository.core.AuthRepository

import javax.inject.Inject

class GetAccessTokenUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(): Result<String?> = authRepository.getAccessToken()

}
