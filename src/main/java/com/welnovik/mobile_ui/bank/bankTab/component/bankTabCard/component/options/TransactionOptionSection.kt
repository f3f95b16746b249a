/*
 * Shows a full-width row of two equal-width tappable cards, one for card-to-card and one for IBAN,
 * and reports the chosen TransactionType to the caller's onOptionClick. TransactionOptionSection
 * builds a TransactionOptionItemModel for each option from a drawable and a string resource. It
 * passes that model, together with a weighted, click-handling modifier, to the private
 * TransactionOptionItem, which stacks the icon above the label inside an elevated card.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.component.options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.component.options.model.TransactionOptionItemModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType

@Composable
fun TransactionOptionSection(
    modifier: Modifier,
    onOptionClick: (TransactionType) -> Unit
) {

    // The caller's modifier is extended with fillMaxWidth. The fixed spacer is measured first, and
    // the two weight(1f) items split what is left equally: a 360dp row gives each card (360 - 16)
    // / 2 = 172dp.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // weight is only available in RowScope, so the modifier is built here and handed down
        // rather than created inside the item.
        TransactionOptionItem(
            item = TransactionOptionItemModel(
                iconId = R.drawable.ic_card_to_card,
                text = stringResource(R.string.bank_tab_card_transactiion_option_card_to_card)
            ),
            modifier = Modifier
                .weight(1f)
                .debounceClickable {
                    // A new TransactionType instance is created on every tap.
                    onOptionClick(TransactionType.CARD())
                }
        )

        // This spacer has no weight, so its 16dp is taken out before the cards share the rest of
        // the width.
        Spacer(modifier = Modifier.size(16.dp))

        TransactionOptionItem(
            item = TransactionOptionItemModel(
                iconId = R.drawable.ic_iban_transaction,
                text = stringResource(R.string.bank_tab_card_transactiion_option_iban)
            ),
            modifier = Modifier
                .weight(1f)
                .debounceClickable {
                    onOptionClick(TransactionType.IBAN())
                }
        )
    }
}

@Composable
private fun TransactionOptionItem(
    item: TransactionOptionItemModel,
    modifier: Modifier
) {
    // The received modifier carries the weight and the click handler, so the whole card, including
    // its padding, responds to taps.
    WelnovikCard(
        modifier = modifier,
        elevation = 2.dp
    ) {
        // The minimum height of 74dp can grow when a label wraps. Because the row aligns to the
        // top, the two cards may then end up with different heights.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 74.dp)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // size is applied before padding, so the icon is drawn in a 24dp by 20dp area.
            WelnovikIcon(
                icon = item.iconId,
                modifier = Modifier.size(24.dp).padding(bottom = 4.dp)
            )

            Text(
                text = item.text,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium),
            )
        }
    }
}

@Preview
@Composable
fun TransactionOptionSectionPrev() {
    PreviewWrapper {
        // The trailing lambda is onOptionClick, so taps in the preview do nothing.
        TransactionOptionSection(modifier = Modifier) {}
    }
}
