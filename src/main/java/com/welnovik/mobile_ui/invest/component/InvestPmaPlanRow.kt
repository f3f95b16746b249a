/*
 * Lays out PMA plans like the funds row: a header that falls back to string resources, a
 * horizontal lazy list of InvestCards, and the optional settings card last. Every card shares one
 * fixed description string, and hurdleRate is passed as given. A tap hands the plan id as text to
 * onPmaPlan, while header taps go to onPma.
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
import com.welnovik.domain.repository.general.model.InvestmentSettingsItem
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import com.welnovik.mobile_ui.bnpl.component.ItemHeader

/**
 * PMA section of the invest tab: a header whose end part opens the PMA list, then one InvestCard
 * per plan (logo, hurdle rate) and the settings' extra card, if visible.
 */
@Composable
fun InvestPmaPlanRow(
    modifier: Modifier = Modifier,
    title: String?,
    items: List<PmaPlanItemUiModel>,
    additionalCard: InvestmentSettingsItem.AdditionalCard?,
    onPma: () -> Unit,
    onPmaPlan: (planId: String) -> Unit,
    navigateToRoute: (String) -> Unit,
    navigateWithWebView: (String, String?) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth().padding(bottom = 20.dp)) {
        ItemHeader(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
            startText = title ?: stringResource(R.string.invest_pma_header_start),
            endText = stringResource(R.string.invest_pma_header_end),
            onEndPartClick = onPma,
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // id is the lazy key, so ids must be unique within items. toString turns it into the
            // String that onPmaPlan takes. chartData isn't passed, so InvestCard's default
            // applies, and the logo is drawn padded.
            items(items, key = { it.id }) { plan ->
                InvestCard(
                    title = plan.name,
                    description = stringResource(R.string.invest_pma_item_desc),
                    logoUrl = plan.logo,
                    isLogoPadded = true,
                    hurdleRate = plan.hurdleRate,
                    tag = null,
                    onClick = { onPmaPlan(plan.id.toString()) },
                )
            }
            // Added only when the card exists and its isVisible flag is true.
            if (additionalCard?.isVisible == true) {
                item {
                    InvestAdditionalCard(additionalCard, navigateToRoute, navigateWithWebView)
                }
            }
        }
    }
}
