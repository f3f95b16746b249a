/*
 * Shows the PMA deposit guide's description as one left-aligned block of small gray text, inside a
 * column padded on all sides.
 */
package com.welnovik.mobile_ui.pma.deposit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont

/**
 * Because it is an extension on AnimatedVisibilityScope, it can only be called where that scope is
 * the receiver, such as inside AnimatedVisibility content.
 */
@Composable
fun AnimatedVisibilityScope.PmaDepositGuideDescription() {
    // The two padding modifiers stack: 16dp on left and right, then 8dp above and 16dp below.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Starts from the theme's bodyMedium style and overrides four values; the 24sp line height
        // is twice the 12sp font size, so lines are widely spaced.
        Text(
            text = stringResource(R.string.pma_deposit_guide_description),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontSize = 12.sp,
                fontFamily = numberFont,
                lineHeight = 24.sp
            )
        )
    }
}
