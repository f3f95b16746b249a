package com.welnovik.mobile_ui.bnpl.merchant.detail.chargeable.model

/**
 * Represents the different tabs available on the merchant details screen.
 */
enum class ChargeableTab {
    /**
     * Declaration order sets each tab's ordinal, so reordering changes ordinals.
     */
    DESCRIPTION,
    PRE_GATEWAY,
}
