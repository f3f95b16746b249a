/*
 * Lists the four IBAN transfer kinds: PAYA, SATNA, POL and INTERNAL.
 */
package com.welnovik.mobile_ui.bank.common.model

enum class IbanType {
    PAYA,
    SATNA,
    POL,
    INTERNAL
}
