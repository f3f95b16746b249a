/*
 * Draws one survey question heading: a small numbered badge followed by the question text in the
 * design system's header style, placed side by side in a row.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.designSystem.textField.TextFieldHeader
import com.welnovik.designSystem.ui.theme.NumberFont
import com.welnovik.designSystem.ui.theme.Turquoise_1
import com.welnovik.designSystem.ui.theme.Turquoise_7

/**
 * The Row aligns its children to the top, so when a long question wraps onto several lines the
 * badge stays level with the first line rather than the middle of the block.
 */
@Composable
fun QuestionTitleRow(questionNumber: Int?, questionText: String) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The badge label is the number plus a period, so 3 shows as "3." and a null number
        // renders as "null." through the Kotlin string template; the 24.dp square with a 24.sp
        // line height lets one line of text fill the badge.
        Text(
            text = "$questionNumber.",
            modifier = Modifier
                .background(Turquoise_7, RoundedCornerShape(6.dp))
                .size(24.dp),
            color = Turquoise_1,
            lineHeight = 24.sp,
            fontFamily = NumberFont,
            textAlign = TextAlign.Center,
        )
        // The horizontal padding leaves 8.dp between the badge and the question text.
        TextFieldHeader(
            title = questionText,
            modifier = Modifier.padding(horizontal = 8.dp)
        )
    }
}
