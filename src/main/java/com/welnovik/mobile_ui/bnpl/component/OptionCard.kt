/*
 * Draws a bordered card with a small network icon above a text label, both centered horizontally
 * and vertically, plus a preview of one card in a padded box. The caller's modifier sizes the
 * card. The column inside fills that size and splits the spare height between two weighted
 * spacers, keeping the content in the middle.
 */
package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.ui.PreviewWrapper

@Preview
@Composable
fun OptionCardRTL() {
    optionCardContent()
}

private val optionCardContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        OptionCardItem(
            modifier = Modifier.size(40.dp),
            name = "فروشگاه\u200cها",
            imageUrl = "https://cdn.shopvendor.example/public/pma-icon-banki.png"
        )
    }
}

@Composable
fun OptionCardItem(
    modifier: Modifier = Modifier,
    name: String,
    imageUrl: String,
) {
    // The caller's modifier goes straight to WelnovikCard, so size and placement come from the
    // call site; the card is given a 1dp border width.
    WelnovikCard(modifier, borderWidth = 1.dp) {

        // spacedBy applies between all four children, spacers included. That makes three 8dp gaps,
        // 24dp in all, on top of 32dp of vertical padding, before the spacers share what is left.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Two equal weights split the leftover height evenly, keeping icon and label
            // vertically centered; for example, 40dp spare gives 20dp above and 20dp below.
            Spacer(modifier = Modifier.weight(1f))

            NetworkImage(
                modifier = Modifier.size(24.dp),
                url = imageUrl,
            )

            Text(
                text = name,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                ),
            )

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

@Composable
private fun PreviewComponent() {
    PreviewWrapper {
        OptionCardItem(
            name = "Banki",
            imageUrl = "https://cdn.shopvendor.example/public/pma-icon-banki.png",
        )
    }
}
