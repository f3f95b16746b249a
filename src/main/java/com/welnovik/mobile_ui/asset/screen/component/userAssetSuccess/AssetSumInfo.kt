/*
 * Shows a centered, two-line summary of the user's total asset value. A localized title sits above
 * the amount, and the amount is passed through formatNumber as text and drawn in a bold headline
 * style with numberFont.
 */
package com.welnovik.mobile_ui.asset.screen.component.userAssetSuccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.ui.theme.numberFont

@Composable
fun AssetSumInfo(
    totalValue: Long,
    modifier: Modifier
) {
    // The caller's modifier is applied first, so the full width and the 20dp horizontal and 16dp
    // vertical padding are added inside whatever the caller supplies.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.asset_sum_title),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
        )

        // The Long is first turned into its plain decimal text (for example, 1500000 becomes
        // "1500000"), so formatNumber works on the string, not on the number.
        Text(
            text = totalValue.toString().formatNumber(),
            style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Bold, fontFamily = numberFont)
        )
    }
}
