/*
 * Renders a one-time-code entry as a single hidden text field whose decoration draws one bordered
 * box per digit, with a message list below it. The caller owns the text. Each accepted edit goes
 * to onOtpTextChanged with a flag saying whether every box is filled, and the boxes show the new
 * text only once the caller passes it back as otpText. When otpText reaches otpCount characters,
 * an effect clears focus and calls onOtpTextCompleted. A private composable picks each box's
 * character and colors from the current text and the error flag.
 */
package com.welnovik.designSystem.otpInput

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.textField.TextFieldMessageList
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Error
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.designSystem.ui.theme.Gray_2
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designsystem.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun WelnovikOtpInput(
    modifier: Modifier = Modifier,
    inputModifier: Modifier = Modifier,
    otpText: String,
    otpCount: Int = 5,
    enabled: Boolean = true,
    isError: Boolean = false,

    onOtpTextChanged: (String, Boolean) -> Unit,
    onOtpTextCompleted: () -> Unit,
    messages: ImmutableList<WelnovikTextFieldMessageItem> = persistentListOf(),
) {
    val focusManager = LocalFocusManager.current

    // Keyed on otpText, so the effect reruns only when the text changes. The completion path
    // therefore runs once per value that reaches full length, for example when the fifth digit of
    // a five-digit code is typed.
    LaunchedEffect(key1 = otpText) {
        if (otpText.length == otpCount) {
            focusManager.clearFocus()
            onOtpTextCompleted()
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The value is rebuilt from otpText on every composition with the cursor pinned to the
        // end. An edit longer than otpCount is dropped without notifying the caller, so pasting
        // six digits into a five-box field changes nothing.
        BasicTextField(
            value = TextFieldValue(otpText, TextRange(otpText.length)),
            onValueChange = {
                if (it.text.length <= otpCount) {
                    // The flag is true only when the edit fills exactly otpCount characters. With
                    // five boxes, "1234" gives false and "12345" gives true.
                    onOtpTextChanged.invoke(it.text, (it.text.length == otpCount))
                }
            },
            modifier = inputModifier,
            enabled = enabled,
            textStyle =
                MaterialTheme.typography.bodyMedium.copy(
                    fontFamily = numberFont,
                    textDirection = TextDirection.Rtl
                ),
            readOnly = false,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword
            ),
            decorationBox = {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // Layout is forced left-to-right inside the decoration, so box 0 stays on the
                    // left and digits fill in order even in right-to-left locales.
                    Row(
                        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
                    ) {
                        for (i in 0 until otpCount) {
                            CharView(index = i, text = otpText, isError = isError)
                            // The spacer goes only between boxes, so n boxes get n − 1 gaps.
                            if (i < otpCount - 1) Spacer(modifier = Modifier.width(2.dp))
                        }
                    }
                }
            })
        TextFieldMessageList(messages = messages)
    }
}

@Composable
private fun CharView(
    index: Int,
    text: String,
    isError: Boolean
) {
    // The box at index text.length is the next one to fill. With "12" and five boxes, index 2 is
    // active, boxes 0 and 1 show digits, and boxes 2 to 4 show a dash.
    val active = text.length == index
    val char = when {
        index == text.length -> "-"
        index > text.length -> "-"
        else -> text[index].toString()
    }
    // A box counts as empty by comparing its text with the dash placeholder.
    val hasValue = char != "-"
    val colorBorder = when {
        active -> Gray4
        hasValue -> Gray4
        else -> Gray_2
    }.run {
        // When isError is set, the error color replaces the border of every box, whatever its
        // state.
        if (isError) Error else this
    }
    Box(
        Modifier
            .size(40.dp)
            .border(
                width = 1.dp, shape = RoundedCornerShape(size = 8.dp), color = colorBorder
            ), contentAlignment = Alignment.Center
    ) {
        // The text color follows the same active-or-filled rule as the border, but isError does
        // not change it.
        Text(
            char,
            style = MaterialTheme.typography.bodyMedium,
            color = if (active || hasValue) Gray4 else Gray_2,
            fontFamily = numberFont,
            textAlign = TextAlign.Center
        )
    }
}

@PreviewFontScale
@Composable
fun WelnovikOtpInputPrev() {
    // The preview keeps the code in local state and writes each change back, since the input
    // displays only the otpText it is given.
    var code by remember {
        mutableStateOf("")
    }
    PreviewWrapper {
        WelnovikOtpInput(otpText = code, onOtpTextChanged = { it, finished ->
            code = it
        }, onOtpTextCompleted = {

        }, messages = persistentListOf(
            WelnovikTextFieldMessageItem(
                "1:23",
                R.drawable.ic_chart_arrow_top,
                TextFieldMessageType.MESSAGE
            )
        ),)
    }
}
