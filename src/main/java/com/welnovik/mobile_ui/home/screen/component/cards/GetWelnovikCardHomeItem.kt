/*
 * Draws a fixed-size turquoise home card that offers the user a card. It shows the holder's name
 * and a masked number at the top right, a tappable call-to-action at the bottom, and a gray
 * vertical strip along the right side. The caller supplies the name and a click callback. Nothing
 * is remembered between recompositions; everything comes from the parameters, theme values and
 * resources.
 */
package com.welnovik.mobile_ui.home.screen.component.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise

@Composable
fun GetWelnovikCardHomeItem(modifier: Modifier = Modifier, name: String, onGetCardClicked: () -> Unit) {
    // The size modifiers are chained after the caller's modifier and fix the card at 151 by 200
    // dp, on the turquoise background.
    WelnovikCard(modifier
        .width(151.dp)
        .height(200.dp), backgroundColor = turquoise) {
        // Arrangement.End pushes the column and the strip to the right edge. fillMaxHeight gives
        // the column a bounded height, so its weighted spacer can reach the card's bottom.
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxHeight()
        ) {
            // Items are right-aligned and spaced 12 dp apart. The 16-character number string
            // splits into four 4-character lines, and maxLines = 4 lets all four show.
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.End
            ) {
                Text(text = name, style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium))
                // Masked card number, one group of four digits per line
                Text(
                    "585947**********".chunked(4).joinToString("\n"),
                    maxLines = 4,
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontFamily = numberFont,
                        lineHeight = 22.sp,
                        textDirection = TextDirection.ContentOrLtr
                    )
                )

                // The weighted spacer takes the leftover height, which pushes the action row to
                // the bottom of the card.
                Spacer(Modifier.weight(1f))
                // Only this row responds to taps, and it forwards them through debounceClickable
                // to onGetCardClicked.
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 4.dp)
                        .debounceClickable(onClick = onGetCardClicked),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    Text(
                        text = stringResource(id = R.string.bank_tab_onb_status_button_card_delivery_progress_label3),
                        modifier = Modifier.padding(horizontal = 4.dp),
                        style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold)
                    )
                    WelnovikIcon(R.drawable.ic_mini_arrow_left, modifier = Modifier.size(16.dp))
                }

            }
            // This 36 dp wide gray strip is 200 dp tall to match the card, and it sits 12 dp in
            // from the right edge.
            Box(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .height(200.dp)
                    .width(36.dp)
                    .background(gray4)
            )
        }
    }
}

@Preview
@Composable
private fun Preview_GetWelnovikCardHomeItem() {
    PreviewWrapper {
        // The preview uses a sample name and a no-op callback inside PreviewWrapper.
        GetWelnovikCardHomeItem(name = "Sample Holder", onGetCardClicked = {})
    }
}
