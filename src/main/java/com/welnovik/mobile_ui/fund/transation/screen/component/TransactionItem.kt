/*
 * Renders one fund transaction as a clickable card. The card has a header row with a status icon,
 * a translated status label and a timestamp, then a bordered body showing the fund name and the
 * amount in rials. TransactionItem builds the outer box and card and then calls
 * TransactionItemHeader followed by TransactionItemBody. Both read the same TransactionItemUiModel
 * and keep no state of their own, so the card's content depends only on the item passed in.
 */
package com.welnovik.mobile_ui.fund.transation.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.WelnovikInfoRowValueType
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.fund.model.TransactionItemUiModel
import com.welnovik.mobile_ui.fund.transation.screen.util.getTransactionIcon
import com.welnovik.mobile_ui.fund.transation.screen.util.translateTransactionStatus

import kotlinx.collections.immutable.persistentListOf

/**
 * debounceClickable is applied before the padding, so the tappable area also covers the 20dp
 * horizontal and 4dp vertical margin around the card, not just the card itself.
 */
@Composable
fun TransactionItem(
    item: TransactionItemUiModel,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center

    ) {
        WelnovikCard(elevation = 2.dp)
        {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp, bottom = 16.dp)
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The header comes first, then an 8dp gap, then the bordered body.
                TransactionItemHeader(item)
                Spacer(Modifier.size(8.dp))
                TransactionItemBody(item)
            }
        }
    }
}

@Composable
private fun TransactionItemHeader(item: TransactionItemUiModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(verticalAlignment = Alignment.CenterVertically,horizontalArrangement = Arrangement.Start) {

            // getTransactionIcon yields a drawable resource id, and a value of zero or below means
            // there is no icon, so WelnovikIcon is only composed for a positive id. The spacer
            // after it is always added, so a status without an icon still leaves an 8dp indent
            // before the label.
            if (item.status.getTransactionIcon() > 0)
                WelnovikIcon(
                    item.status.getTransactionIcon(),
                    modifier = Modifier.size(20.dp),
                    iconModifier = Modifier.size(20.dp)
                )
            Spacer(Modifier.size(8.dp))

            // Same guard as the icon: stringResource is only called with a positive id, so a
            // status with no translation shows no label instead of looking up resource 0.
            if (item.status.translateTransactionStatus()>0)
                Text(
                    text = stringResource(item.status.translateTransactionStatus()),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.Medium
                    )
                )

        }
        // Shows updatedAt when it is present and falls back to createdAt otherwise. Left-to-right
        // direction is forced so the digits and separators keep their order inside a right-to-left
        // layout.
        Text(
            text = item.updatedAt ?: item.createdAt,
            style = MaterialTheme.typography.labelMedium.copy(
                fontFamily = numberFont,
                textDirection = TextDirection.Ltr
            )
        )

    }

}

@Composable
private fun TransactionItemBody(item: TransactionItemUiModel) {
    // The border is drawn before the padding, so the 16dp by 12dp inset sits inside the rounded
    // Gray_7 outline.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent, RoundedCornerShape(8.dp))
            .border(1.dp, Gray_7, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title text is passed through collen() before it is shown, and the fund name is set
        // in bold with the number font.
        WelnovikInfoRow(
            title = stringResource(R.string.regard).collen(),
            valueType = WelnovikInfoRowValueType.Text,
            value = item.fundName,
            valueStyle = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = numberFont
            )
        )
        // Uses the same Gray_7 as the body border, with 12dp of space above and below.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp), color = Gray_7
        )

        // The amount is built from three styled pieces: the formatted number in bold, a plain
        // space, then the rial label in regular weight. The amount is turned into a string with
        // toString() before formatNumber is applied.
        WelnovikInfoRow(
            title = stringResource(R.string.price).collen(), multiStyleValue = persistentListOf(
                MultiStyleTextItem(
                    text = item.amount.toString().formatNumber(),
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.Bold,
                        fontFamily = numberFont
                    )
                ),
                MultiStyleTextItem(
                    text = " ",
                    style = MaterialTheme.typography.bodyMedium
                ), MultiStyleTextItem(
                    text = stringResource(R.string.rial),
                    style = MaterialTheme.typography.labelMedium
                )
            )
        )
    }
}

@Preview(name = "Status - NOT_SETTLED")
@Composable
fun TransactionItemPrev() {
    // The preview composes only an empty PreviewWrapper, so no transaction card appears in it.
    PreviewWrapper { }
}
