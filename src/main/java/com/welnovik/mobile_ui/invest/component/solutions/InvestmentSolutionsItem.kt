/*
 * Draws a titled strip of cards that scrolls sideways, with one card for each item in an
 * InvestmentSolutions model. Items are shown in priority order. Each card can show an icon, a bold
 * title and a description, and it adds a trailing arrow only when the item has action details.
 * Tapping a card passes the item's action details, with the two navigation callbacks, to the
 * navigate extension, and then sends the click event. A preview builds the strip with sample items
 * that have no action details and with no-op callbacks.
 */
package com.welnovik.mobile_ui.invest.component.solutions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.sectionTopBar.LabelButton
import com.welnovik.designSystem.sectionTopBar.SectionTopBar
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.domain.repository.general.model.InvestmentSettingsItem
import com.welnovik.domain.repository.general.model.Item
import com.welnovik.mobile_ui.common.util.navigate
import kotlinx.collections.immutable.persistentListOf

/**
 * The caller owns all three callbacks. This composable only calls them from inside card click
 * handlers and never during composition.
 */
@Composable
internal fun InvestmentSolutionsItem(
    modifier: Modifier = Modifier,
    investmentSolutions: InvestmentSettingsItem.InvestmentSolutions,
    onNavigateInternally: (String) -> Unit,
    onNavigateWithWebView: (String, String?) -> Unit,
    sendInvestmentSolutionItemClickEvent: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null title leaves out the top bar, so the card row becomes the first child and no 12dp
        // gap is left above it.
        investmentSolutions.title?.let { title ->
            SectionTopBar(
                modifier = Modifier.fillMaxWidth(),
                title = title,
            )
        }
        // rememberScrollState keeps the horizontal offset across recompositions, so the strip does
        // not jump back to the start when the data or the theme changes.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // sortedBy is stable, so items with equal priority keep their list order, as the two
            // preview items at priority 1 do. The sort runs again on each recomposition. A null
            // items list draws an empty row.
            investmentSolutions.items
                ?.sortedBy { it.priority }
                ?.forEach { item ->
                    WelnovikCard {
                        // The 320dp minimum width means two cards already overflow a 640dp screen,
                        // and the strip then scrolls. Because clickable comes before padding, the
                        // tap area includes the 20dp by 16dp padding.
                        Row(
                            modifier = Modifier
                                .widthIn(min = 320.dp)
                                .clickable {
                                    // When actionDetails is null, no navigation happens, but the
                                    // click still counts and the event below is still sent.
                                    item.actionDetails?.navigate(
                                        onNavigateInternally = onNavigateInternally,
                                        onNavigateWithWebView = onNavigateWithWebView
                                    )
                                    // The event fires after navigation is requested, on every tap,
                                    // whether or not the item had a destination.
                                    sendInvestmentSolutionItemClickEvent()
                                }
                                .padding(
                                    vertical = 20.dp,
                                    horizontal = 16.dp
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // With SpaceBetween on the outer row, this group stays on the left and
                            // the arrow is pushed to the right edge.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // If there is no icon, the text column starts at the card's
                                // padding edge and no 12dp gap is added.
                                item.icon?.let { iconUrl ->
                                    WelnovikIcon(
                                        modifier = Modifier.size(48.dp),
                                        icon = iconUrl
                                    )
                                }
                                // wrapContentWidth lets long descriptions widen the card past its
                                // 320dp minimum instead of being held to a fixed width.
                                Column(
                                    modifier = Modifier.wrapContentWidth(),
                                    verticalArrangement = Arrangement.spacedBy(4.dp),
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The title is shown in bodyMedium made bold, and the
                                    // description is shown below it in the smaller labelMedium
                                    // style, 4dp apart.
                                    item.title?.let { title ->
                                        Text(
                                            text = title,
                                            style = MaterialTheme.typography.bodyMedium.copy(
                                                fontWeight = FontWeight.Bold
                                            )
                                        )
                                    }
                                    item.description?.let { description ->
                                        Text(
                                            text = description,
                                            style = MaterialTheme.typography.labelMedium
                                        )
                                    }
                                }
                            }
                            // The arrow appears only for items with a destination, so it matches
                            // whether a tap will navigate. No click callback is passed to it here,
                            // so taps are left to the card.
                            item.actionDetails?.let {
                                // Bottom alignment overrides the row's Top alignment for this
                                // child only, so the arrow sits level with the bottom of the text.
                                LabelButton(
                                    modifier = Modifier
                                        .align(Alignment.Bottom)
                                        .padding(vertical = 6.dp),
                                    backgroundColor = Color.White,
                                    buttonText = "",
                                    textColor = gray4,
                                    iconId = R.drawable.ic_arrow_left_2,
                                    iconTintColor = gray4,
                                )
                            }
                        }
                    }
                }
        }
    }
}

/**
 * This preview exists only for the IDE, which is why it is private and takes no parameters.
 */
@Composable
@Preview(showBackground = true)
private fun Preview_InvestmentSolutions() {
    PreviewWrapper {
        // Both sample items have null actionDetails, so no arrow is drawn, and a tap only calls
        // the no-op event callback.
        InvestmentSolutionsItem(
            modifier = Modifier,
            investmentSolutions = InvestmentSettingsItem.InvestmentSolutions(
                priority = 0,
                title = "راهکار های سرمایه گذاری",
                items = persistentListOf(
                    Item(
                        title = "محاسبه حداکثر مبلغ ودیعه قابل پرداخت",
                        description = "با استفاده از این ابزار حداکثر مبلغ ودیعه ای که با داشتن پولی با ارزش مشخص در هر زمان می توانید با آن ملک را اجاره کنید را محاسبه کنید",
                        priority = 1,
                        actionDetails = null,
                        icon = "https://cdn.iconscout.com/icon/free/png-32/free-calculator-icon-download-in-svg-png-gif-file-formats--photography-favourite-shapes-vol-1-pack-user-interface-icons-5022524.png"
                    ),
                    Item(
                        title = "حداکثر ارزش خرید مسکن با یک رهن و اجاره",
                        description = "با استفاده از این ابزار حداکثر ارزش خرید مسکن با یک رهن و اجاره را محاسبه کنید",
                        priority = 1,
                        actionDetails = null,
                        icon = "https://cdn.iconscout.com/icon/free/png-32/free-calculator-icon-download-in-svg-png-gif-file-formats--photography-favourite-shapes-vol-1-pack-user-interface-icons-5022524.png"
                    )
                )
            ),
            onNavigateInternally = {},
            onNavigateWithWebView = { _, _ -> },
            sendInvestmentSolutionItemClickEvent = {},
        )
    }
}
