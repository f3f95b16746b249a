/*
 * Renders EmailField on its own inside a Box with 8 dp padding and top-start alignment. It is fed
 * the fixed State.EMPTY and a setState that drops every update, so the field never reflects typed
 * input.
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
internal fun EmailFieldBox() {
    Box(
        modifier = Modifier.padding(8.dp), contentAlignment = Alignment.TopStart
    ) {
        // The FocusRequester is remembered so each recomposition reuses one instance. The focus
        // manager is read from LocalFocusManager at this point in the composition tree.
        EmailField(
            state = ConfirmUserInfoContract.State.EMPTY,
            confirmFocusRequester = remember { FocusRequester() },
            focusManager = LocalFocusManager.current,
            setState = {}
        )
    }
}
