/*
 * Renders the body of a modal where the user picks an IBAN transfer type. IbanTypeListModalContent
 * chooses what to show from the DataState of the type list. An error shows a failure view whose
 * retry calls onFetchIbanTransferTypes, loading shows a loading item, and success shows one
 * IbanTypeItem per entry with dividers between them. Each row passes its own model to onItemClick
 * only when that type is available. Unavailable rows are drawn in a lighter gray and show no fee.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.modal.ibanTypeList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise_7
import com.welnovik.domain.repository.bank.model.IbanTransactionTypesItemUiModel
import com.welnovik.mobile_ui.bank.common.component.BankTransactionFailureView
import com.welnovik.mobile_ui.bank.common.helper.translateIbanType
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState

import kotlinx.collections.immutable.ImmutableList

/**
 * Holds no state of its own: the caller owns the list state and both callbacks, so a retry changes
 * the screen only once the caller supplies a new DataState.
 */
@Composable
fun IbanTypeListModalContent(
    accountNumber: String?,
    ibanTypeList: DataState<ImmutableList<IbanTransactionTypesItemUiModel>>,
    onItemClick: (item: IbanTransactionTypesItemUiModel) -> Unit,
    onFetchIbanTransferTypes: () -> Unit
) {
    // The two padding calls stack, giving 20dp on top, 24dp at the bottom and 16dp on each side.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(
                top = 20.dp,
                bottom = 24.dp
            )
            .padding(
                horizontal = 16.dp
            )
    ) {
        when (ibanTypeList) {
            is DataState.Error -> {
                // The retry button calls the caller's fetch callback directly, so reloading and
                // the move back to Loading are left to the caller.
                BankTransactionFailureView(
                    text = stringResource(R.string.bank_tab_card_transaction_list_error),
                    onTryAgain = onFetchIbanTransferTypes
                )
            }

            is DataState.Loading -> {
                LoadingItem()
            }

            is DataState.Success -> {
                // Rows follow the list order, and an empty list leaves only the padded, empty
                // column.
                ibanTypeList.data.forEachIndexed { index, model ->
                    IbanTypeItem(
                        item = model,
                        onClick = {
                            onItemClick(model)
                        }
                    )

                    // Dividers go only between rows: with three items, indices 0 and 1 get a
                    // divider and index 2 (lastIndex) does not, so two are drawn.
                    if (index < ibanTypeList.data.lastIndex) {
                        HorizontalDivider(
                            color = gray_7
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one transfer type as a row; item.isAvailable sets the text colors, whether the fee is
 * shown and whether a click reaches onClick.
 */
@Composable
fun IbanTypeItem(
    item: IbanTransactionTypesItemUiModel,
    onClick: () -> Unit
) {
    val isEnable = item.isAvailable
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            // Unavailable types stay clickable but ignore the click
            .debounceClickable {
                if (isEnable) onClick()
            }
            .padding(
                vertical = 16.dp
            )
    ) {
        // weight(1f) lets the icon and text block take all the width the outer row has left.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(1f)
        ) {
            WelnovikIcon(
                icon = R.drawable.ic_iban_type,
                iconModifier = Modifier.size(24.dp),
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        color = turquoise_7,
                        shape = RoundedCornerShape(8.dp)
                    ),
            )
            Spacer(Modifier.size(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                // Joins the wage label (passed through collen), the wage formatted by formatNumber
                // and the rial unit, with a space between each; it is built for every row but used
                // only when the type is available.
                val feeText = stringResource(R.string.bank_destination_account_iban_type_wage).collen() + " ${
                    "${item.wage}".formatNumber()
                } ${stringResource(R.string.rial)}"
                // For an unavailable type the value is an empty string, so only the translated
                // type name is shown, in gray_2.
                WelnovikInfoRow(
                    title = item.transferType.translateIbanType(),
                    labelStyle = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                        color = if (isEnable) gray4 else gray_2
                    ),
                    value = if (isEnable) feeText else "",
                    valueStyle = MaterialTheme.typography.labelMedium.copy(
                        fontFamily = numberFont,
                    ),
                )
                // The item's message is shown on every row whatever its availability; only its
                // color changes, gray when available and gray_2 when not.
                Text(
                    text = item.message,
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontFamily = numberFont,
                        color = if (isEnable) gray else gray_2
                    ),
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
        }
    }
}
