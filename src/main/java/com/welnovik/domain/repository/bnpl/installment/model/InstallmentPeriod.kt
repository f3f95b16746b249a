package com.welnovik.domain.repository.bnpl.installment.model

/*
 * Represents the period for installment filtering.
 */
enum class InstallmentPeriod {
    /**
     * The period filter in getInstallments takes a String, not this enum.
     */
    CURRENT_MONTH,
    NEXT_MONTH,
}
