/*
 * Shows the outcome of a risk survey: a meter driven by the numeric score, the risk label in a
 * label-dependent colour, and a card that puts the label in a sentence, adds a matching
 * explanation and offers a retake action. Colour and explanation come only from keyword matches on
 * the label string through scoreColor and scoreMessage, so the score affects just the meter.
 * Retaking is left to the caller; this code only forwards the tap through onRetakeSurvey.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk.component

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.riskmeter.RiskMeter
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.warning
import kotlinx.collections.immutable.persistentListOf

/**
 * Holds no state of its own, so it redraws whenever the caller passes a new score or label. The
 * same riskTaking string feeds the heading, the sentence and the explanation, which keeps all
 * three consistent.
 */
@Composable
internal fun RiskSurveyResult(
    score: Int,
    riskTaking: String,
    onRetakeSurvey: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the score reaches the meter. It is drawn at 70% of the column width and centred by
        // the column's horizontal alignment.
        RiskMeter(
            score = score,
            modifier = Modifier.fillMaxWidth(0.7f),
        )
        Text(
            text = riskTaking,
            modifier = Modifier.padding(top = 12.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = scoreColor(riskTaking),
                fontWeight = FontWeight.Bold
            ),
        )
        // Together with the card's 20dp top padding, this leaves a 44dp gap between the label and
        // the card.
        Spacer(modifier = Modifier.size(24.dp))
        WelnovikCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
        ) {
            Column(
                modifier = Modifier
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label sits between two fixed text pieces and gets the same colour as the
                // heading above, so one label string drives both.
                MultiStyleText(
                    texts = persistentListOf(
                        MultiStyleTextItem(
                            text = "شما فردی ",
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = riskTaking,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = scoreColor(riskTaking),
                            ),
                        ),
                        MultiStyleTextItem(
                            text = " هستید.",
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    )
                )
                Text(
                    modifier = Modifier.padding(top = 6.dp),
                    text = scoreMessage(riskTaking),
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // The whole row is the tap target, not just the icon or the text. The tap goes through
            // debounceClickable rather than a plain click handler before reaching onRetakeSurvey.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(horizontal = 15.dp)
                    .debounceClickable(onClick = onRetakeSurvey),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tinted blue to match the retake text next to it.
                Image(
                    painter = painterResource(id = R.drawable.ic_update),
                    contentDescription = "Retake test",
                    colorFilter = ColorFilter.tint(blue)
                )
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = stringResource(R.string.pma_onboarding_retake_survey),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = blue,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}

/**
 * Checks keywords in order with contains, so the first match wins. For example, a label holding
 * both the conservative and the balanced keyword is coloured turquoise. A label with none of the
 * three keywords, including an empty one, falls through to warning.
 */
internal fun scoreColor(riskTaking: String): Color {
    return when {
        riskTaking.contains("محافظه") -> turquoise  // Conservative
        riskTaking.contains("متعادل") -> success    // Balanced
        riskTaking.contains("نامشخص") -> blue       // Undetermined
        else -> warning                                     // Aggressive
    }
}

/**
 * Uses the same contains order as scoreColor for its first two branches. Any label that matches
 * neither keyword gets the last message, whatever else it contains.
 */
internal fun scoreMessage(riskTaking: String): String {
    return when {
        riskTaking.contains("محافظه") ->
            "پرتفوی های محافظه کار به نحوی طراحی شده است که بتواند ارزش دارایی را حفظ نموده و در عین حال بتواند بخشی را در دارایی های کم نوسان و بلند مدت مانند طلا و سهام برای کسب بازدهی بیشتر کسب نماید."

        riskTaking.contains("متعادل") ->
            "پرتفوی های متعادل به نحوی طراحی شده است که به منظور استفاده از فرصتهای رشد بازار، بخش بیشتر دارایی را در طلا و سهام سرمایه گذاری نماید."

        else ->
            "پرتفوی های ریسک پذیر به نحوی طراحی شده است که به منظور استفاده از فرصتهای رشد بازار، بخش عمده ایی از دارایی ها را در سهم های رشدی  با فرصت نوسانگیری سرمایه گذاری نماید. این پرتفوی نسبت به پرتفوی بازار سهام، ریسک پذیر تر می باشد."
    }
}

/**
 * The sample label matches none of the keywords in scoreColor, so it renders in the warning colour
 * with the last message. The score of 34 only moves the meter.
 */
@Composable
@Preview
internal fun RiskSurveyResultPrev() {
    PreviewWrapper {
        RiskSurveyResult(
            34,
            "تهاجمی",
            { }
        )
    }

}
