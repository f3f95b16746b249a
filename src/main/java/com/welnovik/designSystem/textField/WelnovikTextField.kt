/*
 * Renders a Compose text input: an optional header, a rounded bordered row holding an optional
 * leading icon, the editable field, an optional trailing icon and trailing text, and an animated
 * message list below. First, the alias parameters are merged into one set of settings. Then the
 * input type picks a visual transformation, which both the field and its decoration box receive.
 * The error flag sets the row's border colour and the decoration box's error state. The row's own
 * border takes the place of the Material indicator line, which is made transparent.
 */
package com.welnovik.designSystem.textField

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.textField.model.WelnovikTextFieldInputType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.theme.Error
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.designSystem.ui.theme.Gray_2
import com.welnovik.designSystem.ui.theme.Gray_4
import com.welnovik.designSystem.ui.theme.Gray_7
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Stateless field: the caller owns value and must write back what onValueChange delivers. With
 * the default no-op callback, typing never changes the text. When singleLine is true, maxLines is
 * ignored.
 */
@Composable
fun WelnovikTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    inputContainerModifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    title: String? = null,
    placeholder: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
    keyboardActions: KeyboardActions = KeyboardActions(onDone = {}),
    messages: ImmutableList<WelnovikTextFieldMessageItem> = persistentListOf(),
    @DrawableRes leadingIconId: Int? = null,
    @DrawableRes trailingIconId: Int? = null,
    @StringRes trailingTextId: Int? = null,
    onLeadingIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    hasError: Boolean = false,
    entryType: WelnovikTextFieldInputType = WelnovikTextFieldInputType.TEXT,
    isInputMandatory: Boolean = false,
    borderColor: Color = Gray_7,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    contentAlignment: Alignment.Vertical = Alignment.CenterVertically,
    placeHolderTextStyle: TextStyle? = null,
    inputBackgroundColor: Color = Color.White,
    text: String? = null,
    onValueChanged: ((String) -> Unit)? = null,
    label: String? = null,
    hint: String? = null,
    placeHolder: String? = null,
    isEnable: Boolean? = null,
    style: TextStyle? = null,
    messageItems: ImmutableList<WelnovikTextFieldMessageItem>? = null,
    isError: Boolean? = null,
    inputType: WelnovikTextFieldInputType? = null,
    backgroundColor: Color? = null,
    containerColor: Color? = null,
) {
    // The other names callers give the same settings: text is the value, label the title, hint
    // and placeHolder the placeholder, and backgroundColor/containerColor the input's background.
    val value = text ?: value
    // A non-null onValueChanged wins. So if a caller passes both callbacks, onValueChange is never
    // called.
    val onValueChange = onValueChanged ?: onValueChange
    val title = label ?: title
    // Precedence is hint, then placeHolder, then placeholder. With hint null, placeHolder "Amount"
    // and placeholder "Sum", the field shows "Amount".
    val placeholder = hint ?: placeHolder ?: placeholder
    // Each nullable alias here overrides its counterpart whenever it is non-null, including an
    // explicit false. For example, isEnable = false with enabled = true disables the field; only
    // null falls back.
    val enabled = isEnable ?: enabled
    val textStyle = style ?: textStyle
    val messages = messageItems ?: messages
    val hasError = isError ?: hasError
    val entryType = inputType ?: entryType
    // backgroundColor beats containerColor. The result paints the row background and also the
    // focused, unfocused and error container colours, so the input looks the same in those states.
    val inputBackgroundColor = backgroundColor ?: containerColor ?: inputBackgroundColor
    // The transformation only changes what is drawn. The value passed to onValueChange stays
    // unformatted, so callers store raw digits or characters, never the formatted text.
    val visualTransformation = when (entryType) {
        // Only these four input types change how the value is drawn. TEXT, and any other type,
        // falls to VisualTransformation.None.
        WelnovikTextFieldInputType.PRICE ->
            NumberFormatVisualTransformation()

        // Hides every character on screen, while onValueChange still reports the plain typed text.
        WelnovikTextFieldInputType.PASSWORD ->
            PasswordVisualTransformation()

        WelnovikTextFieldInputType.BANK_CARD_NUMBER ->
            BankCardFormatVisualTransformation()

        WelnovikTextFieldInputType.IBAN_NUMBER ->
            BankIbanFormatVisualTransformation()

        else -> VisualTransformation.None
    }
    // modifier applies to this outer column, not to the bordered row. Use inputContainerModifier
    // to reach the row.
    Column(
        modifier = modifier,
    ) {
        title?.let {
            // Shown only when title or label resolves to non-null. isInputMandatory is passed
            // through, and the 8dp bottom padding separates the header from the row.
            TextFieldHeader(
                title = title, isInputMandatory = isInputMandatory,
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }

        // Modifier order matters here. Background and border are drawn first, then the 8dp
        // padding. inputContainerModifier is appended last, so any padding or size it adds acts
        // inside the border, not outside it. The border turns Error whenever hasError is true,
        // overriding borderColor.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .background(inputBackgroundColor, RoundedCornerShape(8.dp))
                .border(
                    width = 1.dp,
                    color = if (hasError) Error else borderColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(8.dp)
                .then(inputContainerModifier),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = contentAlignment,
        ) {

            // The tint always uses borderColor, even in the error state. Taps go through
            // debounceClickable, and with onLeadingIconClick null a tap does nothing.
            leadingIconId?.let { iconId ->
                Image(
                    painter = painterResource(iconId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .debounceClickable { onLeadingIconClick?.invoke() },
                    colorFilter = ColorFilter.tint(borderColor)
                )
            }

            // weight(1f) gives the field all width left after the 18dp icons and the trailing
            // text. textFieldModifier is applied both here and to the placeholder so they line up.
            // The decoration box sets every indicator colour to transparent, so only the row
            // border shows. Its contentPadding keeps just 4dp at the bottom, replacing Material's
            // default padding. The disabled container uses Gray_2, so a disabled field does not
            // take inputBackgroundColor.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1f)
                    .then(textFieldModifier),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                visualTransformation = visualTransformation,
                decorationBox = { innerTextField ->
                    val source = remember { MutableInteractionSource() }
                    TextFieldDefaults.DecorationBox(
                        value = value,
                        innerTextField = innerTextField,
                        enabled = enabled,
                        singleLine = singleLine,
                        visualTransformation = visualTransformation,
                        interactionSource = source,
                        isError = hasError,
                        colors = TextFieldDefaults.colors().copy(
                            focusedTextColor = Gray4,
                            unfocusedTextColor = Gray_2,
                            disabledTextColor = Gray_7,
                            errorTextColor = Gray4,
                            focusedContainerColor = inputBackgroundColor,
                            unfocusedContainerColor = inputBackgroundColor,
                            disabledContainerColor = Gray_2,
                            errorContainerColor = inputBackgroundColor,
                            cursorColor = Gray4,
                            errorCursorColor = Gray4,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            errorIndicatorColor = Color.Transparent,
                            focusedPlaceholderColor = Gray_2,
                            unfocusedPlaceholderColor = Gray_2,
                            disabledPlaceholderColor = Gray_4,
                            errorPlaceholderColor = Gray_2,
                        ),
                        contentPadding = PaddingValues(bottom = 4.dp),
                        placeholder = {
                            placeholder?.let {
                                // The placeholder appears only while the value is empty. The
                                // default style sets its colour to borderColor, and a colour set
                                // in the style takes precedence over the placeholder colours in
                                // the colours block. Those Gray_2/Gray_4 colours only show through
                                // when placeHolderTextStyle is passed without a colour.
                                Text(
                                    text = placeholder,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .then(textFieldModifier),
                                    style = placeHolderTextStyle
                                        ?: MaterialTheme.typography.bodyMedium.copy(color = borderColor)
                                )
                            }
                        }
                    )
                }
            )

            // Unlike the leading icon, this one gets no tint and keeps its drawable's own colours.
            // With onTrailingIconClick null, a tap does nothing.
            trailingIconId?.let { iconId ->
                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .debounceClickable { onTrailingIconClick?.invoke() }
                )
            }

            // Independent of trailingIconId. When both are given, the text is placed after the
            // icon at the row's end.
            trailingTextId?.let { textId ->
                Text(
                    text = stringResource(textId),
                    style = MaterialTheme.typography.labelMedium.copy(color = Gray)
                )
            }

        }

        // The list appears and disappears with the default enter and exit animations as messages
        // switch between empty and non-empty. It takes no space while empty.
        AnimatedVisibility(visible = messages.isNotEmpty()) {
            TextFieldMessageList(messages = messages)
        }
    }
}
