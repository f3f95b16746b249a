package com.welnovik.domain.repository.bnpl.installment.model

/**
 * Enum representing the status of an installment.
 */
enum class InstallmentStatus {
    /**
     * Only DONE counts as paid; ROLLBACK is treated the same as PENDING.
     */
    PENDING, DONE, ROLLBACK
}
