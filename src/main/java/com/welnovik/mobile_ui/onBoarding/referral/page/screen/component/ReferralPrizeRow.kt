/*
 * Lays out referral prize cards side by side in one full-width row, with one equally wide card per
 * item and 16dp gaps between cards. Each card shows the item's icon and title, then picks extra
 * content by comparing the item's key string with a PrizeCardType name. The invited-count card
 * adds the referral count only once the shared DataState is Success. The rewards card adds a
 * button that runs the navigation callback. The same state and callback are passed unchanged to
 * every card.
 */
package com.welnovik.mobile_ui.onBoarding.referral.page.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.sectionTopBar.LabelButton
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.general.model.ReferralInvitedPrizeUiModel.ReferralInvitedPrizeInfoItemUiModel
import com.welnovik.domain.repository.profile.model.ReferralStateUiModel
import com.welnovik.mobile_ui.common.util.DataState

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

/**
 * Card order follows the order of items; an empty list leaves only the padded, empty row.
 */
@Composable
fun ReferralPrizeRow(
    items: ImmutableList<ReferralInvitedPrizeInfoItemUiModel>,
    inviteCount: DataState<ReferralStateUiModel>,
    onNavigateToPrizeScreen: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The list that mapIndexed returns is thrown away; it is used only to emit cards. Wrapping
        // each card in key(item.key) ties its composition state to the key rather than to its
        // position, so a reordered list keeps each card's state.
        items.mapIndexed { index, item ->
            key(item.key) {
                // weight(1f) splits the width left after the spacers evenly. For example, two
                // items in a 360dp row leave (360 - 16) / 2 = 172dp per card.
                ReferralPrizeItem(
                    item = item,
                    inviteCount = inviteCount,
                    onNavigateToPrizeScreen = onNavigateToPrizeScreen,
                    modifier = Modifier.weight(1f)
                )
            }
            // A spacer goes only between cards. With three items the last index is 2, so spacers
            // follow indexes 0 and 1 only.
            if (index < items.lastIndex) Spacer(modifier = Modifier.size(16.dp))
        }
    }

}

/**
 * The caller's modifier comes first in the chain, so the row's weight applies before this card's
 * own height, background and padding.
 */
@Composable
fun ReferralPrizeItem(
    item: ReferralInvitedPrizeInfoItemUiModel,
    inviteCount: DataState<ReferralStateUiModel>,
    onNavigateToPrizeScreen: () -> Unit,
    modifier: Modifier
) {
    // The minimum height keeps cards the same size while the count is absent. Padding comes after
    // background, so the padding sits inside the white rounded shape.
    Column(
        modifier = modifier
            .heightIn(min = 114.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Draws a 20dp icon inside a 36dp box.
        WelnovikIcon(
            iconModifier = Modifier.size(20.dp),
            icon = item.icon,
            modifier = Modifier.size(36.dp)
        )
        Text(
            text = item.title,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontWeight = FontWeight.SemiBold
            )
        )
        // The match is an exact string comparison, so the key must equal "INVITED_COUNT".
        if (item.key == PrizeCardType.INVITED_COUNT.name) {
            // While the state is loading or has failed, nothing is drawn here, and the card shows
            // only its icon and title.
            if (inviteCount is DataState.Success) {
                // Builds three runs of text: the count in the number font, a space, and the
                // localized label. A count of 3 gives "3", a space, then the label.
                MultiStyleText(
                    texts = persistentListOf(
                        MultiStyleTextItem(
                            text = inviteCount.data.referralCount.toString(),
                            style = MaterialTheme.typography.headlineMedium.copy(
                                fontWeight = FontWeight.Bold,
                                fontFamily = numberFont,
                                lineHeight = 32.sp
                            )
                        ),
                        MultiStyleTextItem(
                            text = " ",
                            style = MaterialTheme.typography.bodyMedium
                        ),
                        MultiStyleTextItem(
                            text = stringResource(id = R.string.person),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.Medium,
                            )
                        )
                    ),
                )
            }
        }
        if (item.key == PrizeCardType.REWARDS.name) {
            // Every rewards card calls the same callback, with no item data passed to it.
            LabelButton(
                modifier = Modifier.padding(top = 8.dp),
                buttonText = stringResource(id = R.string.observe),
                backgroundColor = Color.Transparent,
                textColor = blue,
                iconId = com.welnovik.designsystem.R.drawable.ic_mini_arrow_left,
                iconTintColor = blue,
                onClick = onNavigateToPrizeScreen
            )
        }
    }
}
