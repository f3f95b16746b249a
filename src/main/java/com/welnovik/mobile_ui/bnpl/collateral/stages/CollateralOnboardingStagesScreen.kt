/*
 * Draws the collateral onboarding progress screen for the stage that getCurrentStage resolves from
 * a CollateralOnbModel. The top bar shows the stage title and an indicator row built from every
 * stage. The body shows a status icon, a coloured heading and the stage messages. The private
 * helpers below turn the same model into indicator items, logo URLs and the failed and all-done
 * flags that pick the button actions.
 */
package com.welnovik.mobile_ui.bnpl.collateral.stages

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralInfoItem
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralStage
import com.welnovik.domain.repository.bnpl.collateral.model.getCurrentStage
import com.welnovik.domain.repository.general.model.StageItem
import com.welnovik.domain.repository.general.model.StageStatus.ACTIVE
import com.welnovik.domain.repository.general.model.StageStatus.BLOCKED
import com.welnovik.domain.repository.general.model.StageStatus.DONE
import com.welnovik.domain.repository.general.model.StageStatus.FAILED
import com.welnovik.mobile_ui.common.StagesIndicatorRow

/**
 * Callbacks are only invoked, never stored: back and the top-bar arrow call onClose, and the
 * bottom and edit buttons choose among the other three.
 */
@Composable
fun CollateralOnboardingStagesScreen(
    modifier: Modifier = Modifier,
    onboarding: CollateralOnbModel,
    onModifyCollateral: () -> Unit,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    relaunchToBnplCardsScreen: () -> Unit,
) {
    // Registered before the early return, so system back still calls onClose even when no current
    // stage is found and nothing else is drawn.
    BackHandler { onClose() }

    // With no resolvable current stage the composable emits nothing further.
    val currentStage = onboarding.getCurrentStage() ?: return

    // The bottom action checks failure first: a FAILED current stage always gives retry. Otherwise
    // the all-stages-done check picks relaunchToBnplCardsScreen, and any other case falls back to
    // onClose, e.g. DONE, ACTIVE gives close.
    Scaffold(modifier = modifier, topBar = {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A null stage title becomes an empty top-bar title.
            WelnovikTopBar(
                title = currentStage.title ?: "",
                rightIconId = R.drawable.ic_arrow_right,
                onRightIconClick = onClose,
            )
            // The indicator gets the model's raw currentStage field, not the stage object resolved
            // above.
            StagesIndicatorRow(
                stages = getIndicatorStagesItems(onboarding),
                currentStage = onboarding.currentStage,
            )
        }
    },
        bottomBar = {
            WelnovikBottomButton(
                text = if (currentStageFailed(onboarding)) stringResource(R.string.try_again)
                else stringResource(R.string.pma_onboarding_prx_button),
                type = WelnovikButtonType.OUTLINE,
                onClick = if (currentStageFailed(onboarding)) onRetry
                else if (allStagesDone(onboarding)) relaunchToBnplCardsScreen
                else onClose,
            )
        }) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 48.dp, end = 20.dp).padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // BLOCKED is grouped with FAILED here and in the heading and colour, but
            // currentStageFailed checks only FAILED. So a BLOCKED stage shows failure visuals with
            // the close action and no edit button.
            val icon = when (currentStage.status) {
                FAILED, BLOCKED -> R.drawable.ic_bank_activation_block
                // Any status other than these four falls to the pending icon, text and warning
                // colour.
                ACTIVE, DONE -> R.drawable.ic_bank_activation_success
                else -> R.drawable.ic_bank_activation_pending
            }
            WelnovikIcon(icon = icon, iconModifier = Modifier.size(84.dp), modifier = Modifier.size(100.dp).padding(8.dp))
            Text(
                text = when (currentStage.status) {
                    FAILED, BLOCKED -> "${currentStage.title} ناموفق بود"
                    ACTIVE, DONE -> "${currentStage.title} موفق"
                    else -> "در انتظار ${currentStage.title}"
                },
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = when (currentStage.status) {
                        FAILED, BLOCKED -> error
                        ACTIVE, DONE -> turquoise1
                        else -> warning
                    }, fontSize = 18.sp, fontWeight = FontWeight.Medium
                ),
            )
            // Each message entry goes on its own line, and an empty list gives empty text.
            Text(
                text = currentStage.message.joinToString(separator = "\n"),
                style = MaterialTheme.typography.bodyMedium,
            )
            // Editing the collateral is offered only when the current stage is FAILED.
            if (currentStageFailed(onboarding)) {
                WelnovikButton(
                    text = "ویرایش ضمانت",
                    rightIconId = R.drawable.ic_edit,
                    textColor = blue,
                    onClick = onModifyCollateral,
                    type = WelnovikButtonType.TEXT,
                )
            }
        }
    }
}

/**
 * Builds one indicator item per stages entry, in the map's iteration order, with the map key as
 * the item key.
 */
private fun getIndicatorStagesItems(onboarding: CollateralOnbModel): List<StageItem> = onboarding.stages.map { (stageKey, stage) ->
    StageItem(key = stageKey, title = stage.title, iconUrl = getStageLogoUrl(stage), status = stage.status)
}

private fun getStageLogoUrl(stage: CollateralStage): String? {
    // Stages without a HEADER_COMPONENT group get no icon URL.
    val headerGroup = stage.pageInfo["HEADER_COMPONENT"] ?: return null
    // Only General items are searched, and the first one typed LOGO wins. If there is no match, or
    // the matching icon is null, the result is null.
    return (headerGroup.filterIsInstance<CollateralInfoItem.General>().firstOrNull { it.type == "LOGO" })?.icon
}

private fun allStagesDone(onboarding: CollateralOnbModel): Boolean {
    // An empty stages map counts as all done.
    return onboarding.stages.values.all { it.status == DONE }
}

private fun currentStageFailed(onboarding: CollateralOnbModel): Boolean {
    // Resolves the current stage again on each call, and a null stage counts as not failed.
    return onboarding.getCurrentStage()?.status == FAILED
}
