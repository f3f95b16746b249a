/*
 * Builds the recommendation home screen in Jetpack Compose from view-model state and turns user
 * actions into navigation callbacks and analytics events. RecommendationHomeRoute reads state, a
 * one-off effect stream and a dispatcher from the view model, then hands plain values and
 * callbacks down to RecommendationHomeScreen. The screen shows the home items only once they load,
 * and passes each item to RecommendationHomeItem. The steps, rules, features,
 * pending-recommendation and description composables below each draw one kind of item from its UI
 * model.
 */
package com.welnovik.mobile_ui.recommendation.home.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikRecommendationItem
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.expandable.ExpandableSection
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.general.model.ItemUiModel
import com.welnovik.domain.repository.general.model.RecommendationFeaturesUiModel
import com.welnovik.domain.repository.general.model.RecommendationStepsUiModel
import com.welnovik.domain.repository.general.model.RecommendedHomeUiItem
import com.welnovik.domain.repository.general.model.RulesUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.recommendation.model.RecommendationUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.recommendation.home.viewmodel.RecommendationHomeContract
import com.welnovik.mobile_ui.recommendation.home.viewmodel.RecommendationHomeViewModel
import com.welnovik.mobile_ui.recommendation.util.RECOMMENDATION_STATUS
import com.welnovik.mobile_ui.recommendation.util.otherRecommendationStatus
import com.welnovik.mobile_ui.recommendation.util.recommendationItemData

import kotlinx.collections.immutable.ImmutableList

/**
 * Entry composable that binds RecommendationHomeViewModel to the screen; the caller supplies
 * navigation, while analytics and the first data request go through the dispatcher.
 */
@Composable
fun RecommendationHomeRoute(
    modifier: Modifier = Modifier,
    viewModel: RecommendationHomeViewModel = hiltViewModel(),
    onBack: (() -> Unit)?,
    onNavigateToRecommendationsHistory: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToStartSurvey: () -> Unit,
    onNavigateToVideo: (String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onPendingRecommendationClicked: (String) -> Unit
) {
    // Destructures the view model into current state, a stream of one-off effects and a function
    // that sends events back to it.
    val (state, effect, dispatcher) = use(viewModel = viewModel)
    // Keyed on Unit, so the last recommendation is requested once each time this route enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) { dispatcher(RecommendationHomeContract.Event.GetLastRecommendation) }
    // Effects are consumed as they arrive rather than kept in state, so a message or login
    // redirect fires once instead of replaying after recomposition.
    effect.collectInLaunchedEffect {
        when (it) {
            is RecommendationHomeContract.Effect.OnDisplayMessage -> onDisplayMessage(SnackbarMessage(it.message))
            // The login effect carries no data, so it is matched by identity rather than with an
            // is check.
            RecommendationHomeContract.Effect.OnNavigateToLogin -> onNavigateToLogin()
        }
    }
    WelnovikStatusBar()
    // Every click callback is passed through unchanged except the analytics one, which is wrapped
    // as a SendUserInteractionEvent for the view model.
    RecommendationHomeScreen(
        modifier = modifier,
        uiItems = state.recommendationSettings,
        video = state.video,
        lastRecommendation = state.lastRecommendation,
        onNavigateToRecommendationsHistory = onNavigateToRecommendationsHistory,
        onBack = onBack,
        onStartButtonClicked = onNavigateToStartSurvey,
        onPendingRecommendationClicked = onPendingRecommendationClicked,
        onPlayVideo = onNavigateToVideo,
        sendUserInteractionEvent = { dispatcher(RecommendationHomeContract.Event.SendUserInteractionEvent(it)) }
    )
}

/**
 * Stateless screen body; each section picks what to draw from its DataState, so it can be
 * previewed with fixed states.
 */
@Composable
fun RecommendationHomeScreen(
    modifier: Modifier = Modifier,
    uiItems: DataState<ImmutableList<RecommendedHomeUiItem>>,
    video: DataState<VideoUiModel>,
    lastRecommendation: DataState<RecommendationUiModel>,
    onNavigateToRecommendationsHistory: () -> Unit,
    onBack: (() -> Unit)?,
    onStartButtonClicked: () -> Unit,
    onPlayVideo: (String) -> Unit,
    onPendingRecommendationClicked: (String) -> Unit,
    sendUserInteractionEvent: (AppEvent) -> Unit
) {
    // Both bars depend only on their arguments, so they render while the list content is still
    // loading.
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.recommendation_home_title) ,
                rightIconId = if (onBack != null) com.welnovik.designsystem.R.drawable.ic_arrow_right else null,
                buttonText = stringResource(R.string.fund_history),
                onRightIconClick = onBack,
                onLeftClick = {
                    onNavigateToRecommendationsHistory()
                    sendUserInteractionEvent(AppEvent.ClickButtonRecommendationHistory)
                },
            )
        },
        bottomBar = {
            val buttonTitle = when (lastRecommendation) {
                is DataState.Loading -> ""
                is DataState.Success -> stringResource(R.string.recommendation_home_new_button_text)
                else -> stringResource(R.string.recommendation_home_start_button_text)
            }
            WelnovikBottomButton(
                text = buttonTitle,
                onClick = {
                    onStartButtonClicked()
                    if (lastRecommendation is DataState.Success)
                        sendUserInteractionEvent(AppEvent.ClickButtonRecommendationNewRecommendation)
                    else sendUserInteractionEvent(AppEvent.ClickButtonRecommendationStart)
                },
                backgroundColor = Color.White,
                textColor = Color.White,
                isLoading = lastRecommendation is DataState.Loading,
            )
        }
    ) {
        // An error shows nothing in the content area, leaving only the top and bottom bars;
        // loading shows a single loading indicator.
        when (uiItems) {
            is DataState.Error -> Unit
            is DataState.Loading -> LoadingItem()
            is DataState.Success -> {
                val data = uiItems.data
                // contentPadding receives the Scaffold's inner padding, so the first and last rows
                // can scroll clear of the top and bottom bars.
                LazyColumn(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    contentPadding = it,
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Priorities serve as lazy item keys, so every item in the list needs a
                    // distinct priority; Compose rejects duplicate keys in one lazy list.
                    items(
                        count = data.size,
                        key = { i -> data[i].priority }
                    ) { i ->
                        val item = data[i]
                        // Every item receives the same lastRecommendation and video states,
                        // whatever its own type.
                        RecommendationHomeItem(
                            item = item,
                            lastRecommendation = lastRecommendation,
                            video = video,
                            onPendingRecommendationClicked = onPendingRecommendationClicked,
                            sendUserInteractionEvent = sendUserInteractionEvent,
                            onPlayVideo = onPlayVideo
                        )
                    }
                    // A trailing 16.dp spacer adds room below the last item, on top of the
                    // spacedBy gap between items.
                    item {
                        Spacer(modifier = modifier.height(16.dp))
                    }
                }
            }
        }
    }
}

/**
 * Feeds Loading to all three states, so the preview shows the loading indicator and a loading
 * bottom button with empty text.
 */
@Preview
@Composable
private  fun RecommendationHomeScreenPreview() {
    PreviewWrapper{
        RecommendationHomeScreen(
            uiItems = DataState.Loading,
            video = DataState.Loading,
            lastRecommendation = DataState.Loading,
            onNavigateToRecommendationsHistory = {},
            onBack = {},
            onStartButtonClicked = {},
            onPlayVideo = {},
            onPendingRecommendationClicked = {},
            sendUserInteractionEvent = {},
        )
    }
}
/**
 * Draws one pending recommendation, resolving its status into display data and a button label.
 */
@Composable
fun PendingRecommendation(
    modifier: Modifier = Modifier,
    onPendingRecommendationClicked: (String) -> Unit,
    recommendation: RecommendationUiModel
) {
    // Looks up the status in the RECOMMENDATION_STATUS map; a status missing from the map falls
    // back to otherRecommendationStatus instead of failing.
    val status = RECOMMENDATION_STATUS[recommendation.status] ?: otherRecommendationStatus
    WelnovikRecommendationItem(
        modifier = modifier,
        data = recommendationItemData(recommendation, status),
        buttonLabel = status.clickableButtonLabel,
        onItemClicked = {
            onPendingRecommendationClicked(recommendation.id.orEmpty())
        }
    )
}

/**
 * Lays out the steps in a horizontally centered row, sorted by priority, with an arrow between
 * each pair of neighbouring steps.
 */
@Composable
fun RecommendationSteps(item: RecommendationStepsUiModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Sorting produces a new list with the same size as item.items, so the index checked
        // against item.items.lastIndex below still points at the sorted position.
        item.items.sortedBy { it.priority }.forEachIndexed { i, model ->
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                WelnovikIcon(
                    icon = model.icon,
                    modifier = Modifier
                        .size(64.dp)
                        .padding(bottom = 4.dp)
                )
                Text(
                    text = model.title,
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = gray,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            // An arrow follows every step but the last; with three steps, lastIndex is 2, so
            // arrows appear after i = 0 and i = 1, giving two arrows.
            if (i < item.items.lastIndex) {
                // The bottom padding lifts the arrow to sit level with the icons rather than with
                // the titles beneath them.
                WelnovikIcon(
                    R.drawable.vector_arrow_next,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
            }
        }
    }
}

/**
 * Shows the rules in a collapsible section that starts expanded; the expanded flag lives in
 * remember, so it resets when the section leaves composition.
 */
@Composable
fun RecommendationRules(
    item: RulesUiModel,
) {
    var expanded by remember { mutableStateOf(true) }

    ExpandableSection(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable {
                expanded = !expanded
            },
        isExpanded = expanded,
        title = item.title,
        titleTextStyle = MaterialTheme.typography.bodyMedium.copy(
            fontWeight = FontWeight.Bold,
        ),
        titleIcon = R.drawable.ic_info,
        titleIconTintColor = turquoise,
        onExpanded = {
            expanded = !expanded
        },
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each rule string becomes its own Text, in list order, spaced 8.dp apart.
            item.items.forEach {
                Text(
                    text = it,
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = Color.Gray,
                        lineHeight = 22.sp
                    )
                )
            }

        }
    }
}

/**
 * Emits a title, a spacer and a grid of feature cards with no wrapping container, so the caller's
 * layout decides how these three children are stacked.
 */
@Composable
fun RecommendationFeatures(
    item: RecommendationFeaturesUiModel,
) {
    Text(
        text = item.title,
        style = MaterialTheme.typography.bodyMedium.copy(
            fontWeight = FontWeight.Bold
        )
    )
    Spacer(modifier = Modifier.height(12.dp))
    // At most two cards share a row; with an odd count, the last card is alone in its row.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
        verticalArrangement = Arrangement.spacedBy(space = 8.dp),
        maxItemsInEachRow = 2,
    ) {
        item.items.sortedBy { it.priority }.forEach { item ->
            // Items with longer titles take a larger share of the row.
            val modifierWeight by remember {
                derivedStateOf {
                    // Example: titles of 15 and 8 characters get weights 3 and 2, so after the
                    // 8.dp gap the first card takes 3/5 of the row width and the second 2/5; a
                    // card alone in a row fills it.
                    if (item.title.length > 12) 3f else 2f
                }
            }
            RecommendationFeatureItem(
                modifier = Modifier.weight(modifierWeight),
                item = item,
            )
        }
    }
}

/**
 * One feature card: icon above a centered title on a white rounded background, at least 85.dp tall
 * so cards with short titles stay the same height.
 */
@Composable
private fun RecommendationFeatureItem(
    modifier: Modifier = Modifier,
    item: ItemUiModel
) {
    Column(
        modifier = modifier
            .heightIn(min = 85.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        WelnovikIcon(
            icon = item.icon,
            modifier = Modifier
                .size(32.dp)
                .padding(bottom = 4.dp)
        )
        Text(
            text = item.title, style = MaterialTheme.typography.bodyMedium.copy(
                color = Color.Gray,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )
    }
}


/**
 * Plain paragraph of description text in the body style, with no styling of its own beyond that.
 */
@Composable
fun RecommendationDescriptions(
    text: String,
) {
    Text(text = text, style = MaterialTheme.typography.bodyMedium)
}
