/*
 * Defines two Dana font families, one for text and one with its own digit shapes. It builds the
 * app's typography from Material 3's default type scale by swapping only the font family.
 */
package com.welnovik.designSystem.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.welnovik.designsystem.R

/**
 * Dana, the app's text face, one file per weight.
 */
val danaFont = FontFamily(
    Font(R.font.dana_regular, FontWeight.Normal),
    Font(R.font.dana_medium, FontWeight.Medium),
    Font(R.font.dana_demibold, FontWeight.SemiBold),
    Font(R.font.dana_bold, FontWeight.Bold),
)

/**
 * Dana with its own digit shapes, for amounts, dates and other numbers.
 */
val numberFont = FontFamily(
    Font(R.font.dana_num_regular, FontWeight.Normal),
    Font(R.font.dana_num_medium, FontWeight.Medium),
    Font(R.font.dana_num_semibold, FontWeight.SemiBold),
    Font(R.font.dana_num_bold, FontWeight.Bold),
)

/**
 * Only the family changes; sizes, line heights and letter spacing stay at Material's defaults.
 * Each style's weight picks the matching Dana file.
 */
private fun TextStyle.dana() = copy(fontFamily = danaFont)

/**
 * Material 3's type scale set in Dana.
 */
val WelnovikTypography = Typography().run {
    // All fifteen slots are listed, and any slot left out would keep Material's default family.
    // numberFont is never applied here, so callers set it style by style.
    copy(
        displayLarge = displayLarge.dana(),
        displayMedium = displayMedium.dana(),
        displaySmall = displaySmall.dana(),
        headlineLarge = headlineLarge.dana(),
        headlineMedium = headlineMedium.dana(),
        headlineSmall = headlineSmall.dana(),
        titleLarge = titleLarge.dana(),
        titleMedium = titleMedium.dana(),
        titleSmall = titleSmall.dana(),
        bodyLarge = bodyLarge.dana(),
        bodyMedium = bodyMedium.dana(),
        bodySmall = bodySmall.dana(),
        labelLarge = labelLarge.dana(),
        labelMedium = labelMedium.dana(),
        labelSmall = labelSmall.dana(),
    )
}
