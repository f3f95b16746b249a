/*
 * Draws a tappable, text-field-styled row that shows the selected value, or a placeholder when
 * nothing is selected, with an optional header above, an optional trailing icon and an optional
 * error line below. It holds no state of its own: a tap only calls onClick, and the caller must
 * pass a new selectedText for the row to change.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.textField.TextFieldHeader
import com.welnovik.designSystem.textField.TextFieldMessageItem
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont

/**
 * An empty selectedText is the only test for "nothing selected"; a null placeHolderText then shows
 * as empty text.
 */
@Composable
fun WelnovikSelectionButton(
    modifier: Modifier = Modifier,
    title: String?,
    selectedText: String,
    placeHolderText: String?,
    iconId: Int?,
    onClick: () -> Unit,
    error: String? = null,
    isInputMandatory: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A header appears only for a non-null title, so isInputMandatory has no visible effect
        // when title is null.
        title?.let {
            TextFieldHeader(
                title = it,
                isInputMandatory = isInputMandatory,
                modifier = Modifier.padding(bottom = 8.dp),
            )
        }
        // debounceClickable comes first in the modifier chain, so the whole 40dp row, including
        // its 8dp padding, takes taps.
        Row(
            modifier = Modifier
                // Repeated taps within the debounce window are ignored
                .debounceClickable {
                    onClick()
                }
                .fillMaxWidth()
                .height(40.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(1.dp, gray_7, RoundedCornerShape(8.dp))
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text fill the width left over, which keeps the icon at the end.
            // For example, "" shows the placeholder in gray_2 at Normal weight, while "1200" shows
            // in gray4 at Medium weight.
            Text(
                modifier = Modifier.weight(1f),
                text = if (selectedText.isEmpty()) placeHolderText.orEmpty() else selectedText,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (selectedText.isEmpty()) gray_2 else gray4,
                    fontWeight = if (selectedText.isEmpty()) FontWeight.Normal else FontWeight.Medium,
                    fontFamily = numberFont
                )
            )
            // With a null contentDescription the icon is treated as decorative and is not
            // announced by accessibility services.
            iconId?.let {
                Image(
                    painter = painterResource(iconId),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
            }
        }
        // Any non-null error is shown, even an empty string, always with the same close-circle
        // icon and error type.
        error?.let {
            TextFieldMessageItem(
                item = WelnovikTextFieldMessageItem(
                    text = it,
                    iconId = com.welnovik.app.R.drawable.ic_close_circle,
                    type = TextFieldMessageType.ERROR
                ),
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}

@Preview
@Composable
fun WelnovikSelectionButtonPrev() {
    PreviewWrapper {
        // Leaving selectedText empty and error out previews the placeholder state with no error
        // line.
        WelnovikSelectionButton(
            title = "نوع واریزی",
            iconId = null,
            selectedText = "",
            placeHolderText = "کارت به کارت",
            onClick = {},
             isInputMandatory = false,
        )
    }
}
