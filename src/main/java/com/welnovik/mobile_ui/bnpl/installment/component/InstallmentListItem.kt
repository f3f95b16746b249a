/*
 * Renders one selectable installment as a card row: a checkbox, the merchant's logo, title and
 * shopping types, and then, at the trailing edge, an optional position tag and the amount due
 * including fee. Selection state is not kept here. Both the row click and the checkbox report the
 * requested new value, with the installment id, through onCheckedChange. The caller must pass back
 * an updated item before the check mark changes. A preview builds a sample pending installment.
 */
package com.welnovik.mobile_ui.bnpl.installment.component

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bnpl.common.model.ShoppingTypes
import com.welnovik.domain.repository.bnpl.installment.model.Installment
import com.welnovik.domain.repository.bnpl.installment.model.InstallmentMerchant
import com.welnovik.domain.repository.bnpl.installment.model.InstallmentStatus
import com.welnovik.mobile_ui.bnpl.component.MerchantImage
import com.welnovik.mobile_ui.bnpl.component.toShoppingTypeTitles
import kotlinx.collections.immutable.persistentListOf

/**
 * The modifier parameter is applied to the inner Row rather than to WelnovikCard, so a caller's
 * size or padding acts inside the card.
 */
@Composable
fun InstallmentListItem(
    modifier: Modifier = Modifier,
    item: Installment,
    onCheckedChange: (Boolean, installmentId: String) -> Unit
) {
    WelnovikCard {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable {
                    // Row taps on a disabled item are ignored, and the checkbox below is disabled
                    // too, so neither path raises the callback for it.
                    if (item.enabled) {
                        // The row requests the inverse of the current value, so checked = false
                        // sends true, the same value the checkbox itself would report.
                        onCheckedChange(!item.checked, item.id)
                    }
                }
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // checked is read straight from the item, so a click only raises the callback. The box
            // keeps its drawn state until an item with a changed checked value arrives.
            Checkbox(
                checked = item.checked,
                onCheckedChange = {
                    onCheckedChange(it, item.id)
                },
                enabled = item.enabled
            )
            // The logo is drawn only when both merchant and its logo are non-null. Otherwise the
            // text column follows the checkbox directly.
            item.merchant?.logo?.let {
                MerchantImage(
                    imageUrl = it,
                    modifier = Modifier
                        .size(40.dp)
                        .padding(1.dp)
                )
            }
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                item.merchant?.title?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.SemiBold
                        ),
                    )
                }
                // This line appears only when merchant, its shoppingTypes and the converted titles
                // are all non-null.
                item.merchant?.shoppingTypes
                    ?.toShoppingTypeTitles()?.let {
                        Text(
                            text = it,
                            color = gray,
                        )
                    }
            }
            // The weighted spacer takes all leftover width, which keeps the amount column at the
            // row's end whatever the text lengths are.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                horizontalAlignment = Alignment.End,
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The tag appears only for items with an index. The label resource receives index
                // and totalInstallmentCount as its two format arguments, for example 1 and 6 in
                // the preview.
                item.index?.let { index ->
                    Tag(
                        text = stringResource(
                            R.string.bnpl_installment_index_label
                        ).format(index, item.totalInstallmentCount),
                        textStyle = MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.Medium,
                            fontFamily = numberFont
                        )
                    )
                }
                // The shown figure is amount plus feeAmount, turned into a string and passed to
                // formatNumber. A trailing space separates it from the separately styled currency
                // word. In the preview, 380000 + 0 hands formatNumber the string 380000.
                // penaltyAmount is not included.
                MultiStyleText(
                    texts = persistentListOf(
                        MultiStyleTextItem(
                            text = "${
                                (item.amount.plus(
                                    other = item.feeAmount,
                                )).toString().formatNumber()
                            } ",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = numberFont
                            )
                        ),
                        MultiStyleTextItem(
                            text = stringResource(id = R.string.rial),
                            style = MaterialTheme.typography.bodyMedium
                        ),
                    ),
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview_InstallmentItem() = PreviewWrapper {
    // The callback does nothing, so tapping the row or checkbox in the preview leaves the item
    // unchanged on screen.
    InstallmentListItem(
        item = Installment(
            id = "1",
            amount = 380000L,
            feeAmount = 0L,
            penaltyStartDate = "",
            dueDate = "",
            penaltyAmount = 0L,
            status = InstallmentStatus.PENDING,
            index = 1,
            totalInstallmentCount = 6,
            merchant = InstallmentMerchant(
                title = "فروشگاه نمونه",
                logo = "",
                shoppingTypes = ShoppingTypes.ONLINE
            )
        ),
        onCheckedChange = { _, _ -> }
    )
}
