/*
 * Lists the three kinds a HomeAssetItem can be: user asset, bank or wallet.
 */
package com.welnovik.domain.repository.home.model

enum class HomeAssetItemType {
    USER_ASSET,
    BANK,
    WALLET
}
