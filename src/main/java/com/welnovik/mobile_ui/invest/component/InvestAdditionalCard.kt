/*
 * Builds a fixed-size tappable card from an InvestmentSettingsItem.AdditionalCard: a bordered
 * surface holding an icon, a bold one-line title and a gray description. A tap hands the card's
 * actionDetails to navigate along with both navigation callbacks, so the caller decides how a
 * route or a web page opens. With null actionDetails the tap does nothing.
 */
package com.welnovik.mobile_ui.invest.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.WelnovikCard2
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.domain.repository.general.model.InvestmentSettingsItem
import com.welnovik.mobile_ui.common.util.navigate

/**
 * The settings' extra card at the end of the fund and PMA rows: same size as InvestCard, with the
 * additionalCardBorder gradient; a tap follows the card's action details, if any.
 */
@Composable
internal fun InvestAdditionalCard(
    card: InvestmentSettingsItem.AdditionalCard,
    navigateToRoute: (String) -> Unit,
    navigateWithWebView: (String, String?) -> Unit,
) {
    // The size is fixed at 183 by 178 dp, so text that doesn't fit is cut off rather than growing
    // the card.
    WelnovikCard2(
        modifier = Modifier
            .width(183.dp)
            .height(178.dp)
            .clickable { card.actionDetails?.navigate(navigateToRoute, navigateWithWebView) },
        cornerRadius = 12.dp,
        shadowElevation = 2.dp
    ) {
        // additionalCardBorder is applied to the full-size column before the padding, so it acts
        // on the whole card area and the 16 dp only insets the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .additionalCardBorder()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            NetworkImage(
                modifier = Modifier.size(32.dp),
                url = card.icon
            )
            // Line limits with an ellipsis keep long titles and descriptions inside the fixed
            // height.
            Text(
                text = card.title,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = card.description,
                style = MaterialTheme.typography.labelMedium.copy(color = gray),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}
