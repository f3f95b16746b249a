/*
 * Builds a text field's title row from styled text pieces: the title in medium-weight body style,
 * followed by a space and a red semibold asterisk only when input is mandatory. The pieces go into
 * a mutable list, which is turned into an immutable list and handed to MultiStyleText inside a
 * top-aligned, start-arranged Row that takes the caller's modifier.
 */
package com.welnovik.designSystem.textField

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.error

import kotlinx.collections.immutable.toImmutableList

@Composable
fun TextFieldHeader(
    title: String, isInputMandatory: Boolean = false, modifier: Modifier
) {
    val textFieldTitle = mutableListOf(
        MultiStyleTextItem(
            title, style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Medium
            )
        )
    )
    // The space is added before the asterisk, so the marker sits apart from the title and both
    // share a 22sp line height.
    if (isInputMandatory) {
        textFieldTitle.add(
            MultiStyleTextItem(
                " ", style = MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = 22.sp
                )
            ),
        )
        textFieldTitle.add(
            MultiStyleTextItem(
                "*", style = MaterialTheme.typography.bodyMedium.copy(
                    color = error,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 22.sp
                )
            ),
        )
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        MultiStyleText(textFieldTitle.toImmutableList())
    }
}
