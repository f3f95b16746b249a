package com.welnovik.designSystem.mltiStyleText

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import kotlinx.collections.immutable.ImmutableList

@Composable
fun MultiStyleText(
    texts: ImmutableList<MultiStyleTextItem>,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Unspecified
) {
    val annotatedString = buildAnnotatedString {
        // Items are joined in list order with no separator, so any spacing must be inside text.
        texts.forEach {
            // Only these five style fields reach the span. Line height and other paragraph
            // settings in an item are dropped.
            withStyle(
                style = SpanStyle(
                    color = it.style.color,
                    fontSize = it.style.fontSize,
                    fontWeight = it.style.fontWeight,
                    fontFamily = it.style.fontFamily,
                    background = it.style.background
                )
            ) { append(it.text) }
        }
    }

    Text(
        text = annotatedString,
        modifier = modifier,
        textAlign = textAlign
    )
}
