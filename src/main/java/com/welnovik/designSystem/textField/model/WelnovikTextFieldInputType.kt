package com.welnovik.designSystem.textField.model

/**
 * Input kinds a Welnovik text field can be configured with.
 */
enum class WelnovikTextFieldInputType {
    TEXT,
    PRICE,
    PASSWORD,
    BANK_CARD_NUMBER,
    IBAN_NUMBER,
}
