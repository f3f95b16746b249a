/*
 * Renders a scrollable white card with an optional unit count and an optional approximate price in
 * rial at the top, then a full-width divider, a heading and the destination bank accounts. Each
 * account row hands taps to the caller's onItemClick. The caller supplies the scroll state and the
 * outer modifier, so it controls the scroll position and the card's placement.
 */
package com.welnovik.mobile_ui.fund.destinationAccount.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.profile.model.AccountUiModel
import com.welnovik.mobile_ui.onBoarding.profileDetail.screen.component.BankAccountItem

import kotlinx.collections.immutable.persistentListOf

/**
 * Only the card receives the caller's modifier. The inner columns start from a fresh Modifier, so
 * the caller's padding or size never reaches the rows.
 */
@Composable
fun DestinationAccountContent(
    accounts: List<AccountUiModel>,
    unit: String?,
    approximateValue: Long?,
    onItemClick: (AccountUiModel) -> Unit,
    scrollState: ScrollState,
    modifier: Modifier
) {
    WelnovikCard(modifier = modifier.fillMaxWidth()) {
        // The background comes after verticalScroll in the chain, so the white fill belongs to the
        // scrolled content and moves with it.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxWidth()
                .background(Color.White),
        ) {
            Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 40.dp)) {
                // Inside apply, this is the non-null unit string, so the row appears only when
                // unit is given. The value is formatted as a string and is never parsed as a
                // number here.
                unit?.apply {
                    WelnovikInfoRow(
                        title = stringResource(R.string.unit_count).collen(),
                        multiStyleValue = persistentListOf(
                            MultiStyleTextItem(this.formatNumber(), MaterialTheme.typography.headlineMedium.copy(fontFamily = numberFont, fontWeight = FontWeight.Bold)),
                            MultiStyleTextItem(" ", MaterialTheme.typography.bodyMedium),
                            MultiStyleTextItem(stringResource(R.string.unit), MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium))
                        )
                    )
                }
                // The gap appears only when both rows are shown, so a lone row has no trailing
                // space. For example, the preview passes unit = null and 12_000_000, which shows
                // the price row with no spacer.
                if (unit != null && approximateValue != null) Spacer(Modifier.size(12.dp))
                // The Long is turned into a string first because the formatter is called on
                // strings, as the unit row shows.
                approximateValue?.apply {
                    WelnovikInfoRow(
                        title = stringResource(R.string.approximate_price).collen(),
                        multiStyleValue = persistentListOf(
                            MultiStyleTextItem(approximateValue.toString().formatNumber(), MaterialTheme.typography.headlineMedium.copy(fontFamily = numberFont, fontWeight = FontWeight.Bold)),
                            MultiStyleTextItem(" ", MaterialTheme.typography.bodyMedium),
                            MultiStyleTextItem(stringResource(R.string.rial), MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium))
                        )
                    )
                }
            }

            // The divider sits outside the padded column, so it spans the card's full width. Its
            // 40dp bottom padding matches the 40dp vertical padding of the section above.
            HorizontalDivider(
                modifier = Modifier.padding(bottom = 40.dp),
                color = gray_7
            )

            Column(modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 20.dp)) {
                Text(
                    text = stringResource(R.string.destination_accounts_info).collen(),
                    modifier = Modifier.padding(bottom = 20.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(color = gray, fontWeight = FontWeight.SemiBold)
                )
                // Accounts are drawn in list order, and each row gets the same click callback.
                accounts.mapIndexed { index, accView ->
                    BankAccountItem(
                        accView,
                        onItemClick,
                        true
                    )
                    // Spacing goes only between rows, not after the last one. With an empty list
                    // the lambda never runs, so only the heading appears.
                    if (index < accounts.lastIndex)
                        Spacer(Modifier.size(16.dp))
                }
            }
        }
    }
}

/**
 * This preview covers the price-only case with no accounts: one price row, the divider and the
 * heading.
 */
@Preview
@Composable
fun DestinationAccountContentPrev() {
    PreviewWrapper {
        DestinationAccountContent(
            accounts = emptyList(),
            unit = null,
            approximateValue = 12_000_000L,
            onItemClick = {},
            scrollState = rememberScrollState(),
            modifier = Modifier
        )
    }
}
