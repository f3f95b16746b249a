/*
 * Displays raw field input through formatBankIban while keeping the stored text unchanged, with
 * every cursor offset pinned to the end of either string.
 */
package com.welnovik.designSystem.textField

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import com.welnovik.designSystem.helper.formatBankIban

class BankIbanFormatVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {

        val transformedText = text.text.formatBankIban()

        return TransformedText(AnnotatedString(transformedText), object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = transformedText.length

            // Any display offset maps back to the raw text's length, its end.
            override fun transformedToOriginal(offset: Int): Int = text.length

        })
    }
}
