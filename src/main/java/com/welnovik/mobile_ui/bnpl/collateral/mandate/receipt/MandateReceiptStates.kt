/*
 * Mandate states a receipt shows; incoming status text must match these names exactly.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate.receipt

enum class MandateReceiptStates {
    INACTIVE,
    PENDING,
    ACTIVE,
}
