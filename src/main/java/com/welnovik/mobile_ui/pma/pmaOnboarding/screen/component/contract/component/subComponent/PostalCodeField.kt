/*
 * Renders a numeric postal code input for the new address held in the confirm-user-info state,
 * plus a preview of it. Each edit is reduced to digits and, when short enough, passed up as a
 * copied NewAddress with the postal code's error flag cleared. The caller owns the state and must
 * pass the updated state back before the field shows the edit. The error messages and error
 * styling both follow postalCode.hasError. The field takes focus through the supplied requester,
 * and the Done key clears focus through the given FocusManager.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.welnovik.app.R
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.errorMessage
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel.ConfirmUserInfoContract

import kotlinx.collections.immutable.persistentListOf

/**
 * The limit is checked after non-digits are removed, so "12-345" counts as 5 characters.
 */
const val POSTAL_CODE_MAX_LENGTH = 10
@Composable
fun PostalCodeField(
    modifier: Modifier = Modifier,
    state: ConfirmUserInfoContract.State,
    currentFocusRequester: FocusRequester,
    focusManager: FocusManager,
    onAddressUpdated: (ConfirmUserInfoContract.State.NewAddress) -> Unit,
) {
    // The shown text always comes from state, never from local memory. A paste that leaves 12
    // digits after filtering is dropped whole rather than cut to 10. A valid edit also clears an
    // earlier error on this field.
    WelnovikTextField(
        modifier = modifier,
        value = state.newAddress.postalCode.value,
        onValueChange = {
            // Keep digits only and ignore input longer than a postal code
            val data = it.filter { char -> char.isDigit() }
            if (data.length<= POSTAL_CODE_MAX_LENGTH)
                onAddressUpdated(
                    state.newAddress.copy(
                        postalCode = state.newAddress.postalCode.copy(
                            value = data,
                            hasError = false
                        )
                    )
                )
        },
        messages = if (state.newAddress.postalCode.hasError) errorMessage() else persistentListOf(),
        title = stringResource(R.string.bank_onboarding_address_add_new_address_field_postalcode_title),
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = gray,
            fontFamily = numberFont
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() }
        ),
        textFieldModifier = Modifier.focusRequester(currentFocusRequester),
        hasError = state.newAddress.postalCode.hasError,
        borderColor = gray_2
    )
}
@Preview
@Composable
fun PostalCodeFieldPrev(){
    // The preview passes the EMPTY state and a no-op callback, so typing in the preview never
    // changes the shown value.
    PreviewWrapper() {
        PostalCodeField(
            state = ConfirmUserInfoContract.State.EMPTY,
            currentFocusRequester = FocusRequester(),
            focusManager = LocalFocusManager.current,
            onAddressUpdated = {},
        )

    }
}
