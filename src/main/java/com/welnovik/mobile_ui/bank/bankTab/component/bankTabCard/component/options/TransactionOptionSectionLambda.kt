/*
 * Holds a private composable lambda that shows TransactionOptionSection with a plain Modifier and
 * a click handler that does nothing.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.component.options

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private val TransactionOptionSectionLambda:@Composable() ()-> Unit =  {
    TransactionOptionSection(Modifier, onOptionClick = {})
}
