/*
 * Adapts a message and its SnackBarMessageType to Material3 SnackbarVisuals, so a snackbar host
 * can read the type alongside the text.
 */
package com.welnovik.designSystem

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class SnackbarVisualsWithType(
    val msg: String,
    val typ: SnackBarMessageType
) : SnackbarVisuals {
    /**
     * Every instance shows an OK action, a short duration and a dismiss action, and none of these
     * can be configured.
     */
    override val actionLabel: String
        get() = "OK"
    override val duration: SnackbarDuration
        get() = SnackbarDuration.Short

    override val message: String
        get() = msg
    override val withDismissAction: Boolean
        get() = true
    val type: SnackBarMessageType
        get() = typ
}
