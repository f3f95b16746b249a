/*
 * Shows a list of rule strings inside a collapsible section with an info icon in its title. The
 * section starts open, and its open or closed state is kept in saveable state. That state is
 * passed to ExpandableSection and flipped through its onExpanded callback.
 */
package com.welnovik.mobile_ui.onBoarding.voucher.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.expandable.ExpandableSection
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.turquoise

import kotlinx.collections.immutable.ImmutableList

@Composable
fun VoucherRules(
    modifier: Modifier,
    title: String,
    items: ImmutableList<String>
) {

    // rememberSaveable keeps the open or closed state when the activity is recreated; it starts as
    // true so the rules are visible on first display.
    var isSectionExpanded by rememberSaveable { mutableStateOf(true) }

    // Only the title uses this bold gray4 style; each rule line below uses plain bodyMedium in
    // gray.
    val rulesTextStyle = MaterialTheme.typography.bodyMedium
        .copy(
            color = gray4,
            fontWeight = FontWeight.Bold
        )

    ExpandableSection(
        modifier = modifier,
        title = title,
        titleTextStyle = rulesTextStyle,
        titleIcon = R.drawable.ic_info,
        titleIconTintColor = turquoise,
        isExpanded = isSectionExpanded,
        onExpanded = {
            isSectionExpanded = !isSectionExpanded
        }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each string becomes one full-width, padded Text in list order; an empty list leaves
            // only the title.
            items.forEach { item ->
                Text(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    text = item,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = gray
                    )
                )
            }
        }
    }
}
