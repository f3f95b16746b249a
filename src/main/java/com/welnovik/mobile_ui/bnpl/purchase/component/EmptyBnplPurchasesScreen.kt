/*
 * Shows a placeholder made of an illustration, a title, a description and a text button that hands
 * control to the caller's navigateToMerchants callback. The items are stacked from the top and
 * centred horizontally in a full-width column. The top spacer and the bottom paddings set the
 * fixed gaps between them. The preview renders the placeholder inside the app theme with a no-op
 * callback.
 */
package com.welnovik.mobile_ui.bnpl.purchase.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.gray

@Composable
fun EmptyBnplPurchasesScreen(navigateToMerchants: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed 80 dp gap pushes the content below the top edge rather than centring it
        // vertically.
        Spacer(Modifier.height(80.dp))
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.frame),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 4.dp)
        )
        Text(
            text = stringResource(R.string.bnpl_purchases_empty_title),
            modifier = Modifier.padding(bottom = 8.dp),
            color = gray,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.SemiBold,
                lineHeight = 24.sp
            )
        )
        Text(
            text = stringResource(R.string.bnpl_purchases_empty_desc),
            modifier = Modifier.padding(bottom = 20.dp),
            color = gray,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp
            )
        )
        // The click is passed straight through, and this component keeps no state of its own.
        TextButton(
            onClick = navigateToMerchants,
        ) {
            Text(
                text = stringResource(R.string.bnpl_purchases_empty_action),
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 24.sp
                )
            )
        }
        // The weighted spacer takes whatever height the column has left after the content, keeping
        // the items grouped at the top.
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_EmptyPurchasesScreen() {
    WelnovikTheme {
        EmptyBnplPurchasesScreen(navigateToMerchants = {})
    }
}
