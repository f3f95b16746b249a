/*
 * Fetches the user's PMA info list and reformats each item's lastUpdate; a failed Result passes
 * through unchanged.
 */
package com.welnovik.domain.usecase.pma

import com.welnovik.domain.repository.pma.PmaRepository
import com.welnovik.domain.repository.pma.model.UserPmaInfoItemUiModel
import javax.inject.Inject

class FetchUserPmaInfoUseCase @Inject constructor(
    private val pmaRepository: PmaRepository
) {
    suspend operator fun invoke(): Result<List<UserPmaInfoItemUiModel>> = pmaRepository.fetchUserPmaInfo().map { output ->
        output.map { item ->
            item.copy(
                lastUpdate = formatDate(item.lastUpdate)
            )
        }
    }

    private fun formatDate(customizedPersianDate: String?): String? {
        return try {
            // chunked(2) splits, for example, 14030512 into 14, 03, 05 and 12, giving 1403/05/12.
            // Chunks past the fourth are dropped, and fewer than four make the destructuring
            // throw, so the catch returns the input as is.
            customizedPersianDate?.let { dateString ->
                val (year, month, day, time) = dateString.chunked(2)
                "$year$month/$day/$time"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            customizedPersianDate
        }
    }
}
