/*
 * Renders a bottom sheet that explains an installment penalty: an optional description, then a
 * bordered card with two label-and-amount rows split by a divider. The caller owns sheetState and
 * onDismiss, which pass straight to WelnovikBottomSheet, so showing and hiding the sheet is driven
 * from outside. Both rows build their amount the same way, a number text followed by the rial
 * label, and the second row switches every part to the Error color.
 */
package com.welnovik.mobile_ui.bnpl.installment.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Error
import com.welnovik.designSystem.ui.theme.Gray_12
import com.welnovik.designSystem.ui.theme.Gray_8
import com.welnovik.designSystem.ui.theme.numberFont

import kotlinx.collections.immutable.persistentListOf

/**
 * title defaults to a string resource looked up during composition, so callers pass it only to
 * override that text. penaltyAmount is a Long and is turned into text with toString before
 * formatting.
 */
@Composable
fun InstallmentPenaltyBottomSheet(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.bnpl_installment_penalty_title),
    description: String? = null,
    currentMonthPenaltyTitle: String,
    penaltyAmount: Long,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    WelnovikBottomSheet(
        sheetState = sheetState,
        title = title,
        modifier = modifier,
        onDismiss = onDismiss,
        content = {
            Column(modifier = Modifier.padding(20.dp)) {
                // When description is null, neither the text nor the 32dp spacer below it is
                // emitted, so the card sits directly under the 20dp padding.
                description?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.height(32.dp))
                }

                // Both borders use the same small shape and are drawn inside the same bounds. The
                // 1dp Gray_8 border comes first in the chain, so it is drawn over the 3dp Gray_12
                // one. The padding after them keeps the rows 16dp clear of both borders.
                Column(
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = Gray_8,
                            shape = MaterialTheme.shapes.small
                        )
                        .border(
                            width = 3.dp,
                            color = Gray_12,
                            shape = MaterialTheme.shapes.small
                        )
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {

                    // SpaceBetween pushes the label to one edge and the amount to the other. Top
                    // alignment keeps them level at the first line if the label wraps.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(text = currentMonthPenaltyTitle)

                        // The amount and its unit are two styled pieces of one text: the number in
                        // semi-bold numberFont with a trailing space, then the rial string in
                        // plain bodyMedium. For a penaltyAmount of 150000, the first piece is
                        // formatNumber applied to "150000", plus a space.
                        MultiStyleText(
                            texts = persistentListOf(
                                MultiStyleTextItem(
                                    penaltyAmount.toString().formatNumber() + " ",
                                    MaterialTheme.typography.bodyMedium.copy(
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = numberFont
                                    )
                                ),
                                MultiStyleTextItem(
                                    stringResource(R.string.rial),
                                    MaterialTheme.typography.bodyMedium
                                )
                            )
                        )
                    }

                    // spacedBy(16.dp) on the card places 16dp above and below this divider.
                    HorizontalDivider()

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The total row repeats the amount layout, but the label and both amount
                        // pieces take the Error color.
                        Text(
                            text = stringResource(R.string.bnpl_installment_total_penalty_title),
                            color = Error
                        )

                        MultiStyleText(
                            texts = persistentListOf(
                                MultiStyleTextItem(
                                    penaltyAmount.toString().formatNumber() + " ",
                                    MaterialTheme.typography.bodyMedium.copy(
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = numberFont,
                                        color = Error
                                    )
                                ),
                                MultiStyleTextItem(
                                    stringResource(R.string.rial),
                                    MaterialTheme.typography.bodyMedium.copy(color = Error)
                                )
                            )
                        )
                    }
                }
            }
        }
    )
}

@Composable
private fun Preview_InstallmentPenaltyBottomSheet() {
    PreviewWrapper {

    }
}
