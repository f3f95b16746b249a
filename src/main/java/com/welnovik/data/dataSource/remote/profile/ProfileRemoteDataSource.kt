/*
 * Mirrors the five ProfileApi calls but wraps every outcome in a Kotlin Result, so callers check
 * for success or failure instead of catching exceptions; a success carries the raw DTO for a later
 * asUiModel conversion.
 */
package com.welnovik.data.dataSource.remote.profile

import com.welnovik.data.dataSource.remote.profile.model.NationalCodeDto
import com.welnovik.data.dataSource.remote.profile.model.ProfileDto
import com.welnovik.data.dataSource.remote.profile.model.ReferralActivateDto
import com.welnovik.data.dataSource.remote.profile.model.ReferralStateDto
import com.welnovik.data.dataSource.remote.profile.model.UserBackAccountDto

interface ProfileRemoteDataSource {
    suspend fun fetchProfile(): Result<ProfileDto>
    suspend fun fetchUserBankAccount(): Result<UserBackAccountDto>
    suspend fun fetchNationalCode(): Result<NationalCodeDto>
    suspend fun fetchReferralStates(): Result<ReferralStateDto>
    suspend fun submitReferralCode(code: String): Result<ReferralActivateDto>
}
