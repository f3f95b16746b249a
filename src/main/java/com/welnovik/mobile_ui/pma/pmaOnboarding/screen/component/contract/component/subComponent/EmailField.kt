/*
 * Shows the email input, tied to the email part of the state's new address, and checks each
 * keystroke as it happens. Each edit goes out through the callback as a copy of the new address.
 * That copy holds the typed text and an error flag, which is the negation of isValidEmail. The
 * keyboard is email type with a Done action that clears focus, so this field ends the focus chain
 * instead of passing focus on. The current requester is attached to the inner text field so an
 * earlier field's Next action can land here.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent

import android.util.Patterns

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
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

@Composable
internal fun EmailField(
    modifier: Modifier = Modifier,
    state: ConfirmUserInfoContract.State,
    currentFocusRequester: FocusRequester,
    focusManager: FocusManager,
    onAddressUpdated: (ConfirmUserInfoContract.State.NewAddress) -> Unit,
) {
    val addressValue = state.newAddress.email.value
    val addressTitle = stringResource(R.string.pma_onboarding_base_info_email)
    val customTextStyle = MaterialTheme.typography.bodyMedium.copy(
        color = gray,
        fontFamily = numberFont
    )
    // Since the flag is computed on every keystroke, partial input such as "a" shows the error
    // messages while the user is still typing.
    val addressMessages = if (state.newAddress.email.hasError) {
        errorMessage()
    } else {
        persistentListOf()
    }
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Email,
        imeAction = ImeAction.Done
    )
    // This is remembered with focusManager as the key. Clearing focus usually closes the soft
    // keyboard.
    val onDone: KeyboardActionScope.() -> Unit = remember(focusManager) {
        {
            focusManager.clearFocus()
        }
    }
    val keyboardActionsOnDone = KeyboardActions(
        onDone = onDone
    )

    // The callback is keyed on state so its copy keeps the newest values of the other fields.
    // Erasing the field gives "", which isValidEmail rejects, so an empty email is flagged as an
    // error at once.
    WelnovikTextField(
        modifier = modifier,
        value = addressValue,
        onValueChange = remember(onAddressUpdated, state) {
            { email: String ->
                onAddressUpdated(
                    state.newAddress.copy(
                        email = state.newAddress.email.copy(
                            value = email,
                            hasError = !email.isValidEmail(),
                        )
                    )
                )
            }
        },
        title = addressTitle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActionsOnDone,
        textStyle = customTextStyle,
        messages = addressMessages,
        borderColor = gray_2,
        hasError = state.newAddress.email.hasError,
        textFieldModifier = Modifier.focusRequester(currentFocusRequester)
    )
}

/**
 * For null or empty input, the check returns false before the matcher runs, so the matcher never
 * sees null. matches() requires the whole text to fit the platform email pattern; matching only a
 * part of it is not enough.
 */
fun CharSequence?.isValidEmail() =
    !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()


@Preview
@Composable
internal fun EmailFieldPrev() = PreviewWrapper {

}
