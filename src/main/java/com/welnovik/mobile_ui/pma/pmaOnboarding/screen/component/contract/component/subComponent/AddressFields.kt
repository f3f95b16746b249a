/*
 * Shows an editable address box of up to three lines, tied to the address part of the state's new
 * address. The box holds no text of its own: each edit goes out through the callback as a copy of
 * the new address, and the shown value and error flag come back only through the next state. While
 * the error flag is set, the box draws as invalid and lists the error messages. The IME Next
 * action moves focus to the next requester, and the current requester is attached so an earlier
 * field can focus this one.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.errorMessage
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel.ConfirmUserInfoContract

import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun AddressFields(
    modifier: Modifier = Modifier,
    state: ConfirmUserInfoContract.State,
    currentFocusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
    onAddressUpdated: (ConfirmUserInfoContract.State.NewAddress) -> Unit,
) {
    val addressValue = state.newAddress.address.value
    val addressTitle = stringResource(R.string.bank_onboarding_address_add_new_address_field_address_title)
    val addressPlaceholder = stringResource(R.string.bank_onboarding_address_add_new_address_field_address_placeholder)
    val customTextStyle = MaterialTheme.typography.bodyMedium.copy(
        color = gray,
        fontFamily = numberFont
    )
    // Messages appear only while the address error flag is set; otherwise the list is empty.
    // Because every edit clears the flag, the messages go away on the next recomposition after any
    // keystroke.
    val addressMessages = if (state.newAddress.address.hasError) {
        errorMessage()
    } else {
        persistentListOf()
    }
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    // This is remembered with nextFocusRequester as the key, so the lambda is rebuilt only when
    // the focus target changes, not on every recomposition.
    val keyboardActions: KeyboardActionScope.() -> Unit = remember(nextFocusRequester) {
        {
            nextFocusRequester.requestFocus()
        }
    }
    val keyboardActionsOnNext = KeyboardActions(
        onNext = keyboardActions
    )

    // The change callback is keyed on the whole state so that its copy starts from the newest new
    // address. A lambda kept from an older state would copy stale values for the other fields and
    // undo their edits. Each edit sets hasError to false, and nothing in this function sets it
    // back to true.
    WelnovikTextField(
        modifier = modifier
            .padding(bottom = 16.dp)
            .focusRequester(currentFocusRequester),
        value = addressValue,
        onValueChange = remember(onAddressUpdated, state) {
            { newAddressValue: String ->
                onAddressUpdated(
                    state.newAddress.copy(
                        address = state.newAddress.address.copy(
                            value = newAddressValue,
                            hasError = false
                        )
                    )
                )
            }
        },
        textFieldModifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 76.dp),
        title = addressTitle,
        placeholder = addressPlaceholder,
        textStyle = customTextStyle,
        messages = addressMessages,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActionsOnNext,
        hasError = state.newAddress.address.hasError,
        borderColor = gray_2,
        maxLines = 3,
        contentAlignment = Alignment.Top
    )
}

@Preview
@Composable
internal fun AddressFieldsPrev() = PreviewWrapper {

}
