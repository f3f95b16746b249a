/*
 * Turns domain validation errors into localized messages for Compose screens, so each function
 * must be called during composition because it uses stringResource. Amount errors are worded with
 * currency for buying and with units for selling, and a trade-type string chooses between the two.
 * Voucher errors map to fixed strings. Any unlisted error case returns null.
 */
package com.welnovik.mobile_ui.common.general.validation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnovik.app.R
import com.welnovik.domain.usecase.core.validation.ValidationError
import com.welnovik.domain.usecase.core.validation.VoucherValidationError

@Composable
fun ValidationError.translateMessageForBuy(): String? {

    with(this) {
        // Limit messages are built as prefix, bound and unit name, joined by single spaces. For
        // example, LessThanMin with min 1000 gives the "less than" text, then " 1000 ", then the
        // rial text.
        return when (this) {
            is ValidationError.NotDigit -> stringResource(R.string.entry_is_not_digit)
            is ValidationError.LessThanMin -> stringResource(R.string.value_should_not_be_less_than) + " $min " + stringResource(
                id = R.string.rial
            )

            is ValidationError.GreaterThanMax -> stringResource(R.string.value_should_not_be_greater_than) + " $max " + "${
                stringResource(
                    id = R.string.rial
                )
            }"
            else -> null
        }
    }
}

/**
 * This has the same structure as the buy variant, but uses the unit strings for the prefix and
 * suffix.
 */
@Composable
fun ValidationError.translateMessageForSell(): String? {

    with(this) {
        return when (this) {
            is ValidationError.NotDigit -> stringResource(R.string.entry_is_not_digit)
            is ValidationError.LessThanMin -> stringResource(R.string.unit_should_not_be_less_than) + " $min " + stringResource(
                id = R.string.unit
            )

            is ValidationError.GreaterThanMax -> stringResource(R.string.unit_should_not_be_greater_than) + " $max " + "${
                stringResource(
                    id = R.string.unit
                )
            }"
            else -> null
        }
    }
}


@Composable
fun ValidationError.translateMessageBasedOnTradeType(tradeType: String?): String? {
    // Matching is exact and case-sensitive. Only "SELL" and "BUY" pick a variant, so "sell", null
    // or any other value returns null, even for NotDigit.
    return when (tradeType) {
        "SELL" -> {
            translateMessageForSell()
        }

        "BUY" -> {
            translateMessageForBuy()
        }

        else -> null
    }
}

/**
 * Voucher errors carry no bounds, so each listed case maps to one fixed string.
 */
@Composable
fun VoucherValidationError.translateErrorMessage(): String? {

    with(this) {
        return when (this) {
            is VoucherValidationError.Empty -> stringResource(R.string.entry_is_empty)
            is VoucherValidationError.TooShort -> stringResource(R.string.entry_is_too_short)
            is VoucherValidationError.TooLong -> stringResource(R.string.entry_is_too_long)
            else -> null
        }
    }
}
