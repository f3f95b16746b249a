/*
 * Draws the activation step where the user sets a password: a title, then a password field and a
 * confirmation field, both masked by default. The text values and the validation result are owned
 * by the caller, which passes them in and receives each edit through the two callbacks, so this
 * code keeps only focus and visibility state. The keyboard moves focus from the first field to the
 * second with Next and clears focus with Done. Under the confirmation field,
 * generateTextFieldMessageItem turns each flag of the validation result into a success or error
 * line.
 */
package com.welnovik.mobile_ui.onBoarding.activation.screen.component.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.welnovik.app.R
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldInputType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.domain.usecase.core.validation.PasswordValidationResult

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
fun SetPasswordStep(
    step: StageUiModel,
    password: String,
    confirmPassword: String,
    passwordValidationResult: PasswordValidationResult,
    onPasswordChanged: (String) -> Unit,
    onConfirmPasswordChanged: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // createRefs yields two requesters, and remember keeps the same instances across
    // recompositions, so the modifiers and the onNext action below always refer to the same
    // fields.
    val (passwordFocusRequester, confirmPasswordFocusRequester) = remember { FocusRequester.createRefs() }
    // The visibility flags are local UI state. They start hidden and reset whenever this step
    // leaves composition. Each click shows or masks only its own field's text and trailing icon.
    var passwordVisible by remember { mutableStateOf(false) }
    var confirmPasswordVisible by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ActivationStepTitle(step.description)
        // Only the first entry of step.fields is read, for the password field's title and message.
        // If the list is empty, neither text field is drawn, because the confirmation field is
        // also inside this block, and only the title remains.
        step.fields.firstOrNull()?.let { field ->
            // The password field is only editable while the stage is open
            val isOpen = step.infoStatus == "OPEN"
            WelnovikTextField(
                value = password,
                onValueChange = onPasswordChanged,
                modifier = Modifier.focusRequester(passwordFocusRequester),
                title = field.title,
                enabled = isOpen,
                readOnly = !isOpen,
                textStyle = MaterialTheme.typography.bodyMedium,
                entryType = if (passwordVisible) WelnovikTextFieldInputType.TEXT else WelnovikTextFieldInputType.PASSWORD,
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = { confirmPasswordFocusRequester.requestFocus() }),
                onTrailingIconClick = { passwordVisible = !passwordVisible },
                trailingIconId = if (passwordVisible) R.drawable.ic_eye_slash_filled else R.drawable.ic_eye_filled,
                messages = field.message?.let { persistentListOf(WelnovikTextFieldMessageItem(it, R.drawable.ic_close_circle, TextFieldMessageType.ERROR)) }
                    ?: persistentListOf()
            )
            // This field is always enabled and editable, even when the password field above is
            // read-only, and it shows the rule checklist instead of the stage field's message.
            WelnovikTextField(
                value = confirmPassword,
                onValueChange = onConfirmPasswordChanged,
                modifier = Modifier.focusRequester(confirmPasswordFocusRequester),
                title = stringResource(R.string.activation_confirm_password),
                enabled = true,
                readOnly = false,
                textStyle = MaterialTheme.typography.bodyMedium,
                entryType = if (confirmPasswordVisible) WelnovikTextFieldInputType.TEXT else WelnovikTextFieldInputType.PASSWORD,
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                onTrailingIconClick = { confirmPasswordVisible = !confirmPasswordVisible },
                trailingIconId = if (confirmPasswordVisible) R.drawable.ic_eye_slash_filled else R.drawable.ic_eye_filled,
                messages = listOf(
                    generateTextFieldMessageItem(
                        passwordValidationResult.minCharacterLengthValid,
                        R.string.min_8_character
                    ),
                    generateTextFieldMessageItem(
                        passwordValidationResult.maxCharacterLengthValid,
                        R.string.max_15_character
                    ),
                    generateTextFieldMessageItem(
                        passwordValidationResult.hasAtLeastOneUppercaseCharacter,
                        R.string.at_least_one_uppercase_character
                    ),
                    generateTextFieldMessageItem(
                        passwordValidationResult.hasAtLeastOneNumber,
                        R.string.at_least_one_number
                    ),
                ).toImmutableList()
            )
        }
    }
}

/**
 * Marked composable because stringResource reads resources from the composition, so it can only be
 * called while composing. A true isValid gives the tick icon with SUCCESS, and false gives the
 * close icon with ERROR.
 */
@Composable
fun generateTextFieldMessageItem(isValid: Boolean, stringResId: Int) =
    WelnovikTextFieldMessageItem(
        text = stringResource(stringResId),
        iconId = if (isValid) R.drawable.ic_tick_circle else R.drawable.ic_close_circle,
        type = if (isValid) TextFieldMessageType.SUCCESS else TextFieldMessageType.ERROR
    )
