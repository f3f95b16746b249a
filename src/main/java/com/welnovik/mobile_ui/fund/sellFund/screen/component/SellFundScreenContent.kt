/*
 * Renders the sell-fund form: a summary of unit price and holdings, a thick divider, an optional
 * warning about how long a sale takes, and a unit-count input that shows its approximate rial
 * value. SellFundScreenContent holds no state of its own. It takes everything from the caller and
 * passes it down to the three parts. The warning card appears only once the fund settings have
 * loaded successfully. Each edit to the input is sent out through onSellUnitTextChanged, so the
 * caller owns the input text and its errors.
 */
package com.welnovik.mobile_ui.fund.sellFund.screen.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikWarningCard
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.helper.roundUp
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_9
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.designSystem.ui.theme.warning_4
import com.welnovik.designSystem.ui.theme.warning_7
import com.welnovik.domain.repository.fund.model.UserInfoInFundUiModel
import com.welnovik.domain.repository.general.model.FundDetailSettingUiModel
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.fund.buyFund.screen.component.FundUnitInfo
import com.welnovik.mobile_ui.fund.buyFund.screen.component.TradeAmountInput

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

const val ORDER_TYPE_SELL = "SELL"

@Composable
fun SellFundScreenContent(
    userFund: UserInfoInFundUiModel,
    unitSellPrice: Double,
    unitPriceUpdatedAt: String?,
    sellUnitInput: TextInputEntry,
    fundDetailSetting: DataState<FundDetailSettingUiModel>,
    onSellUnitTextChanged: (String) -> Unit
) {

    // The unit price shown is cut to an Int, so the decimal part is dropped (12345.9 shows as
    // 12345). userAsset keeps the full Double: 10 available units at 12345.9 give 123459.0.
    FundUnitInfo(
        title = stringResource(R.string.fund_unit_sell_price),
        unitPrice = unitSellPrice.toInt(),
        latestUpdate = unitPriceUpdatedAt,
        userAsset = userFund.availableUnit * unitSellPrice,
        availableUnit = userFund.availableUnit,
        modifier = Modifier
            .padding(top = 12.dp, bottom = 16.dp)
            .padding(horizontal = 20.dp)
    )

    HorizontalDivider(
        modifier = Modifier.padding(bottom = 20.dp),
        color = gray_9,
        thickness = 8.dp
    )

    // The smart cast to Success is what allows .data to be read. While the settings are loading or
    // have failed, no card is drawn, but the spacer below still takes its 16dp.
    if (fundDetailSetting is DataState.Success) {
        SellRequestWarningCard(fundDetailSetting.data.sellDateRange)
    }

    Spacer(Modifier.size(16.dp))

    SellRequestInput(
        sellUnitInput = sellUnitInput,
        unitSellPrice = unitSellPrice,
        onSellUnitTextChanged = onSellUnitTextChanged
    )
}

@Composable
fun SellRequestWarningCard(
    sellDateRange: String?
) {
    // The message is built from five styled pieces in reading order: process text, space,
    // duration, space, and the closing remark.
    val sellProcessText = stringResource(R.string.process_of_sell_in_fund)
    val sellProcessTextStyle = MaterialTheme.typography.bodyMedium.copy(
        fontWeight = FontWeight.Normal
    )

    // The spaces are separate items so that the semibold number-font styling of the duration does
    // not spill into the text around it.
    val space = " "
    val spaceStyle = MaterialTheme.typography.bodyMedium

    // Falls back to the generic duration text when no sell date range is configured
    val twoOrThreeWorkingDay = sellDateRange ?: stringResource(R.string.two_or_three_working_day)
    val twoOrThreeWorkingDayStyle = MaterialTheme.typography.bodyMedium.copy(
        fontWeight = FontWeight.SemiBold,
        fontFamily = numberFont
    )

    val space2 = " "
    val space2Style = MaterialTheme.typography.bodyMedium

    val mayTakeTimeText = stringResource(R.string.may_take_time)
    val mayTakeTimeTextStyle = MaterialTheme.typography.bodyMedium.copy(
        fontWeight = FontWeight.Normal
    )

    // The pieces are shown in list order, so reordering them changes the sentence.
    val warningMessage = persistentListOf<MultiStyleTextItem>(
        MultiStyleTextItem(
            text = sellProcessText,
            style = sellProcessTextStyle
        ),
        MultiStyleTextItem(
            text = space,
            style = spaceStyle
        ),
        MultiStyleTextItem(
            text = twoOrThreeWorkingDay,
            style = twoOrThreeWorkingDayStyle
        ),
        MultiStyleTextItem(
            text = space2,
            style = space2Style
        ),
        MultiStyleTextItem(
            text = mayTakeTimeText,
            style = mayTakeTimeTextStyle
        )
    )

    WelnovikWarningCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        titleTextColor = warning,
        borderColor = warning_4,
        headerBackgroundColor = warning_7,
        title = stringResource(R.string.achtung),
        message = warningMessage
    )
}

@Composable
fun SellRequestInput(
    sellUnitInput: TextInputEntry,
    unitSellPrice: Double,
    onSellUnitTextChanged: (String) -> Unit
) {
    val userInputUnit = (sellUnitInput.value.toLongOrNull() ?: 0.0).toDouble()


    // The value is recomputed on every recomposition from the current text and price. For example,
    // 25 units at 1000.5 give 25012.5, which is then put through roundUp and formatNumber before
    // the rial label is added.
    val approximateEqual = (userInputUnit * unitSellPrice)
    val approximateEqualTitle = stringResource(
        R.string.approximate_equal
    ) + " ${approximateEqual.roundUp().toString().formatNumber()} ${stringResource(R.string.rial)}"

    // The errors are not checked here. This composable only shows the errors already stored in
    // sellUnitInput, copied into an immutable list.
    TradeAmountInput(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 20.dp),
        title = stringResource(R.string.sell_unit_count),
        placeHolder = stringResource(R.string.sell_fund_input_unit_place_holder),
        equivalentMessage = approximateEqualTitle,
        inputInfo = sellUnitInput,
        onAmountChanged = onSellUnitTextChanged,
        errorMessages = sellUnitInput.errors.toImmutableList(),
        type = ORDER_TYPE_SELL,
        trailingTextId = R.string.unit
    )
}


/////////////////////////////////////////
/////////////////////////////////////////
/////////////////// Preview ////////////////////////

@Composable
fun SellFundScreenContentPrev() {
    // The preview shows only the warning card, with a null range so that the fallback duration
    // text appears.
    PreviewWrapper {
        SellRequestWarningCard(sellDateRange = null)
    }
}
