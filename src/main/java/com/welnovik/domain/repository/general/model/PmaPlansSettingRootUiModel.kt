/*
 * Sealed root for entries that each supply an Int priority, so a when over its subclasses can be
 * exhaustive.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

sealed class PmaPlansSettingRootUiModel : UiModel {
    abstract val priority: Int
}
