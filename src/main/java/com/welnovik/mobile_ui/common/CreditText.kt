/*
 * Builds the styled amount text for credit figures from a Long.
 */
package com.welnovik.mobile_ui.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.welnovik.designSystem.helper.toPrice

/**
 * The amount in Persian digits with grouping, then the toman label; each part has its own style.
 */
fun Long.creditText(tomanStyle: TextStyle, styleLabelToman: TextStyle): AnnotatedString =
    buildAnnotatedString {
        // Amount and label are separate spans, so each keeps its own style.
        withStyle(tomanStyle.toSpanStyle()) {
            append(toPrice())
        }
        // The leading space belongs to this span, so it takes styleLabelToman.
        withStyle(styleLabelToman.toSpanStyle()) {
            append(" تومان")
        }
    }
