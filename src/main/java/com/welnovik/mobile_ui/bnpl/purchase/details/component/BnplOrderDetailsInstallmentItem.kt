/*
 * Draws one installment card as a bordered column holding two full-width rows built by a shared
 * space-between row helper. The top row shows an ordinal label with an optional status tag, and
 * the amount in rials at the far end. The bottom row shows the due date and the fee text. Each
 * nullable input hides only its own piece when null. A private extension turns the payment status
 * into a string resource and colour pair for the tag.
 */
package com.welnovik.mobile_ui.bnpl.purchase.details.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.helper.toPersianOrdinal
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.error_1_1
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.domain.repository.bnpl.purchase.model.InstallmentPaymentStatus

import kotlinx.collections.immutable.persistentListOf

import kotlin.random.Random

@Composable
fun BnplOrderDetailsInstallmentItem(
    modifier: Modifier = Modifier,
    index: Int?,
    installmentProgress: InstallmentPaymentStatus?,
    installmentAmount: Long?,
    installmentFeePercentage: Int?,
    dueDate: String?,
) {
    // Border comes before padding in the chain, so the outline sits at the card edge and the 16dp
    // padding falls inside it; swapping them would draw the border inside the padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = gray_7,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The label and tag share an inner Row so the outer SpaceBetween keeps them together at
        // the start and pushes only the amount to the end.
        BnplOrderDetailsInstallmentItemRow {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // A null index still renders the label, since orEmpty turns the missing ordinal
                // into an empty string, leaving just the prefix and a trailing space.
                Text(
                    "قسط ${index?.toPersianOrdinal().orEmpty()}",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.1.em,
                        lineHeight = 24.sp,
                    )
                )
                installmentProgress?.let {
                    // apply on the Pair exposes first as the string resource id and second as the
                    // colour; the tag background is that same colour at 10% alpha, so the fill
                    // always matches the text tint.
                    it.mapToUiProperties().apply {
                        Tag(
                            text = stringResource(first),
                            textColor = second,
                            backgroundColor = second.copy(alpha = 0.1f),
                            textStyle = MaterialTheme.typography.labelSmall.copy(
                                fontSize = 10.sp,
                                fontWeight = FontWeight.SemiBold,
                                lineHeight = 16.sp,
                            )
                        )
                    }
                }
            }
            // The amount is split into two styled segments: the formatted digits in bold number
            // font, then the currency label in normal weight with a leading space so the two do
            // not run together.
            installmentAmount?.let {
                MultiStyleText(
                    persistentListOf(
                        MultiStyleTextItem(
                            it.toString().formatNumber(),
                            style = MaterialTheme.typography.labelMedium.copy(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = numberFont,
                                lineHeight = 22.sp,
                            )
                        ),
                        MultiStyleTextItem(
                            " ${stringResource(R.string.rial)}",
                            style = MaterialTheme.typography.labelMedium.copy(
                                fontWeight = FontWeight.Normal,
                                lineHeight = 22.sp,
                            )
                        ),
                    )
                )
            }
        }
        // When only one of due date or fee is non-null, this row has a single child, and
        // SpaceBetween places it at the start instead of the end.
        BnplOrderDetailsInstallmentItemRow {
            dueDate?.let {
                Text(
                    it,
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = gray,
                        fontWeight = FontWeight.Medium,
                        fontFamily = numberFont,
                        lineHeight = 22.sp,
                    )
                )
            }
            // A fee of 0 shows the no-fee wording instead of a zero percent; for example, 2
            // renders as the fee word followed by ٪2.
            installmentFeePercentage?.let {
                Text(
                    if (it == 0) "بدون کارمزد" else "کارمزد ٪$it",
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = gray,
                        fontFamily = numberFont,
                        lineHeight = 22.sp,
                    )
                )
            }
        }
    }
}

/**
 * The when has no else branch, so adding a status constant stops compilation until it gets a label
 * and colour here.
 */
private fun InstallmentPaymentStatus.mapToUiProperties(): Pair<Int, Color> = when (this) {
    InstallmentPaymentStatus.PAID -> R.string.bnpl_installment_progress_paid to turquoise1
    InstallmentPaymentStatus.READY_TO_BE_PAID -> R.string.bnpl_installment_progress_ready_to_pay to warning
    InstallmentPaymentStatus.FUTURE_PAY -> R.string.bnpl_installment_progress_future to blue
    InstallmentPaymentStatus.INCLUDES_PENALTY -> R.string.bnpl_installment_penalty_included to error_1_1
}

/**
 * Any children passed in are spread across the full width, first at the start and last at the end,
 * all centred vertically.
 */
@Composable
private fun BnplOrderDetailsInstallmentItemRow(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

// region Previews

@Preview
@Composable
private fun Preview_BnplOrderDetailsInstallmentItem() {
    PreviewWrapper {
        // Status and amount are drawn at random on each preview render, so the tag and number
        // change between refreshes.
        BnplOrderDetailsInstallmentItem(
            index = 2,
            installmentProgress = InstallmentPaymentStatus.values().random(),
            installmentAmount = Random.nextLong(),
            installmentFeePercentage = 2,
            dueDate = "۱۴۰۳/۰۴/۲۲",
        )
    }
}

// endregion
