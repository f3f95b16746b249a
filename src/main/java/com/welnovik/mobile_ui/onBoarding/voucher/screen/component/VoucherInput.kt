/*
 * Renders the onboarding voucher card, with an icon, a description, a code field and a register
 * button, and holds no input state of its own. The caller owns the TextInputEntry and the loading
 * flag. It gets each edited string through onVoucherCodeChanged and each button press through
 * onButtonClicked. VoucherTextField turns the entry's validation errors into design-system error
 * messages. Keyboard focus is cleared in three places: when the keyboard is dismissed, on the IME
 * Done action, and just before the button callback runs.
 */
package com.welnovik.mobile_ui.onBoarding.voucher.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.keyboardAsState
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldInputType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.usecase.core.validation.ValidationResult
import com.welnovik.domain.usecase.core.validation.VoucherValidationError
import com.welnovik.mobile_ui.common.general.validation.translateErrorMessage
import com.welnovik.mobile_ui.common.model.TextInputEntry

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun VoucherInput(
    modifier: Modifier,
    iconUrl: String,
    description: String,
    voucherButtonLoading: Boolean,
    voucherCodeInput: TextInputEntry,
    onVoucherCodeChanged: (String) -> Unit,
    onButtonClicked: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Keying remember on focusManager keeps one lambda instance across recompositions, so the
    // button's onClick below is only rebuilt when the focus manager or the caller's callback
    // changes.
    val closeKeyboard = remember(focusManager) { { focusManager.clearFocus() } }

    // The effect below restarts each time this value flips; it also runs on first composition, so
    // focus is cleared at once if the keyboard starts closed.
    val isKeyboardOpen by keyboardAsState()
    // Drop focus once the keyboard has been dismissed
    LaunchedEffect(isKeyboardOpen) {
        if (!isKeyboardOpen) focusManager.clearFocus()
    }

    WelnovikCard(
        borderWidth = 1.dp,
        backgroundColor = gray_7,
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
                WelnovikIcon(
                    icon = iconUrl,
                    modifier = Modifier
                        .size(100.dp)
                        .padding(bottom = 4.dp)
                )
            }
            Text(
                text = description,
                modifier = Modifier.padding(
                    vertical = 12.dp,
                ),
                style = MaterialTheme.typography.bodyMedium.copy(color = gray4, fontWeight = FontWeight.Normal),
            )

            // An empty placeholder and a null trailingTextId mean the field shows neither; the
            // entry's errors are copied into an immutable list for the child.
            VoucherTextField(
                title = stringResource(R.string.voucher_title),
                placeHolder = "",
                errorMessages = voucherCodeInput.errors.toImmutableList(),
                inputInfo = voucherCodeInput,
                onVoucherCodeChanged = onVoucherCodeChanged,
                trailingTextId = null
            )

            val registerText = stringResource(id = R.string.register)
            // Focus is cleared before onButtonClicked, so the keyboard is already closing when the
            // caller's action starts; if the caller passes a fresh lambda on every recomposition,
            // this is rebuilt each time.
            val onClick = remember(closeKeyboard, onButtonClicked) {
                {
                    closeKeyboard()
                    onButtonClicked()
                }
            }
            // The button is enabled whenever the value has at least one character, whitespace
            // included, and shows its loading state from voucherButtonLoading.
            WelnovikButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                enabled = voucherCodeInput.value.isNotEmpty(),
                isLoading = voucherButtonLoading,
                textColor = Color.White,
                onClick = onClick,
                text = registerText
            )
        }
    }
}

/**
 * Maps validation errors to warning-styled messages and wires a single-line text field whose Done
 * key only drops focus.
 */
@Composable
fun VoucherTextField(
    modifier: Modifier = Modifier,
    title: String,
    placeHolder: String,
    errorMessages: ImmutableList<ValidationResult>,
    inputInfo: TextInputEntry,
    onVoucherCodeChanged: (String) -> Unit,
    enabled: Boolean = true,
    trailingTextId : Int?
) {
    val messages = errorMessages.map {
        // Every element must be a VoucherValidationError for this cast to hold; a null translation
        // becomes an empty message, not a skipped one.
        val message = (it as VoucherValidationError).translateErrorMessage().orEmpty()

        WelnovikTextFieldMessageItem(message, R.drawable.ic_warning_filled_2, TextFieldMessageType.ERROR)
    }.toImmutableList()
    // True as soon as one error exists, even if its translated text is empty, so the field still
    // shows its error state.
    val hasError = messages.isNotEmpty()

    val focusManager = LocalFocusManager.current


    // Pressing Done only clears focus and does not submit; submission happens solely through the
    // button in VoucherInput.
    WelnovikTextField(
        modifier = modifier,
        value = inputInfo.value,
        onValueChange = onVoucherCodeChanged,
        title = title,
        placeholder = placeHolder,
        enabled = enabled,
        textStyle = MaterialTheme.typography.bodyMedium.copy(color = gray, fontFamily = numberFont),
        messages = messages.toImmutableList(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        hasError = hasError,
        entryType = WelnovikTextFieldInputType.TEXT,
        trailingTextId = trailingTextId
    )
}


/**
 * Uses TextInputEntry.EMPTY, so the preview shows no errors and a disabled button; iconUrl is
 * given a plain label rather than an image address.
 */
@Preview
@Composable
fun InsertInputPrev() {
    PreviewWrapper {
        VoucherInput(
            iconUrl = "Insert Code Step",
            description = "Insert Code Step descripiton",
            voucherButtonLoading = false,
            voucherCodeInput = TextInputEntry.EMPTY,
            onVoucherCodeChanged = {},
            onButtonClicked = {},
            modifier = Modifier
        )
    }
}
