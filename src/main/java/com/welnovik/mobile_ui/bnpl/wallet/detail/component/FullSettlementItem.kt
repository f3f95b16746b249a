/*
 * Draws a tappable card holding one row: an optional icon, a title, a rial amount and a trailing
 * arrow. The caller's callback fires from a tap anywhere on the card. The preview at the end
 * renders it with sample values inside PreviewWrapper.
 */
package com.welnovik.mobile_ui.bnpl.wallet.detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue_6
import com.welnovik.designSystem.ui.theme.numberFont

import kotlinx.collections.immutable.persistentListOf

/**
 * The default title is read with stringResource, which works in a default argument because the
 * function is composable. Callers such as the preview can pass their own text instead.
 */
@Composable
fun FullSettlementItem(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.bnpl_wallet_details_full_settlement_title),
    iconUrl: String?,
    amount: Long,
    onFullSettlementClicked: () -> Unit
) {
    // clickable is chained after the caller's modifier, so any size or padding the caller sets
    // also bounds the touch area.
    WelnovikCard(
        modifier = modifier.clickable(onClick = onFullSettlementClicked),
        backgroundColor = blue_6
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When iconUrl is null, no icon is emitted, so spacedBy adds no 8dp gap for it and the
            // title starts the row.
            if (iconUrl != null){
                WelnovikIcon(
                    icon = iconUrl,
                    modifier = Modifier.size(20.dp),
                )
            }
            Text(
                text = title,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Medium
                ),
            )
            // The weighted spacer takes all leftover width. It pushes the amount and arrow to the
            // row's end while the icon and title stay at the start.
            Spacer(modifier = Modifier.weight(1f))
            // The amount, a space and the rial label are three separately styled pieces. The
            // digits get the number font and semi-bold weight, while the unit keeps the plain
            // label style. The Long is turned into a string before formatNumber is applied.
            MultiStyleText(
                texts = persistentListOf(
                    MultiStyleTextItem(
                        text = amount.toString().formatNumber(),
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = numberFont,
                        )
                    ),
                    MultiStyleTextItem(
                        text = " ",
                        style = MaterialTheme.typography.bodyMedium
                    ),
                    MultiStyleTextItem(
                        text = stringResource(R.string.rial),
                        style = MaterialTheme.typography.labelMedium,
                    ),
                )
            )
            // Unlike the leading icon, the arrow is shown on every call, whether or not iconUrl is
            // null.
            WelnovikIcon(
                modifier = Modifier.size(20.dp),
                icon = R.drawable.ic_mini_arrow_left,
            )
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun Preview_FullSettlementItem() {
    PreviewWrapper {
        // No modifier is passed here, so clickable is added to the default Modifier and the card
        // sizes itself from its content.
        FullSettlementItem(
            title = "پرداخت تک‌جا",
            amount = 123456789,
            iconUrl = "https://cdn.example/img/logo.jpg",
            onFullSettlementClicked = {},
        )
    }
}
