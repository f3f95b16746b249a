/*
 * Renders a list of items as one Text, joining each item's text in order under a SpanStyle built
 * from five fields of its textStyle. Other TextStyle fields, such as line height, are not applied.
 * An empty list gives an empty Text.
 */
package com.welnovik.designSystem.mltiStyleText

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * items defaults to texts, so either can be passed; when both are passed, texts is ignored.
 */
@Composable
fun MultiStyleText(
    texts: ImmutableList<MultiStyleTextItem> = persistentListOf(),
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Unspecified,
    items: ImmutableList<MultiStyleTextItem> = texts,
) {
    val annotatedString = buildAnnotatedString {
        items.forEach {
            withStyle(
                style = SpanStyle(
                    color = it.textStyle.color,
                    fontSize = it.textStyle.fontSize,
                    fontWeight = it.textStyle.fontWeight,
                    fontFamily = it.textStyle.fontFamily,
                    background = it.textStyle.background
                )
            ) { append(it.text) }
        }
    }

    // modifier and textAlign apply to the whole paragraph, not to each item.
    Text(
        text = annotatedString,
        modifier = modifier,
        textAlign = textAlign
    )
}
