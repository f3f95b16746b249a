/*
 * Bundles one text-field message's text, optional icon id and TextFieldMessageType.
 */
package com.welnovik.designSystem.textField.model

import com.welnovik.designSystem.textField.TextFieldMessageType

data class WelnovikTextFieldMessageItem(
    val text: String,
    val iconId: Int?,
    val type: TextFieldMessageType,
)
