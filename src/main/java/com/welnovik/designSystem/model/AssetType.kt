package com.welnovik.designSystem.model

/**
 *
 * type of assets. (Fund, PMA , Stock)
 *
 *
 */
enum class AssetType {
    /**
     * Declaration order fixes each constant's ordinal and the order of values().
     */
    FUND, PMA, STOCK
}
