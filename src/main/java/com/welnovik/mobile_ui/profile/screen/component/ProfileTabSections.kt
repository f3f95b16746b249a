/*
 * Builds the profile tab's menu as three titled sections of tappable rows, from two flags and a
 * set of callbacks passed in by the caller. ProfileTabSections assembles the ProfileSection and
 * ProfileItem data on each recomposition. It renders each section as a header above an elevated
 * card. ProfileSectionItem stacks that section's rows, and ProfileMenuItem draws each row and
 * sends taps through debounceClickable to the item's onClick. No state is held here beyond
 * remembered lambdas: the update badge and the biometric switch only change when the caller passes
 * new values.
 */
package com.welnovik.mobile_ui.profile.screen.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.blue_6
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_3
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.designSystem.ui.theme.warning_7
import com.welnovik.mobile_ui.profile.model.ProfileItem
import com.welnovik.mobile_ui.profile.model.ProfileSection

import kotlinx.collections.immutable.persistentListOf

/**
 * softUpdateExist sets the update row's text, colours and whether tapping it does anything.
 * bioAuthToggle is passed straight to the biometric switch.
 */
@Composable fun ProfileTabSections(
    softUpdateExist: Boolean,
    bioAuthToggle: Boolean,
    onBioAuthCheckedChanged: (Boolean) -> Unit,
    onUserInfoClick: () -> Unit,
    onNavigateToHistory: () -> Unit,
    onNavigateToFundTransactions: () -> Unit,
    onNavigateToReferral: () -> Unit,
    onNavigateToVoucher: () -> Unit,
    onOpenDialer: () -> Unit,
    onNavigateToPrize: () -> Unit,
    onToggleSoftUpdateSheet: (Boolean) -> Unit,
    onNavigateToFaqCategories: () -> Unit,
    onNavigateToRegulations: () -> Unit,
    ) {
    // For example, softUpdateExist = true gives warning-coloured text on a warning_7 chip, and
    // false gives blue text on a blue_6 chip.
    val textStyleProvide = MaterialTheme.typography.labelMedium.copy(
        color = if (softUpdateExist) warning
        else blue,
        fontWeight = FontWeight.Medium,
    )
    // background comes before padding, so the rounded tint fills the padded area and forms a chip
    // around the text with 8dp of room at the sides and 2dp above and below.
    val softUpdateTextModifier = Modifier
        .background(color = warning_7, RoundedCornerShape(4.dp))
        .padding(horizontal = 8.dp, vertical = 2.dp)
    // Same shape and padding as the update chip; only the background colour differs between the
    // two states.
    val noUpdateTextModifier = Modifier
        .background(color = blue_6, RoundedCornerShape(4.dp))
        .padding(horizontal = 8.dp, vertical = 2.dp)
    // List order is on-screen order. Titles later serve as composition keys, so each title is
    // distinct within its list even where icons repeat (ic_recent appears twice). The biometric
    // row gets a remembered no-op onClick, so tapping the row itself does nothing. Only its Switch
    // calls onBioAuthCheckedChanged, and the switch shows bioAuthToggle, so it flips only once the
    // caller passes the new value back.
    val profileSections = persistentListOf(
        ProfileSection(
            title = R.string.user_info_section,
            items = persistentListOf(
                ProfileItem(
                    icon = R.drawable.ic_user,
                    title = R.string.user_info,
                    onClick = onUserInfoClick,
                ),
                ProfileItem(
                    icon = R.drawable.ic_prize_badge_filled,
                    title = R.string.profile_tab_item_prize,
                    onClick = onNavigateToPrize,
                ),
                ProfileItem(
                    icon = R.drawable.ic_invite_friend,
                    title = R.string.profile_tab_item_invite_friends,
                    onClick = onNavigateToReferral,
                ),
                ProfileItem(
                    icon = R.drawable.ic_voucher_dotted,
                    title = R.string.profile_tab_item_voucher,
                    onClick = onNavigateToVoucher,
                ),
                ProfileItem(
                    icon = R.drawable.ic_fingerprint,
                    iconColor = gray,
                    title = R.string.bio_config_screen_title,
                    onClick = remember { {} },
                    customActionContent = {
                        Switch(
                            checked = bioAuthToggle,
                            onCheckedChange = onBioAuthCheckedChanged,
                            modifier = Modifier.scale(0.8f),
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = Color.White,
                                checkedTrackColor = turquoise1,
                                checkedBorderColor = turquoise1,
                                uncheckedThumbColor = Color.White,
                                uncheckedTrackColor = gray_3,
                                uncheckedBorderColor = gray_3,
                            ),
                        )
                    },
                ),
            ),
        ),
        ProfileSection(
            title = R.string.history_section,
            items = persistentListOf(
                ProfileItem(
                    icon = R.drawable.ic_history,
                    title = R.string.requests_history,
                    onClick = onNavigateToHistory,
                ),
                ProfileItem(
                    icon = R.drawable.ic_recent,
                    title = R.string.transactions,
                    onClick = onNavigateToFundTransactions,
                ),
            ),
        ),
        ProfileSection(
            title = R.string.alerts_section,
            items = persistentListOf(
                ProfileItem(
                    icon = R.drawable.ic_recent,
                    title = R.string.updates,
                    description = if (softUpdateExist) R.string.new_version
                    else R.string.app_is_updated,
                    descriptionStyle = textStyleProvide,
                    descriptionModifier = if (softUpdateExist) softUpdateTextModifier
                    else noUpdateTextModifier,
                    onClick = remember(onToggleSoftUpdateSheet, softUpdateExist) {
                        {
                            // The lambda is remembered with softUpdateExist and
                            // onToggleSoftUpdateSheet as keys, so it is rebuilt with the current
                            // flag. Without those keys, a lambda that captured false would keep
                            // the row inert after an update appears.
                            if (softUpdateExist)
                                // This component only ever asks to open the sheet, by passing
                                // true; it never passes false.
                                onToggleSoftUpdateSheet(true)
                        }
                    },
                ),
                ProfileItem(
                    icon = R.drawable.ic_faq,
                    title = R.string.frequently_questions,
                    onClick = onNavigateToFaqCategories,
                ),
                ProfileItem(
                    icon = R.drawable.ic_support_gray,
                    title = R.string.support,
                    onClick = onOpenDialer,
                ),
                ProfileItem(
                    icon = R.drawable.ic_terms,
                    title = R.string.terms_of_service,
                    onClick = onNavigateToRegulations,
                ),
            ),
        ),
    )
    // The index is unused. key(title) ties each section's composition to its string resource id
    // rather than to its position.
    profileSections.forEachIndexed { _, profileSection ->
        key(profileSection.title) {
            // White background is drawn before the 20dp horizontal and 10dp vertical padding, so
            // the whole padded block is white.
            Column(
                Modifier
                    .background(Color.White)
                    .padding(horizontal = 20.dp, vertical = 10.dp),
            ) {
                // The header is resolved from the section's resource id at composition time.
                Text(
                    text = stringResource(
                        id = profileSection.title,
                    ),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Medium,
                    ),
                )
                // The 10dp top padding separates the card from the header, and the 4dp elevation
                // sets it off from the white background behind it.
                Card(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                ) {
                    // The card holds all of this section's rows.
                    ProfileSectionItem(profileSection)
                }
            }
        }
    }
}

/**
 * Each row is wrapped in 10dp vertical padding inside a column with 6dp vertical padding. For
 * example, the first row's content sits 6 + 10 = 16dp below the card's top edge, and adjacent rows
 * are 10 + 10 = 20dp apart.
 */
@Composable private fun ProfileSectionItem(
    profileSection: ProfileSection,
    ) {
    Column(modifier = Modifier.padding(vertical = 6.dp)) {
        // Rows are keyed by their title resource id, in the same way sections are keyed by theirs.
        profileSection.items.forEachIndexed { _, item ->
            key(item.title) {
                Column(
                    Modifier.padding(vertical = 10.dp),
                ) {
                    ProfileMenuItem(
                        item = item,
                    )
                }
            }
        }
    }
}

/**
 * The left group holds the icon, the title and an optional description chip. The trailing slot
 * holds either a default arrow or the item's custom content.
 */
@Composable private fun ProfileMenuItem(
    item: ProfileItem,
    ) {
    // Padding is applied before debounceClickable, so the 16dp margins at each side fall outside
    // the tappable area. SpaceBetween pushes the trailing element to the far edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .debounceClickable {
                // For the biometric row this is the no-op, and for the update row it is the
                // conditional lambda built above.
                item.onClick()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This inner Row keeps the description directly after the title, so SpaceBetween does not
        // push it to the end of the row.
        Row {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title string doubles as the icon's content description. A tint is applied
                // only when iconColor is set, which in the shown list happens only for the
                // fingerprint row; other icons keep their drawable colours.
                Image(
                    painter = painterResource(item.icon),
                    contentDescription = stringResource(item.title),
                    modifier = Modifier.size(24.dp),
                    colorFilter = if (item.iconColor != null) ColorFilter.tint(
                        color = item.iconColor,
                    ) else null,
                )
                // 6dp gap between the icon and the title.
                Spacer(modifier = Modifier.size(6.dp))
                // gray4 is used whenever item.color is null, which is the case for every item
                // built above.
                Text(
                    text = stringResource(item.title),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = item.color ?: gray4,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }
            // Only the update row sets a description here. The 8dp start padding comes before
            // descriptionModifier, so that gap lies outside the chip's background.
            item.description?.let {
                // If the item has no descriptionStyle, the text falls back to the theme's
                // labelMedium.
                Text(
                    text =
                    stringResource(it),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .then(item.descriptionModifier),
                    style = item.descriptionStyle
                        ?: MaterialTheme.typography.labelMedium,
                )
            }
        }
        // Only the biometric row supplies customActionContent, so it shows its switch in place of
        // the arrow; every other row shows the arrow.
        if (item.customActionContent == null) {
            // The arrow comes from the design system's resources and is marked decorative with a
            // null content description.
            Image(
                painter = painterResource(
                    com.welnovik.designsystem.R.drawable.ic_arrow_left_mini,
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp),
            )
        } else {
            // The custom content sits inside the clickable row. The switch handles its own taps,
            // while taps elsewhere on the row go to item.onClick.
            item.customActionContent.invoke()
        }
    }
}

/**
 * Renders the update chip in its warning state with the switch on; every callback is a no-op.
 */
@Preview(showBackground = true) @Composable fun ProfileUserTabSectionPreview() {
    // PreviewWrapper supplies the surroundings the preview renders in.
    PreviewWrapper {
        // Named arguments let the list order differ from the parameter order.
        ProfileTabSections(
            onUserInfoClick = {},
            onNavigateToHistory = {},
            onNavigateToFundTransactions = {},
            onNavigateToReferral = {},
            onNavigateToVoucher = {},
            onOpenDialer = {},
            onNavigateToPrize = {},
            softUpdateExist = true,
            onToggleSoftUpdateSheet = {},
            onNavigateToFaqCategories = {},
            onNavigateToRegulations = {},
            bioAuthToggle = true,
            onBioAuthCheckedChanged = {},
        )
    }
}
