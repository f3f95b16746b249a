/*
 * Renders one asset as a tappable white card made of three stacked rows: a title row with icon,
 * name and a dated or growth-tagged description, a bordered box splitting total value from
 * revenue, and a footer of tags beside a details button. AssetListItem is the entry point. It
 * hands the same UserAssetCardInfo to each row composable and routes onDetailsClick to both the
 * whole card and the footer button. The row composables keep no state of their own. Each decides
 * what to show only from nullable fields of the item and from the optional isGrowing and callback
 * arguments.
 */
package com.welnovik.mobile_ui.asset.screen.component.userAssetSuccess.userAssetAsList

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.DateText
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.badge.GrowDropTag
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.sectionTopBar.LabelButton
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.blue_7
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.mobile_ui.asset.model.UserAssetCardInfo

import kotlinx.collections.immutable.persistentListOf

/**
 * Passing isGrowing switches the title row's description value from date text to a grow/drop tag.
 * onChangeBrokerInfoClick only matters when the item carries an infoIcon.
 */
@Composable
fun AssetListItem(
    item: UserAssetCardInfo,
    modifier: Modifier = Modifier,
    isGrowing: Boolean? = null,
    onDetailsClick: () -> Unit,
    onChangeBrokerInfoClick: (() -> Unit)? = null
) {
    // The card's click goes through debounceClickable to onDetailsClick, the same callback the
    // footer's details button receives. Either tap therefore leads to the same place.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .debounceClickable { onDetailsClick() },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults
            .cardColors(
                containerColor = White
            ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        )
    ) {
        Column(
            modifier = Modifier.padding(vertical = 12.dp, horizontal = 20.dp)
        ) {

            //Title with date
            AssetTitleRow(
                item = item,
                isGrowing = isGrowing,
                onChangeBrokerInfoClick = onChangeBrokerInfoClick
            )

            //Total value
            AssetTotalValueRow(
                item = item
            )

            //More details
            AssetMoreDetailRow(
                item = item,
                onMoreDetailClick = onDetailsClick,
            )
        }
    }
}

/**
 * The outer Row uses SpaceBetween, so the icon and name group sits at the start and the FlowRow
 * description is pushed to the far end.
 */
@Composable
fun AssetTitleRow(
    item: UserAssetCardInfo,
    isGrowing: Boolean?,
    onChangeBrokerInfoClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The outer modifier gives a 28dp rounded gray tile, and the 18dp icon is drawn inside
            // it.
            WelnovikIcon(
                icon = item.icon,
                iconModifier = Modifier
                    .size(18.dp),
                modifier = Modifier
                    .size(28.dp)
                    .background(gray_12, RoundedCornerShape(8.dp))
            )

            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = item.name,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
            )
            // The info icon is drawn only when infoIcon is non-null. If it has no
            // onChangeBrokerInfoClick, a tap on it does nothing. Because clickable comes before
            // padding(8).size(20), the touch area is 8+20+8 = 36dp square, while the icon itself
            // is 16dp.
            item.infoIcon?.let {
                WelnovikIcon(
                    icon = it.iconId,
                    modifier = Modifier
                        .debounceClickable { onChangeBrokerInfoClick?.invoke() }
                        .padding(8.dp)
                        .size(20.dp),
                    iconModifier = Modifier.size(16.dp),
                    tint = it.color
                )
            }
        }

        // FlowRow lets the value move under the label when the remaining width is too small to
        // hold both on one line.
        FlowRow {
            Text(
                text = item.assetDescriptionLabel,
                style = MaterialTheme.typography.labelMedium
                    .copy(
                        color = gray,
                        fontFamily = numberFont
                    )
            )
            Spacer(Modifier.size(4.dp))
            // The isGrowing argument, not a field of the item, picks the widget. For example, true
            // or false shows assetDescriptionValue as a GrowDropTag coloured by direction, while
            // null falls through to gray DateText in the number font.
            isGrowing?.let { isGrowing ->
                GrowDropTag(
                    text = item.assetDescriptionValue,
                    isGrowing = isGrowing,
                    backgroundColor = White,
                    textStyle = MaterialTheme.typography.labelSmall.copy(
                        fontWeight = FontWeight.SemiBold
                    )
                )
            } ?: run {
                DateText(
                    text = item.assetDescriptionValue,
                    style = MaterialTheme.typography.labelMedium
                        .copy(
                            color = gray,
                            fontFamily = numberFont
                        ),
                )
            }
        }
    }
}

/**
 * Both columns take weight 1f, so the value half and the revenue half always split the bordered
 * box's width equally, whatever the length of their text.
 */
@Composable
fun AssetTotalValueRow(
    item: UserAssetCardInfo
) {
    // The modifier clips first and then draws a border with the same 8dp rounded shape, so the
    // border follows the clipped corners.
    Row(
        modifier = Modifier
            .padding(bottom = 16.dp, top = 8.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, gray_7, RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            Text(
                text = item.valueTitle,
                style = MaterialTheme.typography.labelMedium
                    .copy(color = gray)
            )
            // item.value is destructured by component1 and component2, so its type must supply
            // both.
            val (whole, part) = item.value
            // The three spans join as whole, a space, part, a space, then the rial string. Only
            // the whole part is semi-bold in the number font, and the rest is gray medium weight.
            MultiStyleText(
                texts = persistentListOf(
                    MultiStyleTextItem(
                        text = "$whole ",
                        style = MaterialTheme.typography.labelMedium
                            .copy(fontWeight = FontWeight.SemiBold, fontFamily = numberFont)
                    ),
                    MultiStyleTextItem(
                        text = part,
                        style = MaterialTheme.typography.labelMedium
                            .copy(color = gray, fontWeight = FontWeight.Medium)
                    ),
                    MultiStyleTextItem(
                        text = " ${stringResource(id = R.string.rial)}",
                        style = MaterialTheme.typography.labelMedium
                            .copy(color = gray, fontWeight = FontWeight.Medium)
                    )
                )
            )
        }
        VerticalDivider(
            modifier = Modifier.height(40.dp),
            color = gray_7
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            // A colon is always added after revenueTitle, even when the value below is the "-"
            // placeholder.
            Text(
                text = "${item.revenueTitle}:",
                style = MaterialTheme.typography.labelMedium
                    .copy(color = gray)
            )
            // The revenue tag is shown only for a non-null, non-empty revenueValue. Its colour
            // direction comes from isRevenueRising. Null or "" both fall through to a plain "-".
            item.revenueValue?.takeIf {
                !it.isEmpty()
            }?.let {
                GrowDropTag(
                    text = item.revenueValue,
                    isGrowing = item.isRevenueRising,
                    backgroundColor = White,
                    textStyle = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Bold,
                        fontFamily = numberFont,
                        lineHeight = 20.sp
                    )
                )
            } ?: run {
                //bufferText
                Text("-")
            }

        }

    }
}

/**
 * The textColor and backgroundColor parameters are used only for the FUND chips. A null
 * onMoreDetailClick hides the details button, but AssetListItem always passes a non-null callback.
 */
@Composable
fun AssetMoreDetailRow(
    item: UserAssetCardInfo,
    onMoreDetailClick: (() -> Unit)?,
    textColor: Color = blue,
    backgroundColor: Color = blue_7
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The minimum height of 24dp keeps the footer from collapsing when tags is empty or holds
        // only plain text. This keeps the card heights consistent.
        Row(
            modifier = Modifier.heightIn(min = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every tag is rendered in list order, with no wrapping or limit, so a long list can
            // overflow the width left beside the details button.
            item.tags.forEachIndexed { index, k ->
                // Fund tags are shown as chips, other types as plain text
                if (item.type == "FUND") {
                    Tag(
                        text = k,
                        textColor = textColor,
                        backgroundColor = backgroundColor,
                    )
                } else {
                    Text(
                        text = k,
                        style = MaterialTheme.typography.labelMedium
                            .copy(
                                color = gray,
                                fontWeight = FontWeight.Medium,
                                fontFamily = numberFont
                            )
                    )
                }

                // The gap goes only between tags. With three tags (lastIndex 2), spacers follow
                // indices 0 and 1, not 2. An empty list draws nothing, because lastIndex is then
                // -1.
                if (index < item.tags.lastIndex) {
                    Spacer(Modifier.size(8.dp))
                }
            }
        }
        // The button appears only when a callback is provided. It receives the callback itself, so
        // pressing the button calls onDetailsClick directly, apart from the card's own click
        // handling.
        onMoreDetailClick?.let {
            LabelButton(
                buttonText = stringResource(R.string.details),
                textColor = White,
                backgroundColor = gray4,
                iconId = com.welnovik.designsystem.R.drawable.ic_mini_arrow_left,
                iconTintColor = gray4,
                onClick = onMoreDetailClick
            )
        }
    }
}
