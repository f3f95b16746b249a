/*
 * Lays out the account-activation card body as a row: a bold title over a description on the left,
 * and a fixed-size illustration on the right. It takes no parameters, so all text and the image
 * come from resources. A private preview renders it inside PreviewWrapper.
 */
package com.welnovik.mobile_ui.home.screen.component.accountActivation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4

@Composable
fun AccountActivationCardContent() {
    // The row height matches the image's required height of 94dp, so the image fills the row
    // vertically without overflowing it.
    Row(
        modifier = Modifier
            .height(94.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // In a Row, weighted children are measured after fixed ones, so this column gets whatever
        // width the 98dp image leaves. For example, a 360dp row leaves 262dp, and long
        // descriptions wrap instead of pushing the image aside.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.account_activation),
                color = gray4,
                style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = stringResource(R.string.account_activation_desc),
                color = gray4,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // A null contentDescription marks the image as decorative for accessibility.
        // requiredHeight and requiredWidth keep it at 94 by 98dp even when the incoming
        // constraints are smaller.
        Image(
            painter = painterResource(id = R.drawable.ic_lets_go),
            contentDescription = null,
            modifier = Modifier
                .requiredHeight(94.dp)
                .requiredWidth(98.dp),
        )
    }
}

/**
 * Used only for the preview and private to this file.
 */
@Composable
@Preview
private fun AccountActivationCardContentPrev() {
    PreviewWrapper {
        AccountActivationCardContent()
    }
}
