/*
 * Draws the plate and unit inputs of a new address side by side, each taking an equal share of the
 * row's width. The fields keep no text of their own: each shows the value held in
 * `state.newAddress`, and each edit is handed back through `onAddressUpdated` as a full updated
 * copy of that address. The caller must feed that copy back into `state`, or the typed text will
 * not appear. The three focus requesters set the keyboard order: the Next action on plate moves to
 * unit, and on unit it moves to whatever `nextFocusRequester` is attached to.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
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

/**
 * `plateFocusRequester` and `unitFocusRequester` are attached here to the two fields.
 * `nextFocusRequester` is only requested, so the caller must attach it to a later field for Next
 * on the unit field to go anywhere.
 */
@Composable
fun PlateUnitFields(
    modifier: Modifier = Modifier,
    state: ConfirmUserInfoContract.State,
    plateFocusRequester: FocusRequester,
    unitFocusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
    onAddressUpdated: (ConfirmUserInfoContract.State.NewAddress) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
    ) {
        // Plate field. Every character that is not a digit is dropped before the update is sent,
        // so typing "12a3" yields "123" and pasting "-4" yields "4".
        WelnovikTextField(
            modifier = Modifier
                .weight(1f)
                .focusRequester(plateFocusRequester),
            value = state.newAddress.plate.value,
            onValueChange = onValueChange@{ plate ->
                val formattedValue = plate.filter { it.isDigit() }
                // Copying the whole address keeps the unit and the other fields as they are.
                // Setting `hasError` to false on every edit removes the error as soon as the user
                // changes the text, and this includes clearing the field to "".
                onAddressUpdated(
                    state.newAddress.copy(
                        plate = state.newAddress.plate.copy(
                            value = formattedValue,
                            hasError = false
                        )
                    )
                )
            },
            title = stringResource(R.string.bank_onboarding_address_add_new_address_field_plate_title),

            textStyle = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontFamily = numberFont,
            ),

            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { unitFocusRequester.requestFocus() }
            ),

            messages = if (state.newAddress.plate.hasError) {
                // Error text is shown only while the flag is set. Otherwise an empty list is
                // passed, so no message row is drawn.
                errorMessage()
            } else {
                persistentListOf()
            },
            enabled = true,
            hasError = state.newAddress.plate.hasError,
            borderColor = gray_2
        )
        // Fixed horizontal gap between the two weighted fields.
        Spacer(modifier = Modifier.size(16.dp))

        // Unit field. It filters and clears its error the same way as the plate field, so "1-2"
        // becomes "12".
        WelnovikTextField(
            modifier = Modifier
                .weight(1f)
                .focusRequester(unitFocusRequester),
            value = state.newAddress.unit.value,
            onValueChange = onValueChange@{ unit ->
                val formattedValue = unit.filter { it.isDigit() }
                // Only `unit` is replaced in the copy. `plate` keeps its current value and error
                // flag.
                onAddressUpdated(
                    state.newAddress.copy(
                        unit = state.newAddress.unit.copy(
                            value = formattedValue,
                            hasError = false
                        )
                    )
                )
            },
            title = stringResource(R.string.bank_onboarding_address_add_new_address_field_unit_title),

            textStyle = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontFamily = numberFont,
            ),

            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { nextFocusRequester.requestFocus() }
            ),

            messages = if (state.newAddress.unit.hasError) {
                errorMessage()
            } else {
                // Leaves no message while `unit.hasError` is false.
                persistentListOf()
            },
            enabled = true,
            hasError = state.newAddress.unit.hasError,
            borderColor = gray_2
        )
    }
}

/**
 * Renders the row in the design preview with the contract's `EMPTY` state.
 */
@Preview
@Composable
fun PlateUnitFieldsPrev() {
    PreviewWrapper {
        // New requesters and a callback that does nothing are enough here. Because no update is
        // fed back, typed text will not show in the preview.
        PlateUnitFields(
            state = ConfirmUserInfoContract.State.EMPTY,
            plateFocusRequester = FocusRequester(),
            unitFocusRequester = FocusRequester(),
            nextFocusRequester = FocusRequester(),
            onAddressUpdated = {}
        )
    }
}
