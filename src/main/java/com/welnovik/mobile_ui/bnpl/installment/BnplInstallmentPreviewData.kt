/*
 * Fixed inputs for previews of the installment screen: the current-month tab, an empty but
 * successful next-months result, a zero penalty and an info hint.
 */
package com.welnovik.mobile_ui.bnpl.installment

import com.welnovik.app.R
import com.welnovik.domain.repository.bnpl.common.model.HintType
import com.welnovik.domain.repository.bnpl.installment.model.BnplInstallmentResponse
import com.welnovik.domain.repository.bnpl.installment.model.HintSettings
import com.welnovik.domain.repository.bnpl.installment.model.InstallmentPeriod
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.collections.immutable.persistentListOf

// Preview data of the installment screen, as the screen's preview singleton gives it.
internal val TEST_SELECTED_TAB = InstallmentPeriod.CURRENT_MONTH

/**
 * A Success holding an empty list, so the preview shows the loaded but empty state rather than any
 * other DataState.
 */
internal val TEST_VALID_NEXT_MONTHS_DATA_STATE: DataState<BnplInstallmentResponse> =
    DataState.Success(BnplInstallmentResponse(items = persistentListOf()))

internal const val TEST_PENALTY_ITEM_VALUE = 0L

/**
 * The title is a string resource id, not the text itself.
 */
internal val TEST_HINT_SETTINGS = HintSettings(
    title = R.string.bnpl_installment_due_date_info,
    date = "۳۱ شهریور ۱۴۰۴",
    type = HintType.INFO,
)
