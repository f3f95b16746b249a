/*
 * Draws a fixed, input-free block for a finished order step that ended with a prize. An outer
 * white column holds a section title with a status button, then a bordered card. The card stacks a
 * large banner image above a badge icon and a message row. It keeps no state, so every call shows
 * the same content, with all text read from string resources.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikSectionTitle
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_6
import com.welnovik.designSystem.ui.theme.success

@Composable
fun OrderDetailStepDonePrize() {
    // Only the horizontal padding of 20 dp is applied here, so the title and the card share the
    // same left and right insets.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(color = Color.White)
            .padding(horizontal = 20.dp),
    ) {
        // The status button beside the title takes the success colour and a tick icon.
        WelnovikSectionTitle(
            title = stringResource(R.string.order_status_done_title),
            titleButton = TitleButton(
                text = stringResource(R.string.order_status_done),
                iconId = R.drawable.ic_tick_circle,
                color = success
            ),
        )

        // The background and the border both use an 8 dp rounded shape, so the white fill follows
        // the same rounded outline as the 1 dp gray_6 border.
        Column(
            Modifier.fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(8.dp))
                .border(
                    width = 1.dp,
                    color = gray_6,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(vertical = 18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty iconModifier is passed, so only the outer 150 dp size limits the banner.
            WelnovikIcon(
                icon = R.drawable.ic_prize_banner,
                modifier = Modifier.size(150.dp),
                iconModifier = Modifier
            )

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                WelnovikIcon(
                    icon = R.drawable.ic_prize_badge_outline,
                    modifier = Modifier.size(24.dp),
                    iconModifier = Modifier
                )

                // The 8 dp horizontal padding puts the space between the badge and the text.
                Text(
                    text = stringResource(R.string.fund_history_detail_prize_gifted),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The preview wraps the step in PreviewWrapper.
 */
@Preview
@Composable
fun OrderDetailStepDonePrizePrev() {
    PreviewWrapper {
        OrderDetailStepDonePrize()
    }
}
