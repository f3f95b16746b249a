/*
 * Renders a white account-activation card: a content block, a 20dp gap, then a full-width button
 * that passes taps to the caller's onClick, followed by a gray 8dp strip below the card. The
 * caller's modifier reaches only the inner column; the outer column uses a plain Modifier. A
 * preview shows the card inside PreviewWrapper with a click that does nothing.
 */
package com.welnovik.mobile_ui.home.screen.component.accountActivation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_9

@Composable
fun AccountActivationCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // The caller's modifier is chained last, so whatever it adds applies inside the 20dp
        // bottom padding. For example, the preview's white background is drawn within that inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(bottom = 20.dp)
                .then(modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AccountActivationCardContent()
            Spacer(Modifier.size(20.dp))
            WelnovikButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick,
                text = stringResource(R.string.activation)
            )
        }
        // Divider strip below the card
        Spacer(Modifier.height(8.dp).fillMaxWidth().background(gray_9))
    }
}

@Preview
@Composable
fun AccountActivationCardPrev() {
    PreviewWrapper {
        AccountActivationCard(
            modifier = Modifier.background(Color.White),
            onClick = remember { {  } }
        )
    }
}
