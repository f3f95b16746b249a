/*
 * Draws the result of a destination account inquiry as a tappable row and, while the inquiry runs,
 * a placeholder sized to match that row. Both take their data and callbacks from the caller and
 * keep no state.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.turquoise_7
import com.welnovik.domain.repository.bank.model.InquiryDestinationAccountUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem

/**
 * The inquired destination account: the bank's icon, the holder's full name and the bank's name.
 * Tapping it picks this account.
 */
@Composable
internal fun InquiryBankAccountItem(
    inquiryAccount: InquiryDestinationAccountUiModel,
    onClick: () -> Unit,
) {
    // The click modifier comes before padding, so the 16dp padded margin is part of the tap target
    // too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 24dp icon sits in a 40dp tile; size comes before background, so the turquoise
        // rounded fill covers the whole tile.
        WelnovikIcon(
            icon = inquiryAccount.icon,
            iconModifier = Modifier.size(24.dp),
            modifier = Modifier
                .size(40.dp)
                .background(turquoise_7, RoundedCornerShape(8.dp)),
        )
        Spacer(modifier = Modifier.size(8.dp))
        // Holder name on top, bank name below in a smaller gray style.
        Column {
            Text(
                text = inquiryAccount.fullName,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
            )
            Text(
                text = inquiryAccount.bankName,
                style = MaterialTheme.typography.labelMedium.copy(color = gray),
            )
        }
    }
}

/**
 * Stands in the inquiry card's place while the inquiry runs.
 */
@Composable
internal fun InquiryBankAccountItemLoading() {
    // 72dp is the filled row's height: 16dp padding above, the 40dp icon tile and 16dp below, so
    // the list does not jump when the inquiry ends, as long as the two text lines fit within 40dp.
    LoadingItem(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp),
    )
}
