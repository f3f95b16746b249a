/*
 * Draws a stateless side sheet for choosing a transaction date range. It has a header with a close
 * icon and title, two labels, two bordered date fields and a notice. The caller owns the range and
 * passes it in as fromDate and toDate. Taps go back out through closeSideSheet and
 * openBottomSheet, so the fields change only when the caller supplies new strings. Both fields
 * call the same openBottomSheet, so this callback does not say which field was tapped.
 */
package com.welnovik.mobile_ui.bank.history.historyList.screen.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.numberFont

/**
 * An empty fromDate or toDate is the "not chosen" state. The field then shows a placeholder
 * instead of a date, so callers should pass an empty string, not a formatted blank, when no date
 * is set.
 */
@Composable
fun DateFilterSideSheet(
    modifier: Modifier = Modifier,
    closeSideSheet: () -> Unit,
    openBottomSheet: () -> Unit,
    fromDate: String,
    toDate: String
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(34.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,

            ) {
            // Tapping the icon only calls closeSideSheet; hiding the sheet is up to the caller.
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            Icon(
                modifier = Modifier.clickable {
                    closeSideSheet()
                },
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                contentDescription = stringResource(R.string.bank_tab_card_transaction_list_side_sheet_close_icon_desc),
                tint = Color.Unspecified
            )

            // This spacer and the one after the title both have weight 1f, so they split the
            // leftover width equally. The title is centered in the space to the right of the icon,
            // which puts it half an icon width right of the row's true center.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(R.string.bank_tab_card_transaction_list_side_sheet_header),
                style = MaterialTheme.typography.bodyMedium,
                color = gray
            )

            Spacer(modifier = Modifier.weight(1f))
        }

        Spacer(modifier = Modifier.height(18.dp))

        Text(
            text = stringResource(R.string.bank_tab_card_transaction_list_side_sheet_select_date_period),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight(500)
            ),
            color = gray
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.bank_tab_card_transaction_list_side_sheet_transaction_date),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight(500)
            )
        )

        Spacer(modifier = Modifier.height(6.dp))

        // Each field Box has weight 0.5f, so the two share the row's width equally after the 16dp
        // gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The border and click area are on the Box, so tapping anywhere inside the bordered
            // area opens the bottom sheet, not just the text.
            Box(
                modifier = Modifier
                    .weight(0.5f)
                    .border(1.dp, gray_2, RoundedCornerShape(4.dp))
                    .clickable {
                        openBottomSheet()
                    }
            ) {
                // When fromDate is empty, the field shows the from-date placeholder in gray_2 with
                // the default font family (null). Any other value is shown as given, in the
                // onBackground color with numberFont.
                Text(
                    modifier = Modifier.padding(8.dp),
                    text = fromDate.ifEmpty { stringResource(R.string.bank_tab_card_transaction_list_side_sheet_from_date) },
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = if (fromDate.isEmpty()) gray_2 else MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight(500),
                        fontFamily = if (fromDate.isEmpty()) null else numberFont
                    )
                )
            }

            // Mirrors the from field for toDate, with the to-date placeholder. It calls the same
            // openBottomSheet callback.
            Box(
                modifier = Modifier
                    .weight(0.5f)
                    .border(1.dp, gray_2, RoundedCornerShape(4.dp))
                    .clickable {
                        openBottomSheet()
                    }
            ) {
                Text(
                    modifier = Modifier.padding(8.dp),
                    text = toDate.ifEmpty { stringResource(R.string.bank_tab_card_transaction_list_side_sheet_to_date) },
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = if (toDate.isEmpty()) gray_2 else MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight(500),
                        fontFamily = if (toDate.isEmpty()) null else numberFont
                    )
                )
            }
        }

        // The notice sits 8dp below the date row, in the smaller labelMedium style and gray.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.bank_tab_card_transaction_list_side_sheet_filter_notice),
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight(500)
            ),
            color = gray
        )
    }
}

/**
 * The preview passes empty dates, so both fields show their placeholders. Its callbacks do
 * nothing.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewDateFilterSideSheet() {
    WelnovikTheme {
        DateFilterSideSheet(
            closeSideSheet = {
            },
            openBottomSheet = {

            },
            fromDate = "",
            toDate = ""
        )
    }
}
