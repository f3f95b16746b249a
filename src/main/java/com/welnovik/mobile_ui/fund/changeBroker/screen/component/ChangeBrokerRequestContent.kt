/*
 * Renders the body of the change-broker request screen from a fund's load state.
 * ChangeBrokerRequestContent picks a branch by DataState. On success, SuccessContent stacks a fund
 * banner with a symbol row, a description with two benefit bullets, a collapsible
 * supervisor-broker card and, when a request is already in process, a warning line. The caller's
 * modifier is passed to each of these sections instead of the outer column. WelnovikMessageRow is
 * the shared icon-plus-styled-text row used for both the bullets and the warning, and the only
 * local state is the expanded flag inside SupervisorBrokerSection.
 */
package com.welnovik.mobile_ui.fund.changeBroker.screen.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.WelnovikSectionTitle
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.fund
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun ChangeBrokerRequestContent(
    fund: DataState<FundDetailUiModel>,
    hasInProcessRequest: Boolean,
    modifier: Modifier
) {
    // Error emits no UI, and Loading does not receive modifier, so any caller padding applies only
    // once data has arrived.
    when (fund) {
        is DataState.Success -> {
            SuccessContent(
                modifier = modifier,
                fund = fund.data,
                hasInProcessRequest = hasInProcessRequest
            )

        }

        is DataState.Loading -> {
            LoadingItem()
        }

        is DataState.Error -> {}
    }
}

/**
 * The outer Column gets a fresh white-background Modifier, while the caller's modifier is
 * reapplied to every child. For example, a caller padding of 16.dp horizontal pads each section on
 * its own, and the first two sections add a 20.dp bottom gap on top of it.
 */
@Composable
private fun SuccessContent(
    fund: FundDetailUiModel,
    hasInProcessRequest: Boolean,
    modifier: Modifier
) {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FundInfoRow(
            modifier = modifier.padding(bottom = 20.dp),
            fund = fund,
        )
        ChangeBrokerDescription(
            modifier = modifier.padding(bottom = 20.dp),
            fund = fund,
        )
        // Gets the bare modifier, so the card has no bottom gap of its own; the warning below
        // supplies an 8.dp top gap instead.
        SupervisorBrokerSection(modifier = modifier)
        // The warning row appears only while a request is in process. It replaces the default star
        // icon with the filled warning icon and tints both the icon and the text with the warning
        // color.
        if (hasInProcessRequest) {
            WelnovikMessageRow(
                modifier = modifier.padding(top = 8.dp),
                iconId = R.drawable.ic_warning_filled_2,
                iconTintColor = warning,
                multiText = persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(R.string.change_broker_in_progress_message),
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = warning,
                            fontWeight = FontWeight.Medium
                        )
                    )
                )
            )
        }
    }
}

/**
 * Collapsible explainer card. Tapping the card body or the arrow button flips the same expanded
 * flag. The flag starts collapsed and is held with remember, so it is lost on configuration
 * changes.
 */
@Composable
fun SupervisorBrokerSection(modifier: Modifier) {
    var expanded by remember { mutableStateOf(false) }
    // Remembered so that the card click and the title button share one lambda instance across
    // recompositions.
    val toggleExpanded = remember { { expanded = !expanded } }
    val cardModifier = modifier
        .fillMaxWidth()
        .debounceClickable { toggleExpanded() }

    WelnovikCard(
        modifier = cardModifier,
        elevation = 0.dp,
        backgroundColor = gray_7
    ) {
        // Icons follow the flag: collapsed shows the question icon with the up arrow, and expanded
        // shows the info icon with the down arrow.
        WelnovikSectionTitle(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(start = 16.dp),
            iconId = if (expanded) R.drawable.ic_info else R.drawable.ic_question,
            title = stringResource(R.string.change_broker_supervisor_broker_title),
            titleButton = TitleButton(
                text = "",
                iconId = if (expanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up,
                iconSize = 24.dp,
                color = gray_2,
                onClick = toggleExpanded,
            )
        )
        // The description enters and leaves with AnimatedVisibility's default enter and exit
        // transitions instead of appearing instantly.
        AnimatedVisibility(visible = expanded) {
            Text(
                modifier = Modifier
                    .padding(all = 16.dp),
                text = stringResource(R.string.change_broker_screen_supervisor_broker_description),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * An intro paragraph followed by two benefit bullets. The intro joins two string resources around
 * the fund name with single spaces, in the order message_1, space, name, space, message_2.
 */
@Composable
fun ChangeBrokerDescription(
    fund: FundDetailUiModel,
    modifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(bottom = 12.dp),
            text = stringResource(R.string.change_broker_screen_message_1) +
                    " " + fund.fundName +
                    " " + stringResource(R.string.change_broker_screen_message_2),
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = stringResource(R.string.change_broker_screen_benefits_title)
                .collen(),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        // Each bullet is five spans: plain part 1, a space, SemiBold part 2, a space, plain part
        // 3. Only the middle phrase is emphasized. The spaces are separate spans because each part
        // comes from its own resource, and the defaults supply the star icon.
        WelnovikMessageRow(
            multiText = persistentListOf(
                MultiStyleTextItem(
                    text = stringResource(R.string.change_broker_screen_benefits_bullet_1_part_1),
                    style = MaterialTheme.typography.bodyMedium
                ),
                MultiStyleTextItem(
                    text = " ",
                    style = MaterialTheme.typography.labelMedium
                ),
                MultiStyleTextItem(
                    text = stringResource(R.string.change_broker_screen_benefits_bullet_1_part_2),
                    style = MaterialTheme.typography.bodyMedium
                        .copy(fontWeight = FontWeight.SemiBold)
                ),
                MultiStyleTextItem(
                    text = " ",
                    style = MaterialTheme.typography.labelMedium
                ),
                MultiStyleTextItem(
                    text = stringResource(R.string.change_broker_screen_benefits_bullet_1_part_3),
                    style = MaterialTheme.typography.bodyMedium
                ),
            )
        )
        // The second bullet repeats the same five-span pattern with its own resources, so a layout
        // change to one bullet must be made to both.
        WelnovikMessageRow(
            multiText = persistentListOf(
                MultiStyleTextItem(
                    text = stringResource(R.string.change_broker_screen_benefits_bullet_2_part_1),
                    style = MaterialTheme.typography.bodyMedium
                ),
                MultiStyleTextItem(
                    text = " ",
                    style = MaterialTheme.typography.labelMedium
                ),
                MultiStyleTextItem(
                    text = stringResource(R.string.change_broker_screen_benefits_bullet_2_part_2),
                    style = MaterialTheme.typography.bodyMedium
                        .copy(fontWeight = FontWeight.SemiBold)
                ),
                MultiStyleTextItem(
                    text = " ",
                    style = MaterialTheme.typography.labelMedium
                ),
                MultiStyleTextItem(
                    text = stringResource(R.string.change_broker_screen_benefits_bullet_2_part_3),
                    style = MaterialTheme.typography.bodyMedium
                ),
            )
        )
    }
}

/**
 * Shows the fund identity twice: a turquoise banner with the icon and name, then a gray box whose
 * symbol row is fed from the same fundName.
 */
@Composable
private fun FundInfoRow(
    fund: FundDetailUiModel,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here. The first padding sits outside the background and leaves an
        // 8.dp gap below the banner. The padding after background is inner spacing of 12.dp at the
        // sides and 8.dp at the top and bottom, inside the rounded colored shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .background(
                    color = turquoise,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            WelnovikIcon(
                icon = fund.fundIcon,
                modifier = Modifier.size(24.dp),
                tint = Color.White,
                iconModifier = Modifier.size(24.dp),
            )
            // The name Text is emitted only when fundName is non-null. With SpaceBetween, the icon
            // sits at the start and the name at the far end; without a name, the icon stands
            // alone.
            fund.fundName?.let {
                Text(
                    text = it.fund(),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        Color.White,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
        // This Column sets no width of its own, so its width comes from how WelnovikInfoRow
        // measures. The full-width banner above sets its width explicitly.
        Column(
            modifier = Modifier
                .background(
                    color = gray_12,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WelnovikInfoRow(
                title = stringResource(R.string.symbol).collen(),
                value = fund.fundName,
            )
        }
    }
}

/**
 * A reusable row with an icon beside multi-style text. The icon modifiers are nullable, and null
 * falls back to an empty Modifier. Passing null therefore drops the default sizing (a 10.dp icon
 * in a 22.dp by 10.dp container) instead of keeping it.
 */
@Composable
fun WelnovikMessageRow(
    modifier: Modifier = Modifier,
    iconId: Int = R.drawable.ic_star,
    iconTintColor: Color? = null,
    iconModifier: Modifier? = Modifier.size(10.dp),
    iconContainerModifier: Modifier? = Modifier
        .height(22.dp)
        .width(10.dp),
    multiText: ImmutableList<MultiStyleTextItem>,

    ) {
    // Top alignment keeps the icon level with the start of the text instead of centering it
    // against a taller text block.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        WelnovikIcon(
            icon = iconId,
            modifier = iconContainerModifier ?: Modifier,
            iconModifier = iconModifier ?: Modifier,
            tint = iconTintColor,
        )
        // A fixed 8.dp gap between the icon and the text; inside a Row, only its width affects the
        // spacing.
        Spacer(
            modifier = Modifier.size(8.dp)
        )
        // Spans are drawn in list order with no separator added, so callers supply spacing as
        // their own items.
        MultiStyleText(
            texts = multiText
        )
    }
}

@Preview
@Composable
private fun SuccessContentPrev() {
    PreviewWrapper {
    }
}
