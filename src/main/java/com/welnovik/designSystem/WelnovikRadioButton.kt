/*
 * Wraps the Material 3 radio button in a fixed compact size, passing selection state, click
 * handling and enabled state straight through.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun WelnovikRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    RadioButton(
        selected = selected,
        modifier = modifier
            .size(18.dp)
            .padding(2.dp),
        enabled = enabled,
        onClick = onClick
    )
}
