/*
 * Gives the domain layer access tokens from AppAuthManager, with the outcome wrapped in a Result.
 */
package com.welnovik.data.repository.core

import com.welnovik.core.appAuth.AppAuthManager
import com.welnovik.domain.repository.core.AuthRepository

import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val appAuthManager: AppAuthManager
) : AuthRepository {

    override suspend fun getAccessToken(): Result<String> = runCatching {
        // requireNotNull turns a null token into a failed Result, so callers never get a null
        // string. runCatching also catches any exception the fetch throws, including cancellation.
        requireNotNull(appAuthManager.fetchAccessToken())
    }
}
