/*
 * Draws the outcome of one stage from a StageUiModel as a centred column. The column holds an
 * optional confirmation picture, then a row pairing a tinted status icon with a headline, then an
 * optional grey description. A single boolean derived from the stage status drives every visual
 * choice: it picks the colours and the icon, and decides whether the picture appears. The headline
 * is the first entry of the stage's message, and the description is shown only when present.
 */
package com.welnovik.mobile_ui.onBoarding.activation.screen.component.steps

import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.domain.repository.activation.model.StageUiModel

@Composable
fun MessageStep(step: StageUiModel) {
    // Only the exact string "FAILED" counts as failure, so any other value, including one with
    // different letter case, renders as success.
    val isSuccess = step.status != "FAILED"

    // first() requires message to hold at least one entry, and only that first entry becomes the
    // headline.
    val title = step.message.first()
    val messageColor = if (isSuccess) turquoise else error
    val messageIconRes =
        if (isSuccess) R.drawable.ic_tick_circle else R.drawable.ic_close_circle
    val messageIconColor = if (isSuccess) turquoise1 else error
    val description = step.description

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The confirmation picture appears only on success, so a failed stage starts directly with
        // the status row.
        if (isSuccess)
            Image(
                painter = painterResource(id = R.drawable.img_activation_confirm),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .padding(bottom = 24.dp),
            )

        // Status Row
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // On success the icon is tinted turquoise1 while the headline uses turquoise; on
            // failure both use the error colour.
            Image(
                painter = painterResource(id = messageIconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp),
                colorFilter = ColorFilter.tint(messageIconColor)
            )

            Spacer(modifier = Modifier.Companion.size(8.dp))
            Text(
                text = title,
                style = MaterialTheme.typography.headlineSmall.copy(
                    color = messageColor, fontWeight = FontWeight.Medium
                )
            )
        }

        // Skipped when the stage has no description; the 64 dp side padding keeps this centred
        // text narrower than the column.
        description?.let {
            Text(
                text = description,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 64.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium.copy(color = gray)
            )
        }
    }

}
