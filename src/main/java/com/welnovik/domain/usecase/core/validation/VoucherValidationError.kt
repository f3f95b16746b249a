/*
 * Failures returned by the voucher length check; TooShort and TooLong carry the bound that was
 * broken.
 */
package com.welnovik.domain.usecase.core.validation

sealed class VoucherValidationError : ValidationResult {

    // Data object → singleton
    data object Empty : VoucherValidationError()

    data class TooShort(val min: Int) : VoucherValidationError()
    data class TooLong(val max: Int) : VoucherValidationError()
}
