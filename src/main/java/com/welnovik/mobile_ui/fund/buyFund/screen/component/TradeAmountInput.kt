/*
 * Builds a numeric amount field for a fund trade on top of WelnovikTextField. Validation results
 * are turned into error messages worded for the trade type, and the equivalent-amount message is
 * added after them. The field shows its error state only when at least one validation error is
 * present. The caller owns the text and receives each edit through onAmountChanged.
 */
package com.welnovik.mobile_ui.fund.buyFund.screen.component

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.welnovik.app.R
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldInputType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.usecase.core.validation.ValidationError
import com.welnovik.domain.usecase.core.validation.ValidationResult
import com.welnovik.mobile_ui.common.general.validation.translateMessageBasedOnTradeType
import com.welnovik.mobile_ui.common.model.TextInputEntry

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The shown value always comes from inputInfo.value, so typed text appears only after the caller
 * stores what onAmountChanged passes it; type picks the wording of each error.
 */
@Composable
fun TradeAmountInput(
    modifier: Modifier = Modifier,
    title: String,
    placeHolder: String,
    equivalentMessage: String,
    errorMessages: ImmutableList<ValidationResult>,
    inputInfo: TextInputEntry,
    onAmountChanged: (String) -> Unit,
    enabled: Boolean = true,
    @StringRes trailingTextId: Int?,
    isInputMandatory: Boolean = false,
    type: String
) {
    // Every entry in errorMessages must be a ValidationError, because the cast throws for any
    // other ValidationResult; a translation that returns null becomes an empty message line
    // instead.
    val errorFormattedMessages =
        errorMessages
            .map {
                WelnovikTextFieldMessageItem(
                    text = (it as ValidationError).translateMessageBasedOnTradeType(type) ?: "",
                    iconId = R.drawable.ic_warning_filled_2,
                    type = TextFieldMessageType.ERROR
                )
            }

    val unitMessageItem = WelnovikTextFieldMessageItem(
        text = equivalentMessage,
        iconId = R.drawable.ic_warning_filled,
        type = TextFieldMessageType.MESSAGE
    )

    // The equivalent message is always added last, so two errors give three items with the unit
    // line at the bottom, and no errors still give one item.
    val messages = errorFormattedMessages.toMutableList().apply { add(unitMessageItem) }
        .toImmutableList()

    // Only translated validation errors count here, so the always-present equivalent message never
    // turns on the error state.
    val hasError = errorFormattedMessages.isNotEmpty()

    // The focus manager is read during composition so the keyboard's Done action can clear focus
    // from this field.
    val focusManager = LocalFocusManager.current
    WelnovikTextField(
        modifier = modifier,
        value = inputInfo.value,
        onValueChange = onAmountChanged,
        title = title,
        placeholder = placeHolder,
        enabled = enabled,
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = Gray,
            fontFamily = numberFont
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        messages = messages,
        trailingTextId = trailingTextId,
        hasError = hasError,
        entryType = WelnovikTextFieldInputType.PRICE,
        isInputMandatory = isInputMandatory
    )
}
