/*
 * Renders one shopping-guide entry as a full-width bordered row, with the guide's title at the
 * start and a 24dp arrow icon at the end. Tapping anywhere on the row calls selectGuide through
 * debounceClickable.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.Gray_7
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSettingItem

@Composable
fun MerchantShoppingGuideItem(
    modifier: Modifier = Modifier,
    guideItem: MerchantDetailSettingItem.MerchantDetailSettingGuideItem,
    selectGuide: () -> Unit,
) {
	// The click modifier comes before border and padding, so the whole bordered and padded area
	// responds to taps, not just the text.
	Row(modifier = modifier.fillMaxWidth().debounceClickable(onClick = selectGuide)
			.border(width = 1.dp, color = Gray_7, shape = MaterialTheme.shapes.small)
			.padding(horizontal = 16.dp, vertical = 20.dp),
		horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
	) {
		// A null title emits no Text, leaving the icon as the only child, and SpaceBetween then
		// places it at the row's start.
		guideItem.title?.let {
			Text(
				text = it,
				style = MaterialTheme.typography.bodyMedium
			)
		}
		WelnovikIcon(
			R.drawable.ic_mini_arrow_left,
			modifier = Modifier.size(24.dp)
		)
	}
}
