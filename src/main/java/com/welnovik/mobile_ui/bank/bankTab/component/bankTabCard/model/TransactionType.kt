/*
 * Sealed hierarchy of the two transfer kinds, each with a fixed name and an optional subtype
 * string.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model

sealed class TransactionType(val name: String) {
    data class CARD(val subType: String = "card-to-card") : TransactionType("CARD")
    data class IBAN(val subType: String? = null) : TransactionType("IBAN") {
        fun updateType(type: String?) = copy(subType = type)
    }

    companion object {
        fun fromString(type: String): TransactionType {
            // Matching ignores case, so "iban" gives IBAN() with a null subtype; any other text
            // throws IllegalArgumentException.
            return when (type.uppercase()) {
                "CARD" -> CARD()
                "IBAN" -> IBAN()
                else -> throw IllegalArgumentException("Unknown type: $type")
            }
        }
    }
}
