/*
 * Orders StageUiModel items by ascending sort value using compareValues, which places a null value
 * before any non-null one.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel

import com.welnovik.domain.repository.activation.model.StageUiModel

class PmaOnboardingViewModelUpdateCurrentStepToPreviousStepComparator<T> : Comparator<StageUiModel> {
    override fun compare(a: StageUiModel, b: StageUiModel): Int = compareValues(a.sort, b.sort)
}
