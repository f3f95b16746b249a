/*
 * Shows PostalCodeField by itself in a padded Box aligned to the top start. Its state is always
 * State.EMPTY because setState discards every change passed to it.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp

import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel.ConfirmUserInfoContract

@Composable
internal fun PostalCodeFieldBox() {
    Box(
        modifier = Modifier.padding(8.dp), contentAlignment = Alignment.TopStart
    ) {
        // Remembering the FocusRequester keeps the same instance across recompositions.
        // LocalFocusManager.current supplies the focus manager of the enclosing composition.
        PostalCodeField(
            state = ConfirmUserInfoContract.State.EMPTY,
            confirmFocusRequester = remember { FocusRequester() },
            focusManager = LocalFocusManager.current,
            setState = {}
        )
    }
}
