/*
 * Draws a fixed verified-status line: a turquoise tick icon followed by a description text in the
 * same colour, centred in a padded full-width column. The function is private and takes no
 * parameters, so it can only be called from this file and always shows the same content.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.component.onbAccountStatus

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.designsystem.R

@Composable
private fun BankTabOnboardingStatusContent() {

    // The column fills the width with 20dp side and 16dp top and bottom padding, and centres the
    // narrower row horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The row only wraps its children, so Start arrangement has no spare space to use; Top
        // alignment keeps the icon level with the text's first line if the text wraps.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // A null contentDescription marks the icon as decorative for accessibility, and the
            // tint recolours the drawable with turquoise1.
            Image(
                painter = painterResource(id = R.drawable.ic_tick_circle),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(
                    color = turquoise1
                ),
            )

            // Gives an 8dp gap between icon and text; its 8dp height is less than the 20dp icon,
            // so the row does not get taller.
            Spacer(Modifier.size(8.dp))

            // The text comes from the app module's resources, while the icon comes from the design
            // system's R.
            Text(
                text = stringResource(com.welnovik.app.R.string.bank_tab_onb_status_button_text_verified_description),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = turquoise1,
                    fontWeight = FontWeight.Medium,
                )
            )
        }
    }
}
