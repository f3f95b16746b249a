/*
 * Draws the route block of a transaction receipt: the profile holder's name and source account on
 * top, a downward arrow, then the destination below. The profile's load state decides whether the
 * name shows. The `type` parameter and the receipt's transaction type pick which source identifier
 * is shown. `currentBankTransactionData` supplies the destination fields and the `type` given to
 * both `AccountNumberWithIcon` rows.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.formatBankCardNumber
import com.welnovik.domain.repository.bank.model.BankAccountUiModel
import com.welnovik.domain.repository.bank.model.BankTransactionUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.common.component.AccountNumberWithIcon
import com.welnovik.mobile_ui.bank.common.viewModel.account.CurrentBankTransactionData
import com.welnovik.mobile_ui.common.util.DataState

import java.util.Locale

@Composable
internal fun TransactionDestinationAccountSection(
    receipt: BankTransactionUiModel,
    type: TransactionType,
    modifier: Modifier,
    profile: DataState<ProfileUiModel>,
    sourceAccount: BankAccountUiModel,
    currentBankTransactionData: CurrentBankTransactionData
) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The name appears only after the profile has loaded successfully; while it animates out
        // (the profile reset to Loading) there is no name left to draw.
        AnimatedVisibility(profile is DataState.Success) {
            // The visibility flag does not narrow `profile` inside the content lambda, so it is
            // cast again; a failed cast returns early and draws nothing.
            val user = (profile as? DataState.Success<ProfileUiModel>)?.data ?: return@AnimatedVisibility
            Text(
                "${user.firstName} ${user.lastName}",
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Medium,
                )
            )
        }

        // Used as an expression, this `when` must cover every `TransactionType` subtype, so adding
        // a subtype forces a new branch here.
        val number = when (type) {
            is TransactionType.IBAN -> {
                sourceAccount.accountNumber
            }

            is TransactionType.CARD -> {
                // Internal card transfers show the account number instead of the card number
                if (receipt.transactionType?.lowercase(Locale.ROOT) == "internal") {
                    sourceAccount.accountNumber
                } else {
                    // Any other transaction type, including null, reaches this branch. Values such
                    // as "INTERNAL" or "Internal" lowercase under `Locale.ROOT` to "internal" and
                    // take the branch above instead. A null `cardNumber` leaves `number` null.
                    sourceAccount.cardNumber?.formatBankCardNumber(true)
                }
            }
        }

        // When no identifier is available, the source row is skipped, but the name and the arrow
        // still show.
        number?.let {
            AccountNumberWithIcon(
                type = currentBankTransactionData.type,
                accountNumber = it,
                iconId = R.drawable.ic_logo_base,
            )
        }
        // The arrow is always drawn at a fixed 8 by 28 dp, even when the source or destination
        // rows are missing.
        WelnovikIcon(
            icon = R.drawable.ic_dot_arrow_down,
            modifier = Modifier
                .height(28.dp)
                .width(8.dp)
        )

        // With no transaction, neither destination row appears. Title and address are checked
        // separately, so either can show alone.
        currentBankTransactionData.transaction?.let {
            it.destinationTitle?.let { title ->
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Medium,
                    ),
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
            // The destination row takes its icon from a URL, while the source row above uses the
            // app's bundled logo drawable.
            it.destinationAddress?.let { address ->
                AccountNumberWithIcon(
                    type = currentBankTransactionData.type,
                    accountNumber = address,
                    iconUrl = it.destinationIcon,
                )
            }
        }
    }
}
