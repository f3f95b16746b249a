/*
 * Serves profile data by combining a profile cache with a remote fallback, and overlays the
 * locally stored phone number onto every profile it returns. A lazily built CacheWithFallback
 * wraps the cache manager and the remote profile fetch, and maps each DTO to a UI model. The
 * cached flow and fetchProfile both go through that wrapper and then set mobile from the data
 * store. fetchProfileFromRemoteOnly goes straight to the remote source instead. The bank account,
 * referral and national code calls map remote results directly, with no caching.
 */
package com.welnovik.data.repository.profile

import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.data.dataSource.cache.CacheManager
import com.welnovik.data.dataSource.cache.CacheWithFallback
import com.welnovik.data.dataSource.remote.profile.ProfileRemoteDataSource
import com.welnovik.data.dataSource.remote.profile.model.ProfileDto
import com.welnovik.domain.repository.profile.ProfileRepository
import com.welnovik.domain.repository.profile.model.NationalCodeUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.domain.repository.profile.model.ReferralActivateUiModel
import com.welnovik.domain.repository.profile.model.ReferralStateUiModel
import com.welnovik.domain.repository.profile.model.UserBankAccountUiModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProfileRepositoryImpl @Inject constructor(
    private val remoteDataSource: ProfileRemoteDataSource,
    private val localDataStore: DataStoreManager,
    private val profileCacheManager: CacheManager<ProfileDto>,
) : ProfileRepository {

    /**
     * The mapper overrides whatever isPremium asUiModel() set, so any other level, such as 1 or 3,
     * gives false.
     */
    private val fetchProfileCacheWithFallback by lazy {
        CacheWithFallback<ProfileDto, ProfileUiModel>(
            cacheManager = profileCacheManager,
            remoteDataFetcher = { remoteDataSource.fetchProfile() },
            mapper = {
                it.map { dto ->
                    // A user level of 2 marks the profile as premium
                    dto.asUiModel().copy(
                        isPremium = dto.useLevel == 2
                    )
                }
            }
        )
    }

    /**
     * A null emission stays null through the safe call, and the phone number is read again for
     * each emission, so a changed stored number shows up on the next one.
     */
    override val cachedProfileFlow: Flow<ProfileUiModel?> =
        fetchProfileCacheWithFallback.fetchPreferCacheFlow()
            .map { profileUiModel -> profileUiModel?.copy(mobile = userPhoneNumber()) }

    private suspend fun userPhoneNumber(): String {
        return localDataStore.getStringValue("user-phone-key")
    }

    /**
     * Result.map runs the block only on success, so a failure passes through with its original
     * exception and no data store read happens.
     */
    private suspend inline fun Result<ProfileUiModel>.addMobileNumber(): Result<ProfileUiModel> {
        return map { profile -> profile.copy(mobile = userPhoneNumber()) }
    }

    /**
     * With skipCache true the wrapper prefers the remote fetch, otherwise it prefers the cache.
     * Both results get the same mobile overlay.
     */
    override suspend fun fetchProfile(skipCache: Boolean): Result<ProfileUiModel> {
        val result = if (skipCache) {
            fetchProfileCacheWithFallback.fetchPreferRemote()
        } else {
            fetchProfileCacheWithFallback.fetchPreferCache()
        }
        return result.addMobileNumber()
    }

    /**
     * Unlike profile fetches, these calls bypass the cache and return remote failures unchanged.
     */
    override suspend fun fetchUserBankAccount(): Result<UserBankAccountUiModel> {
        return remoteDataSource.fetchUserBankAccount().map { dto -> dto.asUiModel() }
    }

    override suspend fun fetchReferralStates(): Result<ReferralStateUiModel> {
        return remoteDataSource.fetchReferralStates().map { dto -> dto.asUiModel() }
    }

    override suspend fun submitReferralCode(code: String): Result<ReferralActivateUiModel> {
        return remoteDataSource.submitReferralCode(code).map { dto -> dto.asUiModel() }
    }

    override suspend fun fetchNationalCode(): Result<NationalCodeUiModel> {
        return remoteDataSource.fetchNationalCode().map { dto -> dto.asUiModel() }
    }

    override suspend fun fetchProfileFromRemoteOnly(): Result<ProfileUiModel> {
        // Skips the cache entirely, and isPremium keeps whatever asUiModel() gives instead of the
        // useLevel check.
        return remoteDataSource.fetchProfile().map { dto -> dto.asUiModel().copy(mobile = userPhoneNumber()) }
    }
}
