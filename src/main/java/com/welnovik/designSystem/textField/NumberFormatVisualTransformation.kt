/*
 * Shows a text field's raw input with formatNumber applied, while the stored value stays
 * unformatted.
 */
package com.welnovik.designSystem.textField

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.welnovik.designSystem.helper.formatNumber

class NumberFormatVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {

        // Runs on every filter call, so each keystroke reformats the whole input from scratch.
        val transformedText = text.text.formatNumber()

        // With this mapping, a tap or a selection inside the number cannot move the cursor, so
        // edits only ever happen at the end.
        return TransformedText(AnnotatedString(transformedText), object : OffsetMapping {
            // Every offset maps to the end of the grouped number, keeping the cursor after the
            // last digit.
            override fun originalToTransformed(offset: Int): Int = transformedText.length

            // Any offset in the shown text maps back to the end of the raw input.
            override fun transformedToOriginal(offset: Int): Int = text.length

        })
    }
}
