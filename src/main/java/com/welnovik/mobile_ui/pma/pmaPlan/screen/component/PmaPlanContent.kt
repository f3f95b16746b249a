/*
 * Builds the plan screen's body as a column of sections whose order and kind come from the
 * settings list, not from fixed layout. PmaPlanContent walks the settings and hands each entry to
 * a private wrapper chosen by the entry's runtime type. Each wrapper also receives the data it
 * needs from one of three loaded states (plan detail, video, pending orders). Most wrappers draw
 * their section only once that state is DataState.Success, so sections appear as their data
 * arrives.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.screen.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.activation.model.PmaPendingOrdersUiModel
import com.welnovik.domain.repository.general.model.PmaPlanCalculateFeeUiModel
import com.welnovik.domain.repository.general.model.PmaPlanFaqUiModel
import com.welnovik.domain.repository.general.model.PmaPlanFeaturesUiModel
import com.welnovik.domain.repository.general.model.PmaPlanInfoUiModel
import com.welnovik.domain.repository.general.model.PmaPlanInvestmentHorizonUiModel
import com.welnovik.domain.repository.general.model.PmaPlanPendingOrderUiModel
import com.welnovik.domain.repository.general.model.PmaPlanSettingRootUiModel
import com.welnovik.domain.repository.general.model.PmaPlanVideoUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.pma.pmaPlan.screen.component.subComponent.PmaInvestmentHorizon
import com.welnovik.mobile_ui.pma.pmaPlan.screen.component.subComponent.PmaPlanCalculateFee
import com.welnovik.mobile_ui.pma.pmaPlan.screen.component.subComponent.PmaPlanFaq
import com.welnovik.mobile_ui.pma.pmaPlan.screen.component.subComponent.PmaPlanFeatures
import com.welnovik.mobile_ui.pma.pmaPlan.screen.component.subComponent.PmaPlanInfo
import com.welnovik.mobile_ui.pma.pmaPlan.screen.component.subComponent.PmaPlanPendingOrders
import com.welnovik.mobile_ui.pma.pmaPlan.screen.component.subComponent.PmaPlanVideo

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Takes loaded states and navigation callbacks from the caller and forwards them unchanged. Only
 * the settings list decides which sections are emitted and in what order.
 */
@Composable
fun PmaPlanContent(
    pmaSetting: ImmutableList<PmaPlanSettingRootUiModel>,
    pma: DataState<PmaPlanDetailUiModel>,
    video: DataState<VideoUiModel>,
    pendingOrders: DataState<ImmutableList<PmaPendingOrdersUiModel>>,
    onNavigateToPmaOnboarding: (String, String, Long) -> Unit,
    scrollState: ScrollState,
    onNavigateToVideo: (String) -> Unit,
) {
    // Created once per composition and shared with the fee section, so its coroutines are
    // cancelled when this content leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Sections render in list order. A duplicated entry renders its section twice, and an empty
    // list renders nothing. An entry of a type not listed below produces no section.
    pmaSetting.forEach { item ->
        when (item) {
            is PmaPlanVideoUiModel -> PmaPlanVideoItem(
                video = video,
                onPlayVideo = onNavigateToVideo,
            )

            is PmaPlanPendingOrderUiModel -> PmaPlanPendingOrderItem(
                pendingOrders = pendingOrders,
                onNavigateToPmaOnboarding = onNavigateToPmaOnboarding,
                title = item.title.orEmpty(),
                icon = item.icon.orEmpty(),
            )

            is PmaPlanInfoUiModel -> PmaPlanInfoItem(
                items = item.items,
                pma = pma,
            )

            is PmaPlanFeaturesUiModel -> PmaPlanFeaturesItem(
                pma = pma,
                title = item.title,
                items = item.items,
            )

            is PmaPlanFaqUiModel -> PmaPlanFaqItem(
                items = item.items,
            )

            is PmaPlanInvestmentHorizonUiModel -> PmaInvestmentHorizonItem(
                pma = pma,
                title = item.title.orEmpty(),
            )

            is PmaPlanCalculateFeeUiModel -> PmaPlanCalculateFeeItem(
                scrollState = scrollState,
                coroutineScope = coroutineScope,
                pma = pma,
                title = item.title.orEmpty(),
                items = item.items,
            )
        }
    }
}

@Composable
private fun PmaPlanVideoItem(
    video: DataState<VideoUiModel>,
    onPlayVideo: (String) -> Unit
) {
    // Any state other than Success emits nothing, with no placeholder, so the video section simply
    // appears after loading.
    if (video is DataState.Success) {
        PmaPlanVideo(
            video = video.data,
            onPlayVideo = onPlayVideo,
        )
    }
}

@Composable
private fun PmaPlanPendingOrderItem(
    pendingOrders: DataState<ImmutableList<PmaPendingOrdersUiModel>>,
    onNavigateToPmaOnboarding: (String, String, Long) -> Unit,
    title: String,
    icon: String,
) {
    // title and icon arrive already defaulted to empty strings by the caller, so a null setting
    // value never reaches PmaPlanPendingOrders.
    if (pendingOrders is DataState.Success) {
        PmaPlanPendingOrders(
            modifier = Modifier.padding(horizontal = 8.dp),
            pendingOrders.data,
            title = title,
            icon = icon,
            onNavigateToPmaOnboarding,
        )
    }
}

@Composable
private fun PmaPlanInfoItem(
    items: List<PmaPlanInfoUiModel.PmaPlanInfoItemUiModel>,
    pma: DataState<PmaPlanDetailUiModel>
) {
    // The section's items come from settings, but the plan detail comes from the loaded state.
    // Both are needed, so the section waits for the state.
    if (pma is DataState.Success) {
        PmaPlanInfo(
            items = items,
            pma = pma.data
        )
    }
}

@Composable
private fun PmaPlanFeaturesItem(
    pma: DataState<PmaPlanDetailUiModel>,
    title: String,
    items: List<String>,
) {
    if (pma is DataState.Success) {
        // The heading joins the configured title and the plan name with a space. For example,
        // title "Features of" and name "Growth" give "Features of Growth". A null title would
        // print as "null".
        PmaPlanFeatures(
            modifier = Modifier.padding(vertical = 4.dp).padding(horizontal = 20.dp),
            title = "$title ${pma.data.name}",
            items = items,
        )
    }
}

@Composable
private fun PmaPlanFaqItem(
    items: List<PmaPlanFaqUiModel.PmaPlanFaqItemUiModel>,
) {
    // This is the only section that does not depend on any loaded state, so it renders even while
    // other data is still loading or has failed.
    PmaPlanFaq(
        modifier = Modifier.padding(vertical = 4.dp).padding(horizontal = 20.dp),
        items = items,
    )
}

@Composable
private fun PmaInvestmentHorizonItem(
    pma: DataState<PmaPlanDetailUiModel>,
    title: String,
) {
    // The title was defaulted to an empty string by the caller, so the heading may be blank when
    // the setting has no title.
    if (pma is DataState.Success) {
        PmaInvestmentHorizon(
            modifier = Modifier.padding(vertical = 4.dp).padding(horizontal = 20.dp),
            pma = pma.data,
            title = title,
        )
    }
}

@Composable
private fun PmaPlanCalculateFeeItem(
    scrollState: ScrollState,
    coroutineScope: CoroutineScope,
    pma: DataState<PmaPlanDetailUiModel>,
    title: String,
    items: List<PmaPlanCalculateFeeUiModel.PmaPlanCalculateFeeItemUiModel>
) {
    if (pma is DataState.Success) {
        // The screen's scroll state and the shared scope are passed down so the fee section works
        // with the same scroll position as the rest of the content.
        PmaPlanCalculateFee(
            scrollState = scrollState,
            coroutineScope = coroutineScope,
            modifier = Modifier.padding(vertical = 4.dp).padding(horizontal = 20.dp),
            pma = pma.data,
            title = title,
            items = items,
        )
    }
}
