package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel

/**
 * Upper bounds on the length of card number and IBAN input.
 */
const val MAX_CARD_NUMBER_LENGTH = 16
const val MAX_IBAN_NUMBER_LENGTH = 24
