/*
 * Plain value holder pairing a title and a value with a hasCopy flag.
 */
package com.welnovik.mobile_ui.common.component.sheet.fundBankAccounts.component

data class InfoItem(
    val title: String,
    val value: String,
    val hasCopy: Boolean
)
