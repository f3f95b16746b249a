/*
 * Recolors the hosting window's status and navigation bars and sets the status bar icon appearance
 * whenever composition succeeds.
 */
package com.welnovik.designSystem

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

@Composable
fun WelnovikStatusBar(
    color: Color = Color.White,
    isLight: Boolean = true,
    statusBarColor: Color? = null,
) {
    // A non-null statusBarColor overrides color, so with both defaults the bars turn white.
    val color = statusBarColor ?: color
    val view = LocalView.current
    SideEffect {
        // The view's context must itself be an Activity, or this cast throws.
        val window = (view.context as Activity).window
        window.statusBarColor = color.toArgb()
        window.navigationBarColor = color.toArgb()
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = isLight
    }
}
