/*
 * Returns the BNPL repository's whitelist check as a Result of Boolean, unchanged, through one
 * suspend call.
 */
package com.welnovik.domain.usecase.bnpl.home

import com.welnovik.domain.repository.bnpl.common.BnplRepository
import javax.inject.Inject

class IsUserWhitelistedUseCase @Inject constructor(
    private val repo: BnplRepository
) {

    suspend operator fun invoke() : Result<Boolean> {
        return repo.isUserWhitelisted()
    }
}
