/*
 * Builds the body of a receipt-sharing modal as a vertical list of tappable rows, each showing an
 * icon on a tinted rounded square beside a label. ShareReceiptModalContent gets the row data from
 * getShareItems, which picks the options by Android version. It then draws each row through
 * ShareTypeItem, with dividers between rows. Tapping a row runs that item's onClick callback
 * through a debounced click modifier.
 */
package com.welnovik.mobile_ui.bank.common.modal.shareReceipt

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.turquoise_7
import com.welnovik.mobile_ui.bank.common.modal.shareReceipt.model.ShareItemData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun ShareReceiptModalContent(
    onShareReceiptImage: () -> Unit,
    onShareReceiptText: () -> Unit,
    onSaveReceipt: () -> Unit,
) {
    // The list is built during composition because getShareItems reads its labels with
    // stringResource, which needs a composable context.
    val items = getShareItems(onShareReceiptImage, onShareReceiptText, onSaveReceipt)
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        items.forEachIndexed { index, item ->
            ShareTypeItem(item)
            // Dividers go only between rows. With two items, index 0 is below lastIndex 1 and gets
            // one, and index 1 does not. A single item gets none.
            if (index < items.lastIndex) {
                HorizontalDivider(color = gray_7)
            }
        }
    }
}

@Composable
private fun ShareTypeItem(item: ShareItemData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable(delayMillis = 400) { item.onClick() }
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes this inner row take all the width left in the outer row.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 24 dp icon sits centred in a 40 dp box with a turquoise rounded background.
            WelnovikIcon(
                icon = item.iconId,
                iconModifier = Modifier.Companion.size(24.dp),
                modifier = Modifier.Companion
                    .size(40.dp)
                    .background(turquoise_7, RoundedCornerShape(8.dp)),
            )
            Spacer(Modifier.size(8.dp))
            Text(
                text = item.label,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
            )
        }
    }
}

/**
 * This is composable only so that it can resolve string resources for the labels.
 */
@Composable
private fun getShareItems(
    onShareReceiptImage: () -> Unit,
    onShareReceiptText: () -> Unit,
    onSaveReceipt: () -> Unit,
): ImmutableList<ShareItemData> {

    val saveInDevice = ShareItemData(
        label = stringResource(R.string.bank_receipt_item_save_in_device),
        iconId = R.drawable.ic_save_in_device,
        onClick = onSaveReceipt
    )

    val shareAsImage = ShareItemData(
        label = stringResource(R.string.bank_receipt_item_share_as_image),
        iconId = R.drawable.ic_share_image,
        onClick = onShareReceiptImage
    )

    // The save option is offered only on API 29 (Q) and above. On API 28 the list holds just the
    // share-as-image item, so no divider is drawn.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        persistentListOf(saveInDevice, shareAsImage)
    } else {
        persistentListOf(shareAsImage)
    }
}
