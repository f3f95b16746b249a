/*
 * Builds a stateless Compose section for confirming a bank transfer: a dropdown for choosing the
 * transfer reason, an optional numeric transfer-id field and a bordered card beneath them. All
 * values come from the caller, and user edits go back only through the two callbacks, so the
 * caller must feed the updated reason and id back in for the UI to change. The dropdown's loading,
 * enabled and list inputs all come from the reasonList and requestPayment states.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.modal.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.DropDownItemModel
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikDropDownMenu
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.ui.theme.blue_7
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bank.model.BankTransactionUiModel
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel.SelectedTransferReasonData
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Holds no state of its own, so whatever transferReason and transferId the caller passes is
 * exactly what is shown on each recomposition.
 */
@Composable
fun IbanRequirementSection(
    modifier: Modifier,
    transferReason: SelectedTransferReasonData,
    transferId: String,
    reasonList: DataState<ImmutableList<DropDownItemModel>>,
    requestOtp: DataStateEmpty<BankTransactionUiModel>,
    isPol: Boolean,
    onDropDownReasonItemClick: (DropDownItemModel) -> Unit,
    onTransferIdChanged: (String) -> Unit,
    requestPayment: DataStateEmpty<BankTransactionUiModel>
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Read during composition so that the keyboard's Done action below can clear focus from
        // the transfer-id field.
        val focusManager = LocalFocusManager.current
        // Only reasonList's Success state supplies items; every other state passes an empty
        // persistent list. For example, if reasonList is Success with three reasons but
        // requestPayment is not Empty, the three items are passed in but the menu is disabled. The
        // error flag also chooses between the errorMessage() list and no messages.
        WelnovikDropDownMenu(
            modifier = modifier,
            selectorModifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(8.dp),
            text = transferReason.reason.text,
            placeHolderText = stringResource(id = R.string.transfer_confirmation_modal_reason_title),
            title = "",
            onDropDownItemClick = onDropDownReasonItemClick,
            isLoading = reasonList is DataState.Loading,
            enabled = reasonList is DataState.Success && requestPayment is DataStateEmpty.Empty,
            dropDownList = if (reasonList is DataState.Success) reasonList.data else persistentListOf(),
            iconId = R.drawable.ic_arrow_down,
            hasError = transferReason.hasError,
            messages = if (transferReason.hasError) errorMessage() else persistentListOf(),
            fieldBackgroundColor = gray_12,
        )
        // When isPol is true the field is not composed at all, so transferId and
        // onTransferIdChanged have no effect in that case.
        if (!isPol)
            WelnovikTextField(
                modifier = Modifier,
                value = transferId,
                onValueChange = onTransferIdChanged,
                title = stringResource(R.string.transfer_confirmation_modal_transfer_id_title),
                placeholder = stringResource(R.string.transfer_confirmation_modal_transfer_id_place_holder),
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = gray, fontFamily = numberFont
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number, imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions { focusManager.clearFocus() },
                inputBackgroundColor = gray_2,
                borderColor = gray_12
            )
        // The card has an empty content block, so it shows only a blue_7 border with zero
        // elevation, set 16dp below the fields.
        WelnovikCard(
            modifier = Modifier.padding(top = 16.dp), elevation = 0.dp, borderColor = blue_7,

            ) {
        }
    }
}
