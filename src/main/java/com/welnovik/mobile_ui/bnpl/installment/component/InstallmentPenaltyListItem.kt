/*
 * Draws one penalty row inside a card: a disabled checkbox that is always ticked, a receipt icon
 * on an error-coloured tile, a title, and at the far end a details button stacked above the
 * penalty amount with its currency label. The caller passes the amount and a click callback, and
 * the details button forwards its clicks to that callback. The supplied modifier styles the inner
 * Row, not the card.
 */
package com.welnovik.mobile_ui.bnpl.installment.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.sectionTopBar.LabelButton
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont

import kotlinx.collections.immutable.persistentListOf

/**
 * The row is padded on top, end and bottom but not on the start edge, so the checkbox sits against
 * the card's start side.
 */
@Composable
fun InstallmentPenaltyListItem(
    modifier: Modifier = Modifier,
    penaltyAmount: Long,
    onMoreDetailClick: () -> Unit,
) {
    WelnovikCard {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Always-checked, non-interactive checkbox
            Checkbox(checked = true, onCheckedChange = {}, enabled = false)

            // Modifier order matters here: clipping before the background makes the error colour
            // fill the rounded shape, and padding after the background insets the drawable, so a
            // 40dp tile minus 10dp on each side leaves 20dp for the icon.
            WelnovikIcon(
                icon = R.drawable.ic_penalty_receipt,
                modifier = Modifier
                    .size(40.dp)
                    .clip(shape = MaterialTheme.shapes.small)
                    .background(error)
                    .padding(10.dp)
            )

            Text(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = stringResource(R.string.bnpl_installment_penalty_title),
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )

            // The weighted spacer takes up all leftover width in the Row, which pushes the button
            // and amount column to the end edge.
            Spacer(modifier = Modifier.weight(1f))

            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                LabelButton(
                    buttonText = stringResource(R.string.details),
                    textColor = Color.White,
                    onClick = onMoreDetailClick,
                    backgroundColor = gray,
                    iconId = R.drawable.ic_mini_arrow_left,
                    iconTintColor = gray
                )

                // The Long is turned into a string before formatNumber runs, and a trailing space
                // is added so the number does not run into the currency label. Both parts sit in
                // an immutable list and use bodyMedium, but only the number is semibold in the
                // number font.
                MultiStyleText(
                    texts = persistentListOf(
                        MultiStyleTextItem(
                            text = "${penaltyAmount.toString().formatNumber()} ",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = numberFont
                            )
                        ),
                        MultiStyleTextItem(
                            text = stringResource(R.string.rial),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    )
                )
            }
        }
    }
}

/**
 * Shows the row with a sample amount of 150000 and a details callback that does nothing.
 */
@Preview
@Composable
private fun Preview_InstallmentPenaltyListItem() {
    PreviewWrapper {
        InstallmentPenaltyListItem(
            penaltyAmount = 150000,
            onMoreDetailClick = {}
        )
    }
}
