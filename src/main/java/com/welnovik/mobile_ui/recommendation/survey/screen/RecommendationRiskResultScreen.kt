/*
 * Shows the outcome of a submitted risk survey. The route composable reads state from the view
 * model and builds the retake callback. The screen composable renders whichever DataState it
 * receives. A successful, non-null result draws a meter, a coloured risk label and a card with a
 * composed sentence, a description and a retake row. Tapping that row only raises a local flag
 * that opens a confirmation dialog, and the dialog's main button is what runs the retake callback.
 * Colour strings carried by the model are turned into Compose colours by scoreColor, which falls
 * back to turquoise when none is given.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt

import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.dialog.WelnovikDialog
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.riskmeter.RiskMeter
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.recommendation.model.SubmitSurveyResponseUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.recommendation.survey.viewmodel.StartRecommendationContract
import com.welnovik.mobile_ui.recommendation.survey.viewmodel.StartRecommendationViewModel

import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun RecommendationRiskResultScreenRoute(
    modifier: Modifier = Modifier,
    viewmodel: StartRecommendationViewModel,
    onRetakeSurvey: () -> Unit,
) {

    // Only the first component (state) and the third (dispatch) of the destructured result are
    // used; the middle one is discarded with an underscore.
    val (state, _, dispatch) = use(viewModel = viewmodel)

    // The retry callback first invokes onRetakeSurvey and only then dispatches the
    // user-interaction event, so navigation or reset logic in the caller runs before the event
    // reaches the view model.
    RecommendationRiskResultScreen(
        modifier = modifier,
        surveyResult = state.submitSurveyResponse,
        onRetryClicked = {
            onRetakeSurvey.invoke()
            dispatch(
                StartRecommendationContract.Event.SendUserInteractionEvent(
                    event = AppEvent.ClickButtonRecommendationRiskAssessmentRepeat,
                )
            )
        },
    )
}


@Composable
internal fun RecommendationRiskResultScreen(
    modifier: Modifier = Modifier,
    surveyResult: DataState<SubmitSurveyResponseUiModel?>,
    onRetryClicked: () -> Unit,
) {

    // Held with remember, so the dialog flag survives recomposition but not a configuration change
    // or leaving the composition; it starts false, so no dialog shows on first entry.
    var shouldShowWarningDialog by remember {
        mutableStateOf(false)
    }

    // Loading shows a spinner item, Error draws nothing here, and Success draws content only when
    // its data is non-null.
    when (surveyResult) {
        DataState.Loading -> {
            LoadingItem()
        }

        is DataState.Error -> {

        }

        is DataState.Success -> {
            // run makes the model the receiver, so score, riskTaking, riskTakingColor and
            // riskDescription below are read straight from it; a null payload skips the whole
            // block and leaves the screen blank apart from any dialog.
            surveyResult.data?.run {
                Column(
                    modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The meter takes 70 percent of the column width, for example 252dp of a
                    // 360dp-wide column.
                    RiskMeter(
                        score = score,
                        modifier = Modifier.fillMaxWidth(0.7f)
                    )

                    // A null riskTaking is shown as an empty string rather than crashing, and it
                    // is tinted with the same colour as the inline label in the card below.
                    Text(
                        text = riskTaking.orEmpty(),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = scoreColor(riskTakingColor),
                            fontWeight = FontWeight.Bold,
                        ),
                        modifier = Modifier.padding(top = 12.dp),
                    )

                    // Together with the card's 20dp top padding this leaves a 44dp gap between the
                    // label and the card.
                    Spacer(Modifier.size(24.dp))

                    WelnovikCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        content = {
                            Column(
                                modifier = Modifier.padding(12.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Builds one sentence from three segments: a leading resource
                                // string, the risk label tinted by scoreColor, and a trailing
                                // resource string, each with its own style.
                                MultiStyleText(
                                    texts = persistentListOf(
                                        MultiStyleTextItem(
                                            text = stringResource(id = R.string.recommendation_risk_result_title_1),
                                            style = MaterialTheme.typography.bodyMedium,
                                        ),
                                        MultiStyleTextItem(
                                            text = riskTaking.orEmpty(),
                                            style = MaterialTheme.typography.bodyMedium.copy(
                                                color = scoreColor(riskTakingColor),
                                            ),
                                        ),
                                        MultiStyleTextItem(
                                            text = stringResource(id = R.string.recommendation_risk_result_title_2),
                                            style = MaterialTheme.typography.bodyMedium,
                                        ),
                                    ),
                                    modifier = Modifier,
                                )

                                // The description falls back to an empty string when the model has
                                // none.
                                Text(
                                    text = riskDescription.orEmpty(),
                                    style = MaterialTheme.typography.labelMedium,
                                    modifier = Modifier.padding(top = 6.dp),
                                )
                            }

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 8.dp)
                                    .padding(horizontal = 15.dp)
                                    .debounceClickable {
                                        // This only sets the flag; the actual retake waits for
                                        // confirmation in the dialog read further down, and
                                        // debounceClickable guards against rapid repeated taps.
                                        shouldShowWarningDialog = true
                                    },
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The icon is tinted blue to match the label, and its null
                                // contentDescription marks it as decorative, so accessibility
                                // services skip it.
                                Image(
                                    painter = painterResource(R.drawable.ic_update),
                                    contentDescription = null,
                                    colorFilter = ColorFilter.tint(color = blue)
                                )
                                Text(
                                    text = stringResource(id = R.string.recommendation_retake_survey),
                                    style = MaterialTheme.typography.labelMedium.copy(
                                        color = blue,
                                        fontWeight = FontWeight.Bold,
                                    ),
                                    modifier = Modifier.padding(start = 8.dp),
                                )
                            }

                        },
                    )
                }
            }
        }
    }

    // The dialog sits outside the when, so once the flag is set it is drawn whatever state
    // surveyResult later changes to.
    if (shouldShowWarningDialog) {
        // Dismissing and pressing cancel both clear the flag, while the main button hands control
        // to onRetryClicked; the trailing lambda supplies empty dialog content.
        WelnovikDialog(
            title = stringResource(id = R.string.recommendation_retake_survey),
            buttonText = stringResource(id = R.string.risk_assessment),
            onDismiss = {
                shouldShowWarningDialog = false
            },
            buttonLoading = false,
            onButtonClick = onRetryClicked,
            secondButtonText = stringResource(id = R.string.cancel),
            onSecondButtonClick = {
                shouldShowWarningDialog = false
            },
        ) {}
    }
}

/**
 * Parses a colour string such as "#FF0000" into opaque red through Android's colour parsing, which
 * accepts #RRGGBB, #AARRGGBB and some colour names and throws IllegalArgumentException on anything
 * else; a null argument returns turquoise instead.
 */
fun scoreColor(score: String?): Color {
    return score?.let {
        Color(score.toColorInt())
    } ?: turquoise
}
