/*
 * Uploads a receipt image for a uuid, picking the PMA or fund repository from the investment-type
 * string.
 */
package com.welnovik.domain.usecase.payment

import android.net.Uri
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.pma.PmaRepository
import javax.inject.Inject

class UploadReceiptUseCase @Inject constructor(
    private val fundRepo: FundRepository,
    private val pmaRepo: PmaRepository
) {
    suspend operator fun invoke(
        imageUri: Uri,
        uuid: String,
        investType: String
    ): Result<Any?> {
        // This uses the same exact-string dispatch as submission: an unknown type gives a failed
        // Result and no upload happens.
        return when (investType) {
            "PMA" -> {
                pmaRepo.uploadReceipt(uuid, imageUri)
            }

            "FUND" -> {
                fundRepo.uploadReceipt(uuid, imageUri)
            }

            else -> {
                Result.failure(IllegalStateException("not a valid invest type"))
            }
        }
    }
}
