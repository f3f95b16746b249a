/*
 * Declares the profile data contract: an observable cached profile, plus suspend calls to fetch
 * the profile, referral states, bank account and national code, and to submit a referral code.
 * Every suspend call returns a Result, so a failure reaches the caller as a value rather than as a
 * thrown exception.
 */
package com.welnovik.domain.repository.profile

import com.welnovik.domain.repository.profile.model.NationalCodeUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.domain.repository.profile.model.ReferralActivateUiModel
import com.welnovik.domain.repository.profile.model.ReferralStateUiModel
import com.welnovik.domain.repository.profile.model.UserBankAccountUiModel

import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    /**
     * The element type is nullable, so collectors must handle a null emission as well as a
     * profile.
     */
    val cachedProfileFlow: Flow<ProfileUiModel?>

    /**
     * skipCache defaults to false, so callers that omit it get the default behaviour; the
     * remote-only fetch below is a separate call with no such flag.
     */
    suspend fun fetchProfile(skipCache: Boolean = false): Result<ProfileUiModel>
    suspend fun fetchProfileFromRemoteOnly(): Result<ProfileUiModel>

    suspend fun submitReferralCode(code: String): Result<ReferralActivateUiModel>

    /**
     * Fetches the current user's referral states.
     *
     * @return A [Result] to indicate the success or failure of the operation.
     */
    suspend fun fetchReferralStates(): Result<ReferralStateUiModel>

    suspend fun fetchUserBankAccount(): Result<UserBankAccountUiModel>


    //---------------------------------------------------
    // KYC
    //---------------------------------------------------
    suspend fun fetchNationalCode(): Result<NationalCodeUiModel>

}
