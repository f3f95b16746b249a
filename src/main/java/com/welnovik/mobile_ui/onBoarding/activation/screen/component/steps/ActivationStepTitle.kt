/*
 * Shows an optional title as medium body text with 16 dp of space below it.
 */
package com.welnovik.mobile_ui.onBoarding.activation.screen.component.steps

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ActivationStepTitle(text: String?) {
    // A null title emits no Text, so the 16 dp gap below disappears with it.
    text?.let {
        Text(
            text = it,
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
