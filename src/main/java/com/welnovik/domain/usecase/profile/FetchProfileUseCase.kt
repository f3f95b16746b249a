/*
 * Relays the repository's cached profile stream as successes and remembers the latest value.
 * getUserPhoneNumber prefers that remembered value over a remote-only fetch through invoke.
 */
package com.welnovik.domain.usecase.profile

import com.welnovik.domain.repository.profile.ProfileRepository
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class FetchProfileUseCase @Inject constructor(
    private val repository: ProfileRepository
) {
    /**
     * Set only while getProfileFlow is being collected, so it stays null until then and only ever
     * holds a success.
     */
    private var cachedProfile: Result<ProfileUiModel>? = null

    fun getProfileFlow(): Flow<Result<ProfileUiModel>> {
        return repository.cachedProfileFlow.filterNotNull().map {
            cachedProfile = Result.success(it)
            Result.success(it)
        }
    }

    suspend fun refreshProfile() {
        repository.fetchProfile(skipCache = true).map {
            it.copy(isPremium = it.useLevel == 2)
        }
    }

    suspend operator fun invoke(): Result<ProfileUiModel> {
        return repository.fetchProfileFromRemoteOnly()
    }

    /**
     * Without a remembered profile, it fetches remotely, and a remote failure is returned as a
     * failed Result.
     */
    suspend fun getUserPhoneNumber(): Result<String>? {
        val currentProfileValue = cachedProfile
        if (currentProfileValue != null) {
            return cachedProfile?.map { it.mobile }
        }
        return invoke().map { it.mobile }
    }
}
