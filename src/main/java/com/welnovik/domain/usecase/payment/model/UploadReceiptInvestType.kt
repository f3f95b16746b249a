/*
 * Lists the two investment kinds a receipt belongs to.
 */
package com.welnovik.domain.usecase.payment.model

enum class UploadReceiptInvestType {
    FUND,
    PMA
}
