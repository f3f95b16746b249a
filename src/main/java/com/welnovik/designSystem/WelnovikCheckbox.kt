/*
 * Draws a checkbox followed by styled text in a vertically centred row. The caller owns the
 * checked state, receives checkbox toggles through onCheckedChange, and receives debounced taps on
 * the text through onTextClick.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12

import kotlinx.collections.immutable.ImmutableList

/**
 * Stateless: the box only changes when the caller passes a new checked value after
 * onCheckedChange.
 */
@Composable
fun WelnovikCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onTextClick: () -> Unit,
    texts: ImmutableList<MultiStyleTextItem>,
    isEnable: Boolean = true
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isEnable disables only the checkbox and is not passed to the text's click handler.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.size(18.dp),
            enabled = isEnable,
            colors = CheckboxDefaults.colors().copy(
                checkedCheckmarkColor = gray_12,
                uncheckedCheckmarkColor = gray_12,
                checkedBoxColor = gray4,
                uncheckedBoxColor = gray_12,
                checkedBorderColor = gray4,
                uncheckedBorderColor = gray4,
            )
        )

        MultiStyleText(
            texts,
            Modifier
                .padding(start = 8.dp)
                .debounceClickable {
                    // Tapping the text never toggles the checkbox by itself.
                    onTextClick()
                }
        )
    }
}
