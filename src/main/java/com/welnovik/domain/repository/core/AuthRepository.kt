/*
 * Supplies an access token from a suspend call, with any failure carried in the returned Result.
 */
package com.welnovik.domain.repository.core

interface AuthRepository {

    suspend fun getAccessToken(): Result<String>
}
