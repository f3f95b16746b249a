/*
 * Holds a stored composable lambda that renders PmaPlansRowContent with the single PREVIEW plan,
 * so the row can be drawn without a view model or any fetched data.
 */
package com.welnovik.mobile_ui.home.screen.component.pmasRow.component

import androidx.compose.runtime.Composable
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import kotlinx.collections.immutable.persistentListOf

internal object ComposableSingletonsPmaPlansRowContent {
  // Preview content: a single sample plan with no-op click handlers
  internal val pmaPlansRowPreview: @Composable () -> Unit = {
      PmaPlansRowContent(
        pmaPlans = persistentListOf(
          PmaPlanItemUiModel.PREVIEW
        ),
        onMoreDetailsClick = { -> },
        onNavigateToPlanPlan = { _ -> }
      )
  }
}
