/*
 * Supplies Compose previews with one snackbar sample per message type, all using the same text so
 * that only the styling driven by the type differs between them.
 */
package com.welnovik.designSystem

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.sequenceOf

class SnackbarPreviewParameterProvider :
    PreviewParameterProvider<SnackbarVisualsWithType> {
    /**
     * The getter builds a new sequence on every read, in the order MESSAGE, SUCCESS, ERROR.
     */
    override val values: Sequence<SnackbarVisualsWithType>
        get() = sequenceOf(
            SnackbarVisualsWithType("\u0646\u0645\u0648\u062f\u0627\u0631 \u062f\u0627\u0631\u0627\u06cc\u06cc", SnackBarMessageType.MESSAGE),
            SnackbarVisualsWithType("\u0646\u0645\u0648\u062f\u0627\u0631 \u062f\u0627\u0631\u0627\u06cc\u06cc", SnackBarMessageType.SUCCESS),
            SnackbarVisualsWithType("\u0646\u0645\u0648\u062f\u0627\u0631 \u062f\u0627\u0631\u0627\u06cc\u06cc", SnackBarMessageType.ERROR),
        )
}
