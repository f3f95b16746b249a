/*
 * Provides composable lambdas that each draw one onboarding status view with empty callbacks and
 * fixed arguments, so every view can be shown without wiring real actions.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.component.onbAccountStatus.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnovik.domain.repository.bank.model.OnbStatusUiModel

internal val onbStatusBlockedPreview: @Composable () -> Unit =
    {
        OnbStatusBlocked { }
    }

/**
 * Passes the shared PREVIEW model, false, two no-op lambdas and a bare Modifier.
 */
internal val onbStatusContentPreview: @Composable () -> Unit =
    {
        OnbStatusContent(OnbStatusUiModel.PREVIEW,
            false,
            { },
            { },
            Modifier,)
    }

internal val onbStatusFailedPreview: @Composable () -> Unit =
    {
        OnbStatusFailed { }
    }

internal val onbStatusPendingPreview: @Composable () -> Unit =
    {
        OnbStatusPending({ }, false)
    }

internal val onbStatusWaitingPreview: @Composable () -> Unit =
    {
        OnbStatusWaiting()
    }
