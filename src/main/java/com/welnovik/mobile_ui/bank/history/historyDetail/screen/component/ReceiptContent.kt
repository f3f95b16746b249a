/*
 * Draws a receipt card for one bank transaction: a decorative pattern image fills the card width,
 * and when a transaction is present a centered column is stacked over it. The column shows, in
 * order, the status section, a transaction key row, the description and a bottom area.
 * TransactionStatusSection picks an icon, title and color from the transaction type, then shows
 * the date and the formatted amount. The share state belongs to the caller: the share button only
 * reports true through onToggleShareReceiptSheet, and the caller must pass showShareReceiptModal
 * back in before the signature replaces the button. Two previews render the card once with a
 * withdrawal and once with null.
 */
package com.welnovik.mobile_ui.bank.history.historyDetail.screen.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.welnovik.DateText
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.WelnovikSignature
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel

import kotlinx.collections.immutable.persistentListOf


/**
 * Renders the receipt card; with a null transaction only the card and its pattern image appear.
 * The modifier has no default, so every caller must pass one, even if it is just Modifier.
 */
@Composable
fun ReceiptContent(
    transaction: BankTransactionItemUiModel?,
    showShareReceiptModal: Boolean,
    onToggleShareReceiptSheet: (Boolean) -> Unit,
    modifier: Modifier
) {
    WelnovikCard(
        modifier = modifier,
        12.dp,
        2.dp
    ) {
        // Children are layered in declaration order, so the column below is drawn on top of the
        // pattern image, and the Box takes the size of the larger of the two.
        Box(contentAlignment = Alignment.TopStart) {
            // contentDescription is null, so accessibility services treat the pattern as
            // decoration; FillWidth scales it to the card width and keeps its aspect ratio.
            Image(
                painter = painterResource(R.drawable.img_bank_receipt_pattern),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // The body uses the parameter transaction directly rather than it; this compiles
            // because a function parameter is a stable value that Kotlin smart-casts to non-null
            // inside the let.
            transaction?.let {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each section applies top padding first and horizontal padding second, giving
                    // a 20dp gap above and 24dp insets on both sides.
                    TransactionStatusSection(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .padding(horizontal = 24.dp),
                        transaction = transaction
                    )

                    HorizontalDivider(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .padding(horizontal = 24.dp),
                        color = gray_7
                    )

                    // The transaction key is drawn in numberFont at Medium weight, matching how
                    // the date and amount are styled in the status section.
                    WelnovikInfoRow(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .padding(horizontal = 24.dp),
                        title = stringResource(R.string.bank_transaction_history_detail_id_label),
                        labelStyle = MaterialTheme.typography.bodyMedium.copy(
                            color = gray,
                            fontWeight = FontWeight.Medium
                        ),
                        value = transaction.tranKey,
                        valueStyle = MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Medium,
                            fontFamily = numberFont
                        )
                    )
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .padding(horizontal = 24.dp),
                        color = gray_7
                    )

                    // This column is left-aligned, unlike the centered parent, so the description
                    // label and its box both start at the 24dp inset.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp)
                            .padding(horizontal = 24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.bank_transaction_history_description_label),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = gray,
                                fontWeight = FontWeight.SemiBold
                            )
                        )

                        // Modifier order matters here: the 8dp top padding stays outside the gray
                        // rounded background, and the final padding(8.dp) insets the text inside
                        // it. Swapping those calls would move the gap inside the colored box.
                        Text(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth()
                                .background(
                                    color = gray_12,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(8.dp),
                            text = transaction.description,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = gray,
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                    }

                    // This divider has only top padding, so unlike the earlier dividers it spans
                    // the card's full width above the bottom area.
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(top = 20.dp),
                        color = gray_7
                    )
                    // While the share sheet is open the signature replaces the share button
                    AnimatedContent(
                        targetState = showShareReceiptModal,
                        label = "showShareReceiptModal"
                    ) { showSignatureView ->
                        if (showSignatureView)
                            // The signature appears only while the caller's flag is true. The
                            // button can only request true, so closing the sheet and switching
                            // back to the button depend entirely on the caller.
                            WelnovikSignature()
                        else
                            WelnovikBottomButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.bank_receipt_share_button_text),
                                onClick = {
                                    onToggleShareReceiptSheet(true)
                                },
                                iconId = R.drawable.ic_share_fill,
                                textColor = Color.White,
                            )
                    }
                }
            }
        }

    }
}

/**
 * Builds the centered header of the receipt: a 32dp type icon, a colored title, the date, and the
 * amount with the rial label.
 */
@Composable
fun TransactionStatusSection(
    modifier: Modifier,
    transaction: BankTransactionItemUiModel
) {
    // Only the exact, case-sensitive string "DEPOSIT" selects the receive icon, deposit title and
    // turquoise color. Any other value, such as "WITHDRAW", "deposit" or an unknown type, falls
    // through to the send icon, withdraw title and error color.
    val (icon, titleTextId, titleTextColor) = if (transaction.type == "DEPOSIT") {
        Triple(
            R.drawable.ic_money_recive,
            R.string.bank_tab_card_transaction_list_item_title_deposite,
            turquoise
        )
    } else {
        Triple(
            R.drawable.ic_money_send,
            R.string.bank_tab_card_transaction_list_item_title_withdraw,
            error
        )
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed 32dp size keeps the icon the same regardless of the drawable's own size; it has
        // no content description, so it is decorative.
        Image(
            modifier = Modifier
                .size(32.dp),
            painter = painterResource(icon),
            contentDescription = null
        )
        // The title color comes from the triple, so deposits and withdrawals differ by color as
        // well as by wording.
        Text(
            modifier = Modifier
                .padding(top = 8.dp),
            text = stringResource(titleTextId),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = titleTextColor,
                fontWeight = FontWeight.Medium
            )
        )

        // The raw transaction.date string is handed to DateText unchanged; any parsing or
        // formatting happens there.
        DateText(
            text = transaction.date,
            modifier = Modifier.padding(top = 12.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontFamily = numberFont
            )
        )

        // The amount is built from three pieces so the number can be large while the space and the
        // rial label stay at body size. For example, 125750 goes to formatNumber as
        // "125750".
        MultiStyleText(
            texts = persistentListOf(
                MultiStyleTextItem(
                    text = transaction.amount.toString().formatNumber(),
                    style = MaterialTheme.typography.headlineMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = numberFont
                    )
                ),
                MultiStyleTextItem(
                    text = " ",
                    style = MaterialTheme.typography.bodyMedium
                ),
                MultiStyleTextItem(
                    text = stringResource(R.string.rial),
                    style = MaterialTheme.typography.bodyMedium
                )
            ),
            modifier = Modifier.padding(top = 12.dp)
        )
    }
}

/**
 * Rendered in both light and dark themes. Type "WITHDRAW" takes the else branch in
 * TransactionStatusSection, and the date comes from currentTimeMillis, so the shown date changes
 * on every render.
 */
@PreviewLightDark
@Composable
fun ReceiptContentWithReceiptPrev() {
    PreviewWrapper {
        // Preview with a WITHDRAW transaction and the share button visible.
        ReceiptContent(
            transaction = BankTransactionItemUiModel(
                type = "WITHDRAW",
                date = System.currentTimeMillis().toString(),
                description = "رستوران",
                amount = 125750,
                balance = 0,
                tranKey = ""
            ),
            showShareReceiptModal = false,
            onToggleShareReceiptSheet = {},
            modifier = Modifier
        )
    }
}

/**
 * Shows the null-transaction path: the card renders with only the pattern image, because the let
 * block is skipped.
 */
@PreviewLightDark
@Composable
fun ReceiptContentWithoutReceiptPrev() {
    PreviewWrapper {
        ReceiptContent(
            transaction = null,
            showShareReceiptModal = false,
            onToggleShareReceiptSheet = {},
            modifier = Modifier
        )
    }
}
