/*
 * Preview data for the plan page settings: one video, one pending-order and one investment-horizon
 * item.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.screen

import com.welnovik.domain.repository.general.model.PmaPlanInvestmentHorizonUiModel
import com.welnovik.domain.repository.general.model.PmaPlanPendingOrderUiModel
import com.welnovik.domain.repository.general.model.PmaPlanSettingRootUiModel
import com.welnovik.domain.repository.general.model.PmaPlanVideoUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The priorities run 1 to 3, one per item, so the list is already in priority order.
 */
internal val pmaPlanPageSettingPrevData: ImmutableList<PmaPlanSettingRootUiModel> = persistentListOf(
    PmaPlanVideoUiModel(priority = 1, videoId = 1),
    PmaPlanPendingOrderUiModel(priority = 2, icon = null, title = "سفارش‌های در انتظار"),
    PmaPlanInvestmentHorizonUiModel(priority = 3, title = "افق سرمایه‌گذاری"),
)
