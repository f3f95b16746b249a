/*
 * Shows a refund step that has no transaction table: a section title with an optional title
 * button, followed by a guide card that holds only the message the caller passes in. The card uses
 * the success colour set for its title text, border and header, and shows a help icon.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikSectionTitle
import com.welnovik.designSystem.WelnovikWarningCard
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.designSystem.ui.theme.success_4
import com.welnovik.designSystem.ui.theme.success_7

import kotlinx.collections.immutable.persistentListOf

@Composable
fun OrderDetailStepNonEtfRefund(
    title: String,
    titleButton: TitleButton?,
    message: String
) {
    // The column stacks the title and then the card at the top, aligned to the start edge, with
    // 20dp horizontal padding around both.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WelnovikSectionTitle(title = title, titleButton = titleButton)
        // The 12dp top padding separates the card from the title. The message is wrapped as a
        // single text item in labelMedium style, so the whole message shows in one style.
        WelnovikWarningCard(
            modifier = Modifier.padding(top = 12.dp),
            titleTextColor = success,
            borderColor = success_4,
            headerBackgroundColor = success_7,
            title = stringResource(R.string.guide),
            iconId = R.drawable.ic_help,
            message = persistentListOf(
                MultiStyleTextItem(
                    text = message,
                    MaterialTheme.typography.labelMedium
                )
            )
        )
    }
}
