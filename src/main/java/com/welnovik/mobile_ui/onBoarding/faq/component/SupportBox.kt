/*
 * Draws the FAQ support footer: a divider, a bold centred heading, a gray centred prompt and a
 * support button, stacked and centred in a full-width column. It keeps no state, and its only
 * interaction is the button tap, which goes straight to the caller's onSupport.
 */
package com.welnovik.mobile_ui.onBoarding.faq.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.ui.theme.gray_7

/**
 * onSupport runs on each button tap, and nothing else in this block calls it.
 */
@Composable
fun SupportBox(
    onSupport: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The divider heads the column and leaves a 20dp gap before the heading.
        HorizontalDivider(
            modifier = Modifier.padding(bottom = 20.dp),
            color = gray_7
        )
        Text(
            text = stringResource(R.string.didnt_find_answer),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        // 4dp vertical padding keeps the gray prompt slightly apart from the heading above and the
        // button below.
        Text(
            text = stringResource(R.string.ask_your_question),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = Color.Gray,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        )

        // The 20dp vertical padding sets the button off below the prompt, and its 24dp size
        // modifier is passed as iconModifier for the support icon.
        WelnovikButton(
            modifier = Modifier.padding(vertical = 20.dp),
            onClick = onSupport,
            text = stringResource(R.string.call_support),
            rightIconId = R.drawable.ic_support,
            iconModifier = Modifier.size(24.dp)
        )
    }
}
