package com.welnovik.mobile_ui.bank

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import com.welnovik.mobile_ui.app.AppSession

/** How the app laid out the text node that shows exactly [text]: its lines, its colour. */
fun AppSession.layoutOf(text: String): TextLayoutResult {
    val layouts = mutableListOf<TextLayoutResult>()
    compose.onNode(hasText(text), useUnmergedTree = true)
        .performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
    return layouts.single()
}

/** Whether the text node showing exactly [text] reads along a line rather than down a column. */
fun AppSession.readsOnALine(text: String): Boolean =
    compose.onNode(hasText(text), useUnmergedTree = true).fetchSemanticsNode().size.let { it.width > it.height }
