/*
 * Shows a guide item as a modal bottom sheet. The sheet title comes from the item, and the body is
 * a padded column built from the item's nested lists. Each group prints an optional heading,
 * followed by one row per entry with an optional icon and optional gray text. Null lists and null
 * fields are skipped, so a null group list leaves the body empty.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSettingItem

/**
 * The default sheetState is remembered for this composition, so a caller must pass its own state
 * to control the sheet from outside.
 */
@Composable
internal fun MerchantGuideBottomSheet(
    modifier: Modifier = Modifier,
    item: MerchantDetailSettingItem.MerchantDetailSettingGuideItem,
    sheetState: SheetState = rememberModalBottomSheetState(),
    onDismiss: () -> Unit
) {
    WelnovikBottomSheet(
        sheetState = sheetState,
        title = item.title.orEmpty(),
        onDismiss = onDismiss,
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The outer loop runs once per group, and the 12dp spacing applies between every
            // heading and row emitted here.
            item.items?.forEach { items ->
                items.title?.let {
                    Text(
                        modifier = Modifier.padding(horizontal = 0.dp, vertical = 3.dp),
                        text = it,
                        style = MaterialTheme.typography.titleMedium,
                        fontFamily = numberFont
                    )
                }

                // Inside this lambda, item is the entry and shadows the function's item parameter.
                items.items?.forEach { item ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With no icon, the row holds only the text, so the 8dp gap is not
                        // reserved and the text starts at the left edge.
                        item.iconUrl?.let {
                            WelnovikIcon(
                                modifier = Modifier.size(24.dp),
                                icon = it
                            )
                        }

                        item.title?.let {
                            Text(
                                text = it,
                                style = MaterialTheme.typography.bodyMedium,
                                lineHeight = 24.sp,
                                color = gray
                            )
                        }
                    }
                }
            }
        }
    }
}
