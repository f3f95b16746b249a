/*
 * Shows a blocking update prompt. It builds a WelnovikDialog whose only button calls
 * onUpdateButtonClick. Its content is a column with a header of a warning-tinted icon, a title and
 * a description, followed by one message row for each release note in list order. The dialog keeps
 * no state of its own, and the caller decides what updating and dismissing do.
 */
package com.welnovik.mobile_ui.onBoarding.splash.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.dialog.WelnovikDialog
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.mobile_ui.fund.changeBroker.screen.component.WelnovikMessageRow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Both callbacks are passed straight to WelnovikDialog. The release notes are only read, so a new
 * list on recomposition simply redraws the rows.
 */
@Composable
fun HardUpdateDialog(
    onDismiss: () -> Unit,
    onUpdateButtonClick: () -> Unit,
    releaseNoteList: ImmutableList<String>
) {
    // The dialog is not cancelable and no second button text is passed, so onDismiss
    // is handed on but these two gestures cannot close the dialog.
    WelnovikDialog(
        title = "",
        onDismiss = onDismiss,
        buttonText = stringResource(R.string.update),
        buttonLoading = false,
        onButtonClick = onUpdateButtonClick,
        secondButtonText = null,
        setCancelable = false,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header always comes first and carries its own 16dp bottom padding, which
                // separates it from the first note.
                Header()
                // Each note becomes a single-item styled text row in labelMedium. An empty list
                // leaves only the header above the button, as in the preview below.
                releaseNoteList.forEachIndexed { index, note ->
                    WelnovikMessageRow(
                        modifier = Modifier.fillMaxWidth(),
                        multiText = persistentListOf(
                            MultiStyleTextItem(
                                text = note,
                                style = MaterialTheme.typography.labelMedium
                            )
                        ),
                    )
                    // Spacers go only between rows. With three notes, lastIndex is 2, so spacers
                    // follow indexes 0 and 1 and nothing follows the last row.
                    if (index < releaseNoteList.lastIndex) {
                        Spacer(Modifier.size(8.dp))
                    }
                }
            }
        }
    )
}

@Composable
private fun Header() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon and title share one row and are centered vertically, so a taller title line
        // stays aligned with the icon.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            WelnovikIcon(
                modifier = Modifier.size(24.dp),
                iconModifier = Modifier.size(28.dp),
                tint = warning,
                icon = R.drawable.ic_update
            )
            Spacer(Modifier.size(8.dp))
            Text(
                text = stringResource(R.string.hard_update_dialog_title),
                style = MaterialTheme.typography.bodyLarge.copy(color = warning, fontWeight = FontWeight.SemiBold)
            )
        }
        // The description joins the string resource and a fixed literal suffix with a space, so
        // the suffix stays the same in every locale.
        Text(
            text = stringResource(R.string.hard_update_dialog_desc_part1) + " 2.8.6-01",
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.SemiBold,
                fontFamily = numberFont
            )
        )

    }
}

/**
 * Renders in light and dark themes with no notes, which shows the header and update button alone.
 */
@PreviewLightDark
@Composable
fun HardUpdateDialogPrev() = PreviewWrapper {
    HardUpdateDialog(
        onDismiss = {},
        onUpdateButtonClick = {},
        releaseNoteList = persistentListOf()
    )
}
