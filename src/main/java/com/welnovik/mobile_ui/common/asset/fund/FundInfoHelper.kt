/*
 * Turns fund data from the domain layer into localized display text inside composition.
 * fundRevenueInfo picks the longest-interval return a fund has and builds its revenue title and
 * unsigned percentage text. The other helpers map fund type codes, risk codes and Interval values
 * to string resources. Type and risk codes are matched case-insensitively.
 */
package com.welnovik.mobile_ui.common.asset.fund

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnovik.app.R
import com.welnovik.designSystem.helper.percentage
import com.welnovik.designSystem.helper.roundUp
import com.welnovik.domain.repository.fund.model.Interval
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.mobile_ui.home.model.AssetRevenueInfo
import kotlin.math.abs

@Composable
fun fundRevenueInfo(item: FundItemUiModel): AssetRevenueInfo {
    // Checked in the same order as the return chain below, so the label always names the interval
    // whose value is shown; with no return at all the label is empty.
    val interval: String = when {
        item.annualReturn != null -> stringResource(R.string.year)
        item.semiYearly != null -> stringResource(R.string.semi_year)
        item.quarterReturn != null -> stringResource(R.string.quarter_year)
        item.monthlyReturn != null -> stringResource(R.string.month)
        item.dailyReturn != null -> stringResource(R.string.day)
        else -> ""
    }
    // First available return, from the longest interval to the shortest
    val annualReturn =
        item.annualReturn ?: item.semiYearly ?: item.quarterReturn ?: item.monthlyReturn
        ?: item.dailyReturn
    // Example: annualReturn null and semiYearly -3.2 give the semi-year label, value text built
    // from 3.2, and a returnValue of -3.2 kept signed for the caller; all null gives 0.0.
    val returnValue = annualReturn ?: 0.0
    val title = stringResource(R.string.revenue) + " " + interval
    val value = abs(returnValue).roundUp().toString().percentage()

    return AssetRevenueInfo(
        title = title,
        value = value,
        returnValue
    )
}

@Composable
fun translateFundTypeToPersian(type: String?): String {
    // A null type falls to the else branch and yields an empty string, while unrecognized types
    // are shown as given.
    return when (type?.lowercase()) {
        "JointStock".lowercase() -> stringResource(R.string.joint_stock)
        "ETFIndex".lowercase() -> stringResource(R.string.etf_index)
        "Leverage".lowercase() -> stringResource(R.string.leverage)
        "FixedIncome".lowercase() -> stringResource(R.string.fixed_income)
        "PrivateEquity".lowercase() -> stringResource(R.string.private_equity)
        "VentureCapital".lowercase() -> stringResource(R.string.venture_capital)
        "Gold".lowercase() -> stringResource(R.string.gold)
        "Sector".lowercase() -> stringResource(R.string.sector)
        "Silver".lowercase() -> "صندوق نقرابی"
        else -> type ?: ""
    }
}

@Composable
fun translateFundRiskToPersian(risk: String?): String {
    // Null or unrecognized risk codes get the low-risk label, the same as Low.
    return when (risk?.lowercase()) {
        "Low".lowercase() -> stringResource(R.string.risk_type_low)
        "High".lowercase() -> stringResource(R.string.risk_type_high)
        "Without".lowercase() -> stringResource(R.string.risk_type_no_risk)
        else -> stringResource(R.string.risk_type_low)
    }
}



@Composable
fun Interval.translateToPersian(): String {
    return when (this) {
        Interval.DAILY -> stringResource(R.string.fund_chart_daily)
        Interval.MONTHLY -> stringResource(R.string.fund_chart_monthly)
        Interval.QUARTERLY -> stringResource(R.string.fund_chart_quaterly)
        Interval.SEMI_ANNUAL -> stringResource(R.string.fund_chart_semi_annual)
        Interval.YEARLY -> stringResource(R.string.fund_chart_yearly)
    }
}
