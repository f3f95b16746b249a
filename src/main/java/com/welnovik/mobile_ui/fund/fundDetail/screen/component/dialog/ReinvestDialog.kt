/*
 * Shows a dialog where the user sets what share of a fund's estimated monthly profit is reinvested
 * and what share is withdrawn. ReinvestDialog binds to ReinvestViewModel through use, pushes the
 * caller's percentage into its state, and turns slider moves and the register button into contract
 * events. When the view model sends a DismissDialog effect, the dialog closes and the parent is
 * asked to refresh. ReinvestDialogContent only draws what it is given and works out the reinvest
 * and withdraw amounts, and ReInvestInfoRow lays out each labeled amount with the rial unit after
 * it.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.dialog

import android.content.res.Configuration
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.designSystem.WelnovikLabeledSlider
import com.welnovik.designSystem.dialog.WelnovikDialog
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.growGreen_1
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.designSystem.ui.theme.turquoise_7
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.app.R
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.dialog.viewModel.ReinvestContract
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.dialog.viewModel.ReinvestViewModel

/**
 * Multiplied with the monthly return percent and the user's total units to get the estimated
 * monthly return in ReinvestDialog.
 */
const val SAHEL_BASE_UNIT_VALUE = 10_000

@Composable
fun ReinvestDialog(
    viewModel: ReinvestViewModel = hiltViewModel(),
    fund: FundDetailUiModel,
    latestReinvestPercentage: Float,
    onDismiss: () -> Unit,
    onRefreshFundDetail: () -> Unit
) {
    // use splits the view model into its current state, its effect stream and a dispatch function
    // for events.
    val (state, effect, dispatch) = use(viewModel = viewModel)

    // Keyed on latestReinvestPercentage, so it runs only on first composition and when the caller
    // passes a new value. Later recompositions therefore do not overwrite what the user has set
    // with the slider.
    LaunchedEffect(latestReinvestPercentage) {
        dispatch(ReinvestContract.Event.UpdateReinvestPercentage(latestReinvestPercentage))
    }

    // The parent is closed first and then asked to reload the fund details, so the refresh happens
    // after a successful save.
    effect.collectInLaunchedEffect { effect ->
        when (effect) {
            is ReinvestContract.Effect.DismissDialog -> {
                onDismiss()
                onRefreshFundDetail()
            }
        }
    }

    // The percent is turned into a fraction, then scaled per unit and by unit count. For example,
    // a 2.5 monthly return and 40 units give 0.025 × 10,000 × 40 = 10,000. A missing return or
    // missing asset info gives 0, and toLong drops any fraction.
    val approximateMonthlyReturn =
        (((fund.monthlyReturn ?: 0.0) / 100) * SAHEL_BASE_UNIT_VALUE * (fund.userAssetInfo?.totalUnit ?: 0)).toLong()
    val reinvestPercentage = state.reinvestPercentage


    // Slider changes go through the view model, so the percentage shown always comes back from
    // state. The save event is built from the fund's dsCode alone.
    ReinvestDialogContent(
        approximateMonthlyReturn = approximateMonthlyReturn,
        reinvestPercentage = reinvestPercentage,
        onReinvestPercentageChanged = { dispatch(ReinvestContract.Event.UpdateReinvestPercentage(it)) },
        onDismiss = onDismiss,
        onSaveNewInvestSetting = { dispatch(ReinvestContract.Event.SaveNewInvestSetting(fund.dsCode.orEmpty())) },
        saveReinvestResponse = state.saveReinvestResponse
    )
}

/**
 * Holds no state of its own: the percentage and the save result come from the caller, and user
 * actions go out only through the callbacks.
 */
@Composable
fun ReinvestDialogContent(
    approximateMonthlyReturn: Long,
    reinvestPercentage: Float,
    onReinvestPercentageChanged: (Float) -> Unit,
    onDismiss: () -> Unit,
    onSaveNewInvestSetting: (Float) -> Unit,
    saveReinvestResponse: DataState<Unit>?
) {
    // The register button shows loading while the save response is DataState.Loading. A click
    // passes on the percentage currently shown.
    WelnovikDialog(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(top = 20.dp),
        title = stringResource(R.string.monthly_return_sharing_setting),
        buttonText = stringResource(R.string.register),
        secondButtonText = stringResource(R.string.cancel),
        buttonLoading = saveReinvestResponse is DataState.Loading,
        onButtonClick = { onSaveNewInvestSetting(reinvestPercentage) },
        onSecondButtonClick = onDismiss,
        onDismiss = onDismiss
    ) {
        Text(
            text = stringResource(R.string.reinvestment_in_the_fund),
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
        )
        // The slider position is used as a 0–100 percentage, since the rows below divide it by
        // 100.
        WelnovikLabeledSlider(
            position = reinvestPercentage,
            onPositionChanged = onReinvestPercentageChanged,
            activeTrackColor = growGreen_1,
            thumbColor = growGreen_1,
            inactiveTrackColor = gray_7
        )
        Text(
            text = stringResource(R.string.calculate_profit_sharing),
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
        )
        // Shows the whole estimate with its digits grouped by formatNumber.
        ReInvestInfoRow(
            title = stringResource(R.string.approximate_monthly_profit),
            value = approximateMonthlyReturn.toString().formatNumber(),
            valueColor = gray4, modifier = Modifier
                .background(color = turquoise_7, shape = RoundedCornerShape(8.dp))
        )

        Spacer(Modifier.size(16.dp))

        Column(
            modifier = Modifier
                .background(color = gray_12, shape = RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Example: with an estimate of 10,000 and a slider at 30, this shows 10,000 × 0.3 =
            // 3,000.
            ReInvestInfoRow(
                title = stringResource(R.string.reinvestment_in_the_fund),
                value = ((approximateMonthlyReturn * (reinvestPercentage / 100f)).toLong()).toString().formatNumber(),
                valueColor = turquoise1,
                modifier = Modifier
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 20.dp),
                color = gray_7
            )
            // The remaining share, 10,000 × 0.7 = 7,000 in the same example. Each row is cut to a
            // whole number on its own, so the two rows can add up to less than the estimate: 1,001
            // at 50 shows 500 and 500.
            ReInvestInfoRow(
                title = stringResource(R.string.withdraw_profit),
                value = ((approximateMonthlyReturn * (1 - (reinvestPercentage / 100f))).toLong()).toString().formatNumber(),
                valueColor = turquoise1,
                modifier = Modifier
            )
        }
    }
}

/**
 * Puts the title at the start and the amount with its unit at the end of a full-width padded row.
 * The caller's modifier comes first, so a background it sets covers the padding.
 */
@Composable
private fun ReInvestInfoRow(title: String, value: String, valueColor: Color, modifier: Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.labelSmall.copy(color = gray, letterSpacing = 0.sp)
        )
        // The amount and the unit sit in one inner row, so SpaceBetween keeps them together at the
        // end.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = value,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = valueColor,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = numberFont
                )
            )
            // The leading space keeps the unit apart from the number.
            Text(
                text = " " + stringResource(R.string.rial),
                style = MaterialTheme.typography.labelSmall.copy(color = valueColor)
            )
        }
    }
}

/**
 * Renders the preview in the default, light and night configurations.
 */
@Preview(showBackground = true, showSystemUi = false)
@Preview(showBackground = true, showSystemUi = false, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
@Composable
fun ReinvestDialogContentPrev() {
    PreviewWrapper {
    }
}
