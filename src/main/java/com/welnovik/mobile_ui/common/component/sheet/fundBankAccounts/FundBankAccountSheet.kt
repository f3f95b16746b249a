package com.welnovik.mobile_ui.common.component.sheet.fundBankAccounts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.designSystem.ui.theme.success_7

/**
 * The receiver type means this label can only be invoked inside an AnimatedVisibilityScope, though
 * the body never uses the scope. Background comes before padding, so the rounded tint covers the
 * padded area.
 */
val copyToClipboardLabel: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = success_7, shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 20.dp, vertical = 8.dp)
    ) {
        // copy keeps labelMedium's other settings and swaps only the color.
        Text(
            text = stringResource(id = R.string.general_copy_to_clip_board),
            style = MaterialTheme.typography.labelMedium.copy(color = success)
        )
    }
}
