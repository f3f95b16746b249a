/*
 * Shows an account identifier in a row, followed by an icon on a rounded turquoise tile. The
 * transaction type decides how the identifier is shown: IBAN text is printed as given, and card
 * numbers go through formatBankCardNumber with the shouldHide flag. Both branches force
 * left-to-right text direction and the number font, so digits keep their order in right-to-left
 * layouts.
 */
package com.welnovik.mobile_ui.bank.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.formatBankCardNumber
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise_7
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType

/**
 * shouldHide is read only in the CARD branch. It has no effect for IBAN values.
 */
@Composable
fun AccountNumberWithIcon(
    type: TransactionType,
    accountNumber: String,
    iconUrl: String? = null,
    iconId: Int? = null,
    shouldHide: Boolean = false
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // IBAN uses labelMedium and CARD uses bodyMedium, so the two types can differ in size and
        // weight.
        when (type) {
            is TransactionType.IBAN -> {
                Text(
                    text = accountNumber,
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontFamily = numberFont,
                        textDirection = TextDirection.Ltr
                    )
                )
            }

            is TransactionType.CARD -> {
                Text(
                    text = accountNumber.formatBankCardNumber(shouldHide),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontFamily = numberFont,
                        textDirection = TextDirection.Ltr
                    )
                )
            }
        }

        Spacer(modifier = Modifier.size(8.dp))

        WelnovikIcon(
            icon = iconUrl ?: iconId,
            iconModifier = Modifier.size(24.dp),
            modifier = Modifier
                .size(32.dp)
                .background(turquoise_7, RoundedCornerShape(8.dp))
        )

    }
}
