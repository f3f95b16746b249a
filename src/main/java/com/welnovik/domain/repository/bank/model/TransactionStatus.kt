/*
 * Fifteen transaction states; ordinals follow declaration order, so inserting a constant shifts
 * later ones.
 */
package com.welnovik.domain.repository.bank.model

enum class TransactionStatus {
    INITIALIZED, PENDING,
    SYSTEM_FAILED, IN_PROGRESS,
    EXECUTION, INVALID, WAITING,
    WAIT_FOR_VERIFY, INQUIRY,
    SUCCESS, DONE, FAILED,
    PSP_NOT_RESPONSE, REVERSED, CANCELED
}
