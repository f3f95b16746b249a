/*
 * Renders a list of FAQ entries. Each entry is a title with a bordered, rounded box below it
 * holding the question and the answer. Any null field shows as empty text.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.screen.component.subComponent

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.domain.repository.general.model.PmaPlanFaqUiModel

@Composable
fun PmaPlanFaq(
    modifier: Modifier,
    items : List<PmaPlanFaqUiModel.PmaPlanFaqItemUiModel>
) {
    // Each item's Column goes straight into the layout that calls this function, so the caller
    // decides how entries stack. An empty list emits nothing.
    items.map {
        // The same modifier is passed to every entry, so padding or size set by the caller repeats
        // once per entry.
        Column(modifier = modifier) {
            // A null title still renders an empty Text with its 8dp vertical padding, leaving a
            // gap.
            Text(
                text = it.title?:"",
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray,
                    fontWeight = FontWeight.SemiBold,
                ),
                color = gray,
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .padding(vertical = 8.dp)
            )
            // The border comes before the padding, so the 12dp padding sits inside the border.
            Column(
                modifier = Modifier
                    .border(1.dp, color = gray_7, shape = RoundedCornerShape(8.dp))
                    .padding(12.dp)
            ) {
                Text(
                    text = it.question?:"",
                    modifier = Modifier,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = gray4,
                        fontWeight = FontWeight.SemiBold,
                    ),
                    color = gray4
                )
                // The 12dp top padding separates the answer from the question.
                Text(
                    text = it.answer?:"",
                    modifier = Modifier.padding(top = 12.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = gray,
                        fontWeight = FontWeight.Normal,
                    ),
                    color = gray
                )
            }
        }
    }

}
