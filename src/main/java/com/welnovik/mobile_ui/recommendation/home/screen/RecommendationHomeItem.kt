/*
 * Draws one section of the recommendation home by matching the runtime type of the setting item.
 * Description, features, steps, rules and banner items render from the item's own fields. The
 * pending and video sections instead draw on the separately loaded last recommendation and video.
 * Clicks in these two sections first call the caller's handler, then report a user-interaction
 * event.
 */
package com.welnovik.mobile_ui.recommendation.home.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.NetworkImage
import com.welnovik.domain.repository.general.model.BannerUiModel
import com.welnovik.domain.repository.general.model.DescriptionUiModel
import com.welnovik.domain.repository.general.model.PendingRecommendationUiModel
import com.welnovik.domain.repository.general.model.RecommendationFeaturesUiModel
import com.welnovik.domain.repository.general.model.RecommendationStepsUiModel
import com.welnovik.domain.repository.general.model.RecommendedHomeUiItem
import com.welnovik.domain.repository.general.model.RulesUiModel
import com.welnovik.domain.repository.general.model.VideoIdUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.recommendation.model.RecommendationUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.recommendation.home.screen.component.RecommendationVideo

/**
 * One section of the recommendation home, chosen by the setting item's type. The pending section
 * shows the last recommendation once it has loaded; the video section shows the home video.
 */
@Composable
fun RecommendationHomeItem(
    item: RecommendedHomeUiItem,
    lastRecommendation: DataState<RecommendationUiModel>,
    video: DataState<VideoUiModel>,
    onPendingRecommendationClicked: (String) -> Unit,
    sendUserInteractionEvent: (AppEvent) -> Unit,
    onPlayVideo: (String) -> Unit,
) {
    // Any item type not listed here falls to `else` and draws nothing, so an unknown section from
    // the server is skipped silently.
    when (item) {
        is DescriptionUiModel -> RecommendationDescriptions(text = item.title)
        is PendingRecommendationUiModel -> {
            // While the last recommendation is loading or has failed, this section draws nothing
            // at all. There is no placeholder.
            if (lastRecommendation is DataState.Success) {
                PendingRecommendation(
                    onPendingRecommendationClicked = {
                        onPendingRecommendationClicked(it)
                        sendUserInteractionEvent(AppEvent.ClickButtonRecommendationCard)
                    },
                    recommendation = lastRecommendation.data,
                )
            }
        }
        is RecommendationFeaturesUiModel -> Column { RecommendationFeatures(item = item) }
        is RecommendationStepsUiModel -> RecommendationSteps(item = item)
        is RulesUiModel -> RecommendationRules(item = item)
        is VideoIdUiModel -> RecommendationVideo(
            video = video,
            onPlayVideo = {
                onPlayVideo(it)
                sendUserInteractionEvent(AppEvent.ClickButtonRecommendationVideo)
            },
        )
        is BannerUiModel -> NetworkImage(modifier = Modifier.fillMaxWidth(), url = item.link)
        else -> Unit
    }
}
