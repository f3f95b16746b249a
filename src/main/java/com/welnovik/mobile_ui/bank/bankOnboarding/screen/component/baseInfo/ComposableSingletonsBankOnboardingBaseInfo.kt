/*
 * Holds composable lambdas as properties of a single object, so each lambda is created once and
 * reused. They render the base info header, the base info section with preview stage data, and the
 * call-support row.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.baseInfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.welnovik.domain.repository.activation.model.StageUiModel

internal object ComposableSingletonsBankOnboardingBaseInfo {
    val lambda1856951182: @Composable () -> Unit = {
        BaseInfoHeader()
    }

    /**
     * Preview of the base info section.
     */
    val lambda1325809979: @Composable () -> Unit = {
        BaseInfo(StageUiModel.PREVIEW, Modifier)
    }

    /**
     * The no-op click handler is wrapped in remember so the same instance is passed on each
     * recomposition.
     */
    val lambda1504020012: @Composable () -> Unit = {
        val onClick: () -> Unit = remember { {} }
        BaseInfoCallSupport("099000000000", onClick, Modifier)
    }
}
