/*
 * Builds the app's Material 3 theme from a fixed light colour scheme and the Dana typography. Two
 * objects beside it add a header style and spacing that Material does not cover. WelnovikTheme is
 * both a composable function and an object; a call uses the function, and a member read uses the
 * object.
 */
package com.welnovik.designSystem.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The same family as numberFont, under the capitalised name some files import.
 */
val NumberFont = numberFont

/**
 * Only light colours are defined and WelnovikTheme always uses them, so system dark mode does not
 * change the palette.
 */
private val WelnovikColorScheme = lightColorScheme(
    primary = Turquoise,
    onPrimary = Color.White,
    primaryContainer = Turquoise_7,
    onPrimaryContainer = Gray4,
    secondary = Blue,
    onSecondary = Color.White,
    error = Error,
    onError = Color.White,
    background = Color.White,
    onBackground = Gray4,
    surface = Color.White,
    onSurface = Gray4,
    outline = Gray_6,
)

/**
 * The app's light theme: the palette of Color.kt and Dana type.
 */
@Composable
fun WelnovikTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = WelnovikColorScheme,
        typography = WelnovikTypography,
        content = content,
    )
}

/**
 * Text styles beyond Material's scale.
 */
object ThemeExtended {
    val typography = ExtendedTypography()
}

data class ExtendedTypography(
    val headerStyle: TextStyle = TextStyle(
        fontFamily = danaFont,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        color = Gray4,
    ),
)

/**
 * The theme's spacing steps: spacing_N_g is N steps of the 8 dp grid.
 */
object WelnovikTheme {
    val space = Space

    object Space {
        /**
         * Three steps of 8 dp give 24 dp.
         */
        val spacing_3_g = 24.dp
    }
}
