/*
 * Renders the buy-fund form: a buy-price info block, a thick divider, an amount input annotated
 * with an approximate unit count, and an OTP bottom sheet. All state is hoisted, so every value
 * arrives as a parameter and every user action leaves through a callback. The caller owns the
 * input text, the sheet's visibility and the OTP values.
 */
package com.welnovik.mobile_ui.fund.buyFund.screen.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.gray_9
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.common.component.otp.WelnovikOtpSheet
import com.welnovik.mobile_ui.common.model.TextInputEntry

import kotlinx.collections.immutable.toImmutableList
import kotlin.math.roundToInt

/**
 * Order type tag handed to TradeAmountInput as its type.
 */
const val ORDER_TYPE_BUY = "BUY"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BuyFundScreenContent(
    fund: FundDetailUiModel,
    investmentInput: TextInputEntry,
    onAmountChanged: (String) -> Unit,
    showOtpSheet: Boolean,
    onToggleSheet: (Boolean) -> Unit,
    otpSheetState: SheetState,
    onPaymentRequestClick: () -> Unit,
    otpCode: String,
    otpExpireTime: Int,
    onOtpTextChanged: (String, Boolean) -> Unit,
    onConfirmButtonClick: () -> Unit,
    otpSheetButtonLoading: Boolean,
) {
    // Recomputed only when the input text or buy NAV changes. Example: input "1000000" with buyNav
    // 30000.7 gives 1000000 / 30000 = 33, because division is integer and truncates.
    val equivalentUnits: Long =
        remember(
            investmentInput.value,
            fund.buyNav
        ) {
            // Empty or non-numeric input counts as 0 units instead of failing.
            val investmentValue: Long =
                investmentInput.value.toLongOrNull() ?: 0
            // The NAV's fraction is dropped, and a null NAV becomes 0.
            val buyNavValue: Long =
                fund.buyNav?.toLong() ?: 0
            // A NAV below 1 truncates to 0, so this guard prevents division by zero.
            if (buyNavValue == 0L) 0 else (investmentValue / buyNavValue)
        }

    // Strings are read here because remember's calculation lambda cannot call composables like
    // stringResource.
    val approximatelyEqualText = stringResource(R.string.approximately_equal)
    val unitText = stringResource(R.string.unit)
    val unitName =
        remember(equivalentUnits) {
            approximatelyEqualText + " " + equivalentUnits + " " + unitText
        }

    // The displayed price is the NAV rounded to the nearest Int, or null if there is no NAV.
    FundUnitInfo(
        title = stringResource(R.string.fund_unit_buy_price),
        unitPrice = fund.buyNav?.roundToInt(),
        latestUpdate = fund.updatedAt,
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 12.dp,
                end = 0.dp,
                bottom = 16.dp
            )
            .padding(horizontal = 20.dp)
    )
    HorizontalDivider(
        thickness = 8.dp,
        color = gray_9
    )
    TradeAmountInput(
        inputInfo = investmentInput,
        onAmountChanged = onAmountChanged,
        errorMessages = investmentInput.errors.toImmutableList(),
        modifier = Modifier
            .padding(all = 20.dp),
        title = stringResource(R.string.investment_amount),
        placeHolder = stringResource(R.string.enter_price),
        equivalentMessage = unitName,
        trailingTextId = R.string.rial,
        type = ORDER_TYPE_BUY
    )
    // The sheet exists only while showOtpSheet is true. Dismissing reports false back to the
    // caller, and "try again" reuses onPaymentRequestClick to request a fresh code.
    if (showOtpSheet) {
        WelnovikOtpSheet(
            otpText = otpCode,
            onOtpTextChanged = onOtpTextChanged,
            buttonLoading = otpSheetButtonLoading,
            sheetState = otpSheetState,
            onDismiss = { onToggleSheet(false) },
            onConfirmButtonClick = onConfirmButtonClick,
            onTryAgain = onPaymentRequestClick,
            timerInterval = otpExpireTime,
            otpCodeLength = 6
        )
    }
}
