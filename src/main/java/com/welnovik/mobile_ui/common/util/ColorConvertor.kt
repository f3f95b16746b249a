/*
 * Turns a nullable colour string into a Compose Color, returning the fallback for null or
 * unparseable input.
 */
package com.welnovik.mobile_ui.common.util

import android.graphics.Color.parseColor
import androidx.compose.ui.graphics.Color
import com.welnovik.designSystem.ui.theme.turquoise
import io.sentry.android.core.SentryLogcatAdapter

fun String?.toComposeColor(fallback: Color = turquoise): Color {
    if (this == null) return fallback
    val colorInt = try {
        parseColor(this)
    } catch (e: IllegalArgumentException) {
        // Only IllegalArgumentException is caught, and the failing text is logged before returning
        // the fallback.
        SentryLogcatAdapter.e("ColorConverter", "toComposeColor: Failed to parse {$this} to color int.")
        return fallback
    }
    return Color(colorInt)
}
