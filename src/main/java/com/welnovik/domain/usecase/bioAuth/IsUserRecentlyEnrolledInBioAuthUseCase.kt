package com.welnovik.domain.usecase.bioAuth

import javax.inject.Inject

/*
* Tells whether the user enrolled in bio auth only a moment ago
* */
class IsUserRecentlyEnrolledInBioAuthUseCase @Inject constructor(
    private val getBioAuthEnrollTime: GetOrSaveBioAuthEnrollTimeUseCase,
) {

    suspend operator fun invoke(): Boolean {
        val enrollmentTime = getBioAuthEnrollTime()
        val currentTime = System.currentTimeMillis()
        // True within 3000 ms of enrollment, inclusive: enrolled at 10000, now 12500 gives 2500,
        // so true. Negative gaps also give true.
        return (currentTime - enrollmentTime).let {
            when (it > SAFE_TIME_FOR_NOT_DISPLAYING_FINGER_PROMPT ) {
                true -> false
                else -> true
            }
        }
    }
}

// if the time of bio auth enrollment from now more than this value we show
// prompt again to the user
private const val SAFE_TIME_FOR_NOT_DISPLAYING_FINGER_PROMPT = 3000L
