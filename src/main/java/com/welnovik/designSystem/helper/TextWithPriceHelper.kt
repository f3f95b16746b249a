/*
 * Styles each run of digits in free text, left to right, and appends the text between runs plain.
 * Runs of four or more digits pass through formatNumber and get the larger semibold style; shorter
 * runs keep their digits in the smaller numberFont style.
 */
package com.welnovik.designSystem.helper

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.numberFont

fun buildMoneyAnnotatedString(input: String): AnnotatedString {
    // Matches maximal digit runs only, so "1,500" gives "1" and "500", neither of which reaches
    // four digits.
    val regex = "\\d+".toRegex()
    return buildAnnotatedString {
        var lastIndex = 0

        regex.findAll(input).forEach { match ->
            val number = match.value
            val range = match.range

            // This gap is empty when the input starts with a digit.
            append(input.substring(lastIndex, range.first))

            // Numbers with four or more digits are treated as amounts and shown formatted
            if (number.length >= 4) {
                val formatted = number.formatNumber()
                withStyle(
                    SpanStyle(
                        color = gray4,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append(formatted)
                }
            } else {
                withStyle(
                    SpanStyle(
                        color = gray,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = numberFont
                    )
                ) {
                    append(number)
                }
            }

            // range.last is inclusive: in "Pay 12000 now" the match spans 4..8, so lastIndex
            // becomes 9.
            lastIndex = range.last + 1
        }

        // With no digits at all, the whole input is appended here.
        if (lastIndex < input.length) {
            append(input.substring(lastIndex))
        }
    }
}
