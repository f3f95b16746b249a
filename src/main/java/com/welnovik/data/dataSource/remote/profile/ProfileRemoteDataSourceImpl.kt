/*
 * Runs each profile-related ProfileApi request (profile, bank account, referral states, referral
 * submission, national code) on the injected IO dispatcher and returns a Result instead of
 * throwing. Every method has the same shape: it switches context, makes one API call, and turns
 * any thrown exception into Result.failure. No state is shared between calls.
 */
package com.welnovik.data.dataSource.remote.profile

import com.welnovik.data.dataSource.di.IoDispatcher
import com.welnovik.data.dataSource.remote.profile.model.NationalCodeDto
import com.welnovik.data.dataSource.remote.profile.model.ProfileDto
import com.welnovik.data.dataSource.remote.profile.model.ReferralActivateDto
import com.welnovik.data.dataSource.remote.profile.model.ReferralStateDto
import com.welnovik.data.dataSource.remote.profile.model.UserBackAccountDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The IoDispatcher qualifier picks which dispatcher is injected, so tests can pass a test
 * dispatcher instead of a real IO pool.
 */
class ProfileRemoteDataSourceImpl @Inject constructor(
    private val profileApi: ProfileApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ProfileRemoteDataSource {

    override suspend fun fetchProfile(): Result<ProfileDto> = withContext(ioDispatcher) {
        runCatching {
            profileApi.fetchProfile()
        }
    }

    override suspend fun fetchUserBankAccount(): Result<UserBackAccountDto> = withContext(ioDispatcher) {
        runCatching {
            profileApi.fetchUserBankAccount()
        }
    }

    override suspend fun fetchReferralStates(): Result<ReferralStateDto> = withContext(ioDispatcher) {
        runCatching {
            profileApi.fetchReferralStates()
        }
    }

    /**
     * The code goes to the API exactly as given, with no trimming or checks here, so an empty
     * string still reaches the server.
     */
    override suspend fun submitReferralCode(code: String): Result<ReferralActivateDto> = withContext(ioDispatcher) {
        runCatching {
            profileApi.submitReferralCode(code)
        }
    }

    override suspend fun fetchNationalCode(): Result<NationalCodeDto> = withContext(ioDispatcher) {
        runCatching {
            profileApi.fetchNationalCode()
        }
    }
}
