/*
 * Renders the referral screen's "invite steps" section: a heading followed by one card per step.
 * InviteFriendSteps walks the given list in order and hands each element to InviteFriendStepItem,
 * placing an 8dp gap only between cards. Each card lays out the step's icon beside its numbered
 * title and gray description.
 */
package com.welnovik.mobile_ui.onBoarding.referral.page.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.general.model.ReferralInvitationStepUiModel

import kotlinx.collections.immutable.ImmutableList

/**
 * Draws the heading even when steps is empty, so an empty list yields just the title text.
 */
@Composable
internal fun InviteFriendSteps(
    steps: ImmutableList<ReferralInvitationStepUiModel.ReferralInvitationStepInfoItemUiModel>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Text(
            text = stringResource(R.string.referral_screen_invite_steps_title),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Medium
            ),
            modifier = Modifier.padding(bottom = 12.dp)
        )
        // Cards appear in list order, but the number shown on each comes from the model's
        // priority, not from this index, so the list order and the displayed numbering can differ.
        steps.forEachIndexed { index, model ->
            InviteFriendStepItem(
                item = model
            )
            // Adds gaps only between cards: with three steps lastIndex is 2, so spacers follow
            // indexes 0 and 1 and none trails the last card. A single step gets no spacer.
            if (index < steps.lastIndex) {
                Spacer(modifier = Modifier.Companion.size(8.dp))
            }

        }

    }
}

@Composable
internal fun InviteFriendStepItem(
    item: ReferralInvitationStepUiModel.ReferralInvitationStepInfoItemUiModel,
) {
    WelnovikCard(
        elevation = 0.dp,
        backgroundColor = gray_7
    ) {
        // The row's height is capped at 88dp, so a long description cannot make the card taller
        // than that.
        Row(
            modifier = Modifier
                .heightIn(max = 88.dp)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {
            WelnovikIcon(
                modifier = Modifier.size(48.dp),
                icon = item.icon,
            )

            Spacer(modifier = Modifier.Companion.size(8.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Joins priority and title, so priority 2 with title "Share" gives "2. Share".
                // numberFont applies to the whole string, not just the digit.
                Text(
                    text = "${item.priority}. ${item.title}",
                    style = MaterialTheme.typography.bodyMedium
                        .copy(
                            fontWeight = FontWeight.Medium,
                            fontFamily = numberFont
                        ),
                    modifier = Modifier.padding(bottom = 4.dp)
                )
                // The description uses the smaller labelMedium style in gray, below the title's
                // 4dp bottom padding.
                Text(
                    text = item.description, style = MaterialTheme.typography.labelMedium
                        .copy(
                            color = gray
                        )
                )
            }
        }
    }
}
