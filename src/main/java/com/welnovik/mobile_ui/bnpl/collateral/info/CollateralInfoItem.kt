/*
 * Maps each plan detail block to its own layout, one block per call, so a list can show the plan
 * details as a run of these items. Nothing navigates from here directly: routes go out through
 * navigateToRoute and web pages through navigateWithWebView, both given by the caller. Turning
 * description text into a markdown tree is also the caller's job, through onParseString.
 */
package com.welnovik.mobile_ui.bnpl.collateral.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.halilibo.richtext.markdown.BasicMarkdown
import com.halilibo.richtext.markdown.node.AstNode
import com.halilibo.richtext.ui.BasicRichText
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralPlanDetailItem
import com.welnovik.mobile_ui.bnpl.component.MerchantRow
import com.welnovik.mobile_ui.common.StagesIndicatorRow
import com.welnovik.mobile_ui.common.util.navigate

/**
 * One block of the plan details by its type. A null block draws nothing. Taps on merchants and
 * banners follow their action details; the merchants' "view all" opens the merchants list.
 */
@Composable
fun CollateralInfoItem(
    item: CollateralPlanDetailItem?,
    navigateToRoute: (String) -> Unit,
    navigateWithWebView: (title: String, url: String?) -> Unit,
    onParseString: (String) -> AstNode?,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes only to each branch's outer layout; the banner images inside get
    // a fresh Modifier.
    when (item) {
        null -> Unit

        is CollateralPlanDetailItem.Description -> onParseString(item.description)?.let { node ->
            BasicRichText(modifier = modifier.fillMaxWidth()) {
                // Renders the parsed tree; when onParseString returns null for a description, the
                // whole block is skipped.
                BasicMarkdown(node)
            }
        }

        is CollateralPlanDetailItem.Tiles -> CollateralSettingsTilesRow(modifier = modifier, items = item.items)

        is CollateralPlanDetailItem.Merchants -> MerchantRow(
            modifier = modifier,
            titleHeader = item.title,
            merchants = item.items.mapToMerchants(),
            onClick = { it.navigate(navigateToRoute, navigateWithWebView) },
            navigateToMerchantCategories = { navigateToRoute(BNPL_MERCHANTS_LIST_ROUTE) },
        )

        is CollateralPlanDetailItem.Stepper -> Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is optional; without it the stepper sits at the top with no gap left for
            // it.
            item.title?.let { CollateralInfoTitle(it) }
            StagesIndicatorRow(stages = item.items.getIndicatorStagesItems(), currentStage = "")
        }

        is CollateralPlanDetailItem.Banner -> Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Banners are drawn by ascending priority; sortedBy is stable, so banners of equal
            // priority keep their list order. A banner without action details is still clickable,
            // but its tap does nothing.
            item.items.sortedBy { it.priority }.forEach { banner ->
                NetworkImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { banner.actionDetails?.navigate(navigateToRoute, navigateWithWebView) },
                    url = banner.icon,
                    contentScale = ContentScale.FillWidth,
                )
            }
        }

        is CollateralPlanDetailItem.Faqs -> Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Same title style as the stepper, through CollateralInfoTitle.
            item.title?.let { CollateralInfoTitle(it) }
            // FAQs sort by ascending priority like banners; each shows its question in semibold
            // gray4 and the answer below in gray, 12dp apart.
            item.items.sortedBy { it.priority }.forEach { faq ->
                Text(
                    text = faq.question,
                    style = MaterialTheme.typography.bodyMedium.copy(color = gray4, fontWeight = FontWeight.SemiBold),
                )
                Text(text = faq.answer, style = MaterialTheme.typography.bodyMedium.copy(color = gray))
            }
        }
    }
}

/**
 * Shared header of the stepper and FAQ blocks: body text, gray and semibold.
 */
@Composable
private fun CollateralInfoTitle(title: String) {
    Text(
        text = title,
        style = MaterialTheme.typography.bodyMedium.copy(color = gray, fontWeight = FontWeight.SemiBold),
    )
}

// The route of the BNPL merchants list (mobile_ui/bnpl/merchant/BnplMerchantsNavigation.kt).
private const val BNPL_MERCHANTS_LIST_ROUTE = "bnpl_merchants"
