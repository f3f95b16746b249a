/*
 * Enumerates five wallet detail setting kinds, with no data attached.
 */
package com.welnovik.domain.repository.bnpl.wallets.detail.model

enum class BnplWalletDetailSettingType {
    WALLET_INFO_CARD,
    OPTIONS_CARD,
    MERCHANTS,
    FULL_SETTLEMENT,
    BANNER,
}
