/*
 * Renders three label/value rows on a bank transaction receipt, in this order: the updatedAt date,
 * the translated transaction type and the bank reference. Each row has a gray, medium-weight label
 * and a medium-weight value in the number font. Only the reference row has a copy icon, and
 * clicking it passes the reference string to the caller's onCopyToClipboard.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bank.model.BankTransactionUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.common.helper.translateTransactionTypeName

/**
 * The same modifier goes to each of the three rows rather than to a wrapping container, so any
 * padding or size it carries is repeated on every row.
 */
@Composable
internal fun TransactionReferenceIdSection(
    modifier: Modifier,
    receipt: BankTransactionUiModel,
    type: TransactionType,
    onCopyToClipboard: (String) -> Unit,
) {
    WelnovikInfoRow(
        modifier = modifier,
        title = stringResource(R.string.bank_receipt_transaction_date_label),
        labelStyle = MaterialTheme.typography.bodyMedium.copy(
            color = gray,
            fontWeight = FontWeight.Medium,
        ),
        value = receipt.updatedAt,
        valueStyle = MaterialTheme.typography.bodyMedium.copy(
            fontWeight = FontWeight.Medium,
            fontFamily = numberFont,
        ),
    )
    // Because of the safe call, a null transactionType gives a null value here instead of a
    // translated name.
    WelnovikInfoRow(
        modifier = modifier,
        title = stringResource(R.string.transfer_confirmation_transfer_data_type_label),
        labelStyle = MaterialTheme.typography.bodyMedium.copy(
            color = gray,
            fontWeight = FontWeight.Medium,
        ),
        value = receipt.transactionType?.translateTransactionTypeName(),
        valueStyle = MaterialTheme.typography.bodyMedium.copy(
            fontWeight = FontWeight.Medium,
            fontFamily = numberFont,
        ),
    )
    // The icon click copies the same bankReference that this row shows as its value.
    WelnovikInfoRow(
        modifier = modifier,
        title = stringResource(R.string.bank_receipt_transaction_id_label),
        labelStyle = MaterialTheme.typography.bodyMedium.copy(
            color = gray,
            fontWeight = FontWeight.Medium,
        ),
        value = receipt.bankReference,
        valueStyle = MaterialTheme.typography.bodyMedium.copy(
            fontWeight = FontWeight.Medium,
            fontFamily = numberFont,
        ),
        labelIconId = R.drawable.ic_copy,
        onLabelIconClick = { onCopyToClipboard(receipt.bankReference) },
    )
}
