/*
 * Checks the string and number formatting extensions used for display. These cover masked card
 * numbers, prices in Persian digits, digit extraction, rial amounts read as tomans in words,
 * scaling to Persian unit names and grouping inside annotated text. Robolectric is the runner,
 * with a plain Application.
 */
package com.welnovik.designSystem.helper

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringHelperTest {

    @Test
    fun hiddenCardKeepsFirstAndLastFourDigits() {
        // Dashes are dropped and the middle eight digits masked, so the result is four groups of
        // four separated by single spaces.
        assertEquals("6037 **** **** 7890", "6037-9912-3456-7890".formatBankCardNumber(shouldHide = true))
    }

    @Test
    fun priceUsesPersianDigitsAndSeparator() {
        // Digits become Persian and are grouped in threes with the ٬ separator; zero gives a
        // single Persian zero.
        assertEquals("۱٬۲۳۴٬۵۶۷", 1234567L.toPrice())
        assertEquals("۰", 0L.toPrice())
    }

    @Test
    fun extractDigitsDropsEverythingElse() {
        // The sign and the decimal point are dropped, not honoured: -12.5 becomes 125, and null
        // gives 0.
        assertEquals(125L, "-12.5".extractDigits())
        assertEquals(0L, null.extractDigits())
    }

    @Test
    fun rialsAreReadAsTomansInWords() {
        // 15000 rials is 1500 tomans, written in words with the toman unit. 9 rials, under one
        // toman, reads as the word for zero. 12a gives a fixed error text, and a thirteen-digit
        // input gives an empty string.
        assertEquals("یک هزار پانصد تومان", "15000".toTomanInWords())
        assertEquals("صفر", "9".toTomanInWords())
        assertEquals("مقدار نامعتبر", "12a".toTomanInWords())
        assertEquals("", "1234567890123".toTomanInWords())
    }

    @Test
    fun longAmountsAreScaledToPersianUnits() {
        // 1_500_000 is scaled to 1.50 with two decimals and the million unit, while 2000.0 gives a
        // bare 2 with the thousand unit.
        assertEquals("1.50" to "میلیون", 1_500_000L.formatLongToPersian())
        assertEquals("2" to "هزار", 2000.0.formatDoubleToPersian())
    }

    @Test
    fun moneyTextGroupsOnlyNumbersOfFourOrMoreDigits() {
        // Only 1500 is grouped and turned into Persian digits; 12 has fewer than four digits and
        // is left as written.
        assertEquals("Pay ۱٬۵۰۰ in 12 days", buildMoneyAnnotatedString("Pay 1500 in 12 days").text)
    }
}
