/*
 * Tests the amount and code validators. The fund and PMA validators return null when the amount is
 * acceptable, or the ValidationError naming the broken rule. MoneyTransferValidationUseCase
 * returns a MoneyTransferValidation value, and the national-card tracking-code check returns a
 * Boolean. In each case an empty amount is not an error, and the bounds count as allowed values.
 */
package com.welnovik.domain.usecase.core.validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AmountValidationTest {

    @Test
    fun fundAmountEmptyIsNoErrorBoundsInclusive() {
        val validate = FundAmountValidationUseCase()
        // Both bounds are allowed: 1000 and 5000 pass, while 999 and 5001 fail with an error
        // carrying the bound they broke.
        assertNull(validate("", 1_000, 5_000))
        assertNull(validate("1000", 1_000, 5_000))
        assertNull(validate("5000", 1_000, 5_000))
        assertEquals(ValidationError.LessThanMin(1_000), validate("999", 1_000, 5_000))
        assertEquals(ValidationError.GreaterThanMax(5_000), validate("5001", 1_000, 5_000))
    }

    @Test
    fun fundAmountThatIsNotANumberIsNotDigit() {
        // Text containing a letter gives NotDigit instead of a bound error.
        assertEquals(ValidationError.NotDigit, FundAmountValidationUseCase()("12a", 0, 100))
    }

    @Test
    fun pmaAmountEmptyIsNoErrorBoundsInclusive() {
        val validate = PmaAmountValidationUseCase()
        assertNull(validate("", 10, 20))
        assertNull(validate("10", 10, 20))
        assertEquals(ValidationError.LessThanMin(10), validate("9", 10, 20))
        assertEquals(ValidationError.GreaterThanMax(20), validate("21", 10, 20))
        // 1.5 counts as not a digit, so decimal amounts are refused.
        assertEquals(ValidationError.NotDigit, validate("1.5", 10, 20))
    }

    @Test
    fun moneyTransferEmptyIsValid() {
        // Even with a balance of 0, an empty amount is ValidAmount.
        assertEquals(MoneyTransferValidation.ValidAmount, MoneyTransferValidationUseCase()(0, ""))
    }

    @Test
    fun moneyTransferLengthIsCheckedBeforeContent() {
        val validate = MoneyTransferValidationUseCase()
        // Length is judged before content. ab and 1234 are too short, while a twelve-digit amount
        // is too long even against a Long.MAX_VALUE balance. The five characters of 12a45 pass the
        // length check, so they reach the content check and give NotDigit.
        assertEquals(MoneyTransferValidation.LessThanMin, validate(1_000_000, "ab"))
        assertEquals(MoneyTransferValidation.LessThanMin, validate(1_000_000, "1234"))
        assertEquals(MoneyTransferValidation.GreaterThanMax, validate(Long.MAX_VALUE, "123456789012"))
        assertEquals(MoneyTransferValidation.NotDigit, validate(1_000_000, "12a45"))
    }

    @Test
    fun moneyTransferMayNotExceedTheBalance() {
        val validate = MoneyTransferValidationUseCase()
        // An amount equal to the balance passes; one more than the balance gives
        // GreaterThanBalance.
        assertEquals(MoneyTransferValidation.ValidAmount, validate(50_000, "50000"))
        assertEquals(MoneyTransferValidation.GreaterThanBalance, validate(50_000, "50001"))
    }

    @Test
    fun lostNationalCardTrackingCodeIsTenDigits() {
        val validate = ValidateLostNationalCardTrackingCodeUseCase()
        // The code must be exactly ten digits: nine digits, a letter or empty text all fail.
        assertTrue(validate("0123456789"))
        assertFalse(validate("012345678"))
        assertFalse(validate("01234567a9"))
        assertFalse(validate(""))
    }
}
