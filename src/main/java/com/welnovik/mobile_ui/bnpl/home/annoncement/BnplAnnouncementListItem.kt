/*
 * Renders the BNPL announcement as a list of typed sections, each drawn by one call of
 * BnplAnnouncementListItem. Navigation is left to the caller's callbacks: a banner's action
 * details choose between the route callback and the web view one. AnnouncementListItem builds
 * header items from plain strings, so they are drawn through the Header branch here.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementItem
import com.welnovik.mobile_ui.bnpl.home.annoncement.component.BnplAnnouncementCreditBenefits
import com.welnovik.mobile_ui.bnpl.home.annoncement.component.BnplAnnouncementCreditTypeComponent
import com.welnovik.mobile_ui.bnpl.home.annoncement.component.BnplAnnouncementHeader
import com.welnovik.mobile_ui.common.util.navigate

/**
 * One section of the announcement by its type. Banners are drawn by ascending priority and a
 * banner with action details navigates when tapped.
 */
@Composable
internal fun BnplAnnouncementListItem(
    item: BnplAnnouncementItem,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (title: String, url: String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding differs by branch: benefits and banners are inset 20dp, the header gets the caller's
    // modifier as it is, and credit types inset only their title.
    when (item) {
        is BnplAnnouncementItem.Header -> BnplAnnouncementHeader(modifier = modifier, header = item)

        is BnplAnnouncementItem.CreditBenefits -> BnplAnnouncementCreditBenefits(
            modifier = modifier.padding(horizontal = 20.dp),
            benefits = item,
        )

        is BnplAnnouncementItem.CreditType -> Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is optional and padded 20dp on its own, while the credit type component
            // below gets no padding here and spans the full width.
            item.title?.let {
                Text(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    text = it,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = gray,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            BnplAnnouncementCreditTypeComponent(items = item.items)
        }

        is BnplAnnouncementItem.Banner -> Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // sortedBy is stable, so banners of equal priority keep their list order.
            item.items.sortedBy { it.priority }.forEach { banner ->
                NetworkImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // A banner without action details stays clickable, but its tap does
                            // nothing.
                            banner.actionDetails?.navigate(onNavigateToRoute, onNavigateToWebView)
                        },
                    url = banner.icon,
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }
}

/**
 * Entries of the announcement preview, as the announcement items they stand for: a title is a
 * header with only a title, a text a header with only a description.
 */
internal object AnnouncementListItem {
    fun Title(title: String): BnplAnnouncementItem =
        BnplAnnouncementItem.Header(title = title, description = null, image = null)

    /**
     * The optional link is put in the header's image field, so a Text with a link is not
     * description-only; without one the image stays null.
     */
    fun Text(text: String, link: String? = null): BnplAnnouncementItem =
        BnplAnnouncementItem.Header(title = null, description = text, image = link)
}
