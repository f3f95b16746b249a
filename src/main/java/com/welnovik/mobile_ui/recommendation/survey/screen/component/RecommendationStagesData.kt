/*
 * Builds the fixed, ordered list of three stages for the recommendation flow, each pairing a key
 * with a localized title and an icon.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.welnovik.app.R
import com.welnovik.domain.repository.general.model.StageItem
import com.welnovik.domain.repository.general.model.StageStatus

/**
 * This must run inside composition because each title comes from stringResource. Each call builds
 * a new list in the order horizon, risk, result, and every stage starts as ACTIVE.
 */
@Composable
fun getRecommendationStages(): List<StageItem> {
    return listOf(
        StageItem(
            key = "INVESTMENT_HORIZON",
            title = stringResource(R.string.investment_horizon),
            iconId = R.drawable.ic_target,
            status = StageStatus.ACTIVE
        ),
        StageItem(
            key = "RISK_ASSESSMENT",
            title = stringResource(R.string.risk_assessment),
            iconId = R.drawable.ic_progress,
            status = StageStatus.ACTIVE
        ),
        StageItem(
            key = "RECOMMENDATION_RESULT",
            title = stringResource(R.string.recommendation_result_stage_title),
            iconId = R.drawable.ic_lamp,
            status = StageStatus.ACTIVE
        )
    )
}
