/*
 * Renders a titled bullet list: a semibold gray heading, one bullet row per string in items, and a
 * light gray divider after the list.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.screen.component.subComponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.mobile_ui.fund.changeBroker.screen.component.WelnovikMessageRow

import kotlinx.collections.immutable.persistentListOf

@Composable
fun PmaPlanFeatures(
    modifier: Modifier,
    title: String,
    items: List<String>
) {
    // Only this Column gets the caller's modifier. The divider below sits outside it, so the
    // caller's layout places the divider as the Column's sibling.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 8.dp),
            color = gray,
            style = MaterialTheme.typography.bodyMedium.copy(color = gray, fontWeight = FontWeight.SemiBold)
        )

        // Each string becomes its own row, holding a single-item styled text list. An empty items
        // list leaves just the title and the divider.
        items.forEach {
            // The 10dp bullet icon gets 10dp of top padding, which shifts it down from the row's
            // top edge.
            WelnovikMessageRow(
                modifier = Modifier,
                iconId = R.drawable.ic_bullet,
                iconModifier = Modifier.padding(top = 10.dp).size(10.dp),
                multiText = persistentListOf(
                    MultiStyleTextItem(
                        it,
                        MaterialTheme.typography.bodyMedium
                    )
                )
            )
        }
    }
    // The stacked paddings add up to 8dp + 4dp = 12dp above, 4dp below, and 20dp on each side.
    HorizontalDivider(
        modifier = Modifier
            .padding(top = 8.dp)
            .padding(vertical = 4.dp)
            .padding(horizontal = 20.dp),
        color = gray_7
    )
}
