/*
 * Wallet states: active, inactive, and three pending ones.
 */
package com.welnovik.domain.repository.bnpl.common.model

enum class BnplWalletStatus {
    ACTIVE,
    PENDING_CREATED_USER,
    PENDING_ENABLE_WALLET,
    PENDING_RECHARGE_WALLET,
    INACTIVE
}
