/*
 * Tests format checks for national codes, IBANs, postal codes, passwords, voucher codes and
 * national card serial numbers. Most return a Boolean. PasswordValidationUseCase returns one flag
 * per criterion plus an overall allCriteriaAreResolved. VoucherCodeValidationUseCase returns null
 * when the code is valid, otherwise the first VoucherValidationError it finds.
 */
package com.welnovik.domain.usecase.core.validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidationRulesTest {

    @Test
    fun nationalCodeNeedsTenCharacters() {
        val validate = NationalCodeValidation()
        // Only the length is tested here: ten characters pass, while nine and eleven fail.
        assertTrue(validate("0012345678"))
        assertFalse(validate("001234567"))
        assertFalse(validate("00123456789"))
    }

    @Test
    fun ibanIsTwoCapitalsAndTwentyFourDigits() {
        val validator = IbanValidator()
        // Two capital letters followed by exactly 24 digits pass; lower case, 23 digits or an
        // inner space fail.
        assertTrue(validator.isValid("IR" + "0".repeat(24)))
        assertFalse(validator.isValid("ir" + "0".repeat(24)))
        assertFalse(validator.isValid("IR" + "0".repeat(23)))
        assertFalse(validator.isValid("IR 0" + "0".repeat(23)))
    }

    @Test
    fun postalCodeIsTenDigitsNotStartingWithTwoZeros() {
        val validate = PostalCodeValidationUseCase()
        // Ten digits beginning 01 pass and 00 fails. Blank text, nine digits and a letter also
        // fail.
        assertTrue(validate("0112345678"))
        assertFalse(validate("0012345678"))
        assertFalse(validate("  "))
        assertFalse(validate("112345678"))
        assertFalse(validate("11234567a9"))
    }

    @Test
    fun passwordReportsEachCriterion() {
        val validate = PasswordValidationUseCase()
        // Abcdefg1 has 8 characters, with an upper-case letter and a number, and meets every
        // criterion.
        assertTrue(validate("Abcdefg1").allCriteriaAreResolved)
        // Abcdefghijklmn12 has 16 characters, which fails the maximum length and with it the
        // overall flag.
        val tooLong = validate("Abcdefghijklmn12")
        assertFalse(tooLong.maxCharacterLengthValid)
        assertFalse(tooLong.allCriteriaAreResolved)
        // A password without an upper-case letter fails only that flag; its number is still
        // counted.
        val noUpper = validate("abcdefg1")
        assertFalse(noUpper.hasAtLeastOneUppercaseCharacter)
        assertTrue(noUpper.hasAtLeastOneNumber)
    }

    @Test
    fun voucherCodeEmptyBeforeLengthBoundsInclusive() {
        val validate = VoucherCodeValidationUseCase()
        // Empty text is reported as Empty rather than TooShort, and both length bounds, 3 and 5,
        // are allowed.
        assertEquals(VoucherValidationError.Empty, validate("", 3, 5))
        assertEquals(VoucherValidationError.TooShort(3), validate("ab", 3, 5))
        assertEquals(VoucherValidationError.TooLong(5), validate("abcdef", 3, 5))
        assertNull(validate("abc", 3, 5))
        assertNull(validate("abcde", 3, 5))
    }

    @Test
    fun nationalCardSerialIsDigitLetterEightDigits() {
        val validate = ValidateNationalCodeSerialNumberUseCase()
        // The serial is a digit, a capital letter, then eight digits, ten characters in all; a
        // digit in second place or a missing digit fails.
        assertTrue(validate("1A23456789"))
        assertFalse(validate("1123456789"))
        assertFalse(validate("1A2345678"))
    }
}
