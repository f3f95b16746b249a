/*
 * Turns domain InvestFund entries into InvestCard inputs. A missing name becomes empty text, the
 * interval becomes localized description text, and the return goes through roundUp and then
 * toString for the rate label. The header title falls back to a string resource when the settings
 * give none. Fund taps report the fund's dsCode, header taps go to onFunds, and the trailing card
 * gets both navigation callbacks.
 */
package com.welnovik.mobile_ui.invest.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.chart.line.LineChartData
import com.welnovik.designSystem.helper.roundUp
import com.welnovik.domain.repository.general.model.InvestmentSettingsItem
import com.welnovik.domain.repository.invest.model.InvestFund
import com.welnovik.mobile_ui.bnpl.component.ItemHeader
import com.welnovik.mobile_ui.invest.util.localizedName

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Funds section of the invest tab: a header whose end part opens the fund list, then one
 * InvestCard per fund (return of the fund's interval, its price chart) and the settings' extra
 * card, if visible.
 */
@Composable
fun InvestFundRow(
    modifier: Modifier = Modifier,
    title: String?,
    items: List<InvestFund>,
    additionalCard: InvestmentSettingsItem.AdditionalCard?,
    onFunds: () -> Unit,
    onFundDetails: (fundId: String) -> Unit,
    navigateToRoute: (String) -> Unit,
    navigateWithWebView: (String, String?) -> Unit,
) {
    // The 20 dp bottom padding separates this section from the next one. The 20 dp start/end
    // padding on the header and the row's content keep both aligned.
    Column(modifier = modifier.fillMaxWidth().padding(bottom = 20.dp)) {
        ItemHeader(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
            startText = title ?: stringResource(R.string.invest_funds_header_start),
            endText = stringResource(R.string.invest_funds_header_end),
            onEndPartClick = onFunds,
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // dsCode is the lazy key and also the id given to onFundDetails, so it must be unique
            // within items. On the chart, x is the point's index, not a time, and a null or
            // unparsable finalPrice plots as 0.0. For example, prices "10.5", null, "x" give x
            // 0,1,2 and y 10.5,0.0,0.0. An empty chartInfo gives no series at all.
            items(items, key = { it.dsCode }) { fund ->
                InvestCard(
                    title = fund.fundName.orEmpty(),
                    description = fund.interval.localizedName(),
                    logoUrl = fund.fundIcon,
                    hurdleRate = fund.fundReturn.roundUp().toString(),
                    tag = null,
                    chartData = if (fund.chartInfo.isEmpty()) persistentListOf() else persistentListOf(
                        LineChartData(
                            x = fund.chartInfo.indices.map { it.toLong() }.toImmutableList(),
                            y = fund.chartInfo.map { it.finalPrice?.toDoubleOrNull() ?: 0.0 }.toImmutableList(),
                        )
                    ),
                    onClick = { onFundDetails(fund.dsCode) },
                )
            }
            // The extra card becomes one more lazy item after the funds only when it exists and
            // isVisible is true. A null card makes the check false.
            if (additionalCard?.isVisible == true) {
                item {
                    InvestAdditionalCard(additionalCard, navigateToRoute, navigateWithWebView)
                }
            }
        }
    }
}
