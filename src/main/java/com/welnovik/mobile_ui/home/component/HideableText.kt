/*
 * Shows either a given annotated string or a localized placeholder, animating between them through
 * AnimatedContent whenever the visible flag changes. The placeholder copies the text's first span
 * style so both states look alike.
 */
package com.welnovik.mobile_ui.home.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.welnovik.app.R
import kotlin.collections.getOrNull

@Composable
fun HideableText(
    text: AnnotatedString,
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    // Placeholder text reuses the first span style of the real text, if any
    val hiddenText = buildAnnotatedString {
        // getOrNull yields null when the text has no span styles, so plain text falls back to an
        // unstyled placeholder instead of throwing.
        val style = text.spanStyles.getOrNull(0)?.item
        style?.let {
            withStyle(it) {
                append(stringResource(R.string.bank_tab_card_info_hide_balance))
            }
        } ?: append(stringResource(R.string.bank_tab_card_info_hide_balance))
    }
    // The animation is keyed only on visible, so a change to text while visibility stays the same
    // redraws without a transition.
    AnimatedContent(
        targetState = visible,
        modifier = modifier
    ) { isVisible ->
        Text(text = if (isVisible) text else hiddenText)
    }
}
