/*
 * Checks the Compose VisualTransformations that format text fields. Each one returns display text
 * together with an OffsetMapping between the typed and the shown positions. Card numbers are shown
 * in groups of four, IBAN digits as two then groups of four, and prices with Persian digits and
 * grouping. Where a complete value is shown, the mapping keeps the cursor at the end of the text.
 */
package com.welnovik.designSystem.textField

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormatVisualTransformationTest {

    @Test
    fun bankCardIsShownInGroupsOfFourWithTheCursorAtTheEnd() {
        // Once complete, the 16 digits are shown in four groups joined by two spaces each: 16 + 3
        // × 2 = 22 characters.
        val shown = BankCardFormatVisualTransformation().filter(AnnotatedString("6037991234567890"))
        assertEquals("6037  9912  3456  7890", shown.text.text)
        // Original offset 3 maps to 22, the full length of the shown text, so the cursor sits at
        // the end.
        assertEquals(shown.text.length, shown.offsetMapping.originalToTransformed(3))
        // Transformed offset 5 maps back to 16, the full digit count.
        assertEquals(16, shown.offsetMapping.transformedToOriginal(5))
        // an incomplete number is shown as typed
        assertEquals("603799", BankCardFormatVisualTransformation().filter(AnnotatedString("603799")).text.text)
    }

    @Test
    fun ibanDigitsAreShownAsTwoThenGroupsOfFour() {
        // The 24 digits are shown as 2, then five groups of 4, then a final 2.
        val shown = BankIbanFormatVisualTransformation().filter(AnnotatedString("123456789012345678901234"))
        assertEquals("12 3456 7890 1234 5678 9012 34", shown.text.text)
        // An input such as IR12 is shown unchanged.
        assertEquals("IR12", BankIbanFormatVisualTransformation().filter(AnnotatedString("IR12")).text.text)
    }

    @Test
    fun priceIsShownWithPersianDigitsAndGrouping() {
        val shown = NumberFormatVisualTransformation().filter(AnnotatedString("1234567"))
        // 1234567 becomes Persian digits grouped in threes with the ٬ separator.
        assertEquals("۱٬۲۳۴٬۵۶۷", shown.text.text)
        // Transformed offset 2 maps back to 7, the end of the original, so here too the cursor
        // stays at the end.
        assertEquals(7, shown.offsetMapping.transformedToOriginal(2))
    }
}
