/*
 * Draws a fixed, centred signature block: a logo image followed by three string resources in
 * falling emphasis. It takes no data, only a modifier, so every instance looks the same apart from
 * where the caller places it.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designsystem.R

/**
 * The issuer's mark under a receipt: the logo, the group and application names and a line about
 * the application.
 */
@Composable
fun WelnovikSignature(modifier: Modifier = Modifier) {
    // fillMaxWidth with CenterHorizontally centres each child across the full width. The 16 dp
    // vertical padding sets the gap above and below, and the 4 dp spacing sets the gap between
    // children.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the height is fixed at 24 dp, so the width follows the image's aspect ratio. The
        // null content description leaves it out of accessibility.
        Image(
            painter = painterResource(R.drawable.img_welnovik_logo_with_text),
            contentDescription = null,
            modifier = Modifier.height(24.dp),
        )
        // This is the one SemiBold line, drawn in gray4; the two lines below use the smaller
        // labelSmall style in gray.
        Text(
            text = stringResource(R.string.welnovik_signature_welnovik_group_title),
            style = MaterialTheme.typography.labelMedium.copy(color = gray4, fontWeight = FontWeight.SemiBold),
        )
        Text(
            text = stringResource(R.string.welnovik_signature_welnovik_application_title),
            style = MaterialTheme.typography.labelSmall.copy(color = gray),
        )
        // Only this text sets centre alignment, so it stays centred when it wraps onto several
        // lines.
        Text(
            text = stringResource(R.string.welnovik_signature_welnovik_application_description),
            style = MaterialTheme.typography.labelSmall.copy(color = gray),
            textAlign = TextAlign.Center,
        )
    }
}
